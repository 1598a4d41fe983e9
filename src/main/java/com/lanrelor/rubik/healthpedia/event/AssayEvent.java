/*
 * Holds a class id and its display name together as one event value.
 */
package com.lanrelor.rubik.healthpedia.event;

public class AssayEvent {
    public long classId;
    public String className;

    public AssayEvent(long classId, String className)
    {
        this.classId=classId;
        this.className=className;
    }
}
