/*
 * Holds a position and an offset; the constructor takes the position first and the offset second.
 */
package com.lanrelor.rubik.symptom.event;

public class PositionEvent {
    public int offset;
    public int position;

    public PositionEvent(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }
}
