/*
 * Pairs an id with a checked flag in one event object.
 */
package com.lanrelor.rubik.symptom.event;

public class CheckEvent {
    public boolean checked;
    public long id;

    public CheckEvent(long id, boolean checked) {
        this.id = id;
        this.checked = checked;
    }
}
