/*
 * Carries an id and a name together as one event object, both set by the constructor.
 */
package com.lanrelor.rubik.symptom.event;

public class BodyEvent {
    public long id;
    public String name;

    public BodyEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
