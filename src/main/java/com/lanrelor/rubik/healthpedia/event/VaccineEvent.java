/*
 * Groups a class id with its display name into a single event value object.
 */
package com.lanrelor.rubik.healthpedia.event;

public class VaccineEvent {
    public long classId;
    public String className;

    public VaccineEvent(long classId, String className)
    {
        this.classId=classId;
        this.className=className;
    }
}
