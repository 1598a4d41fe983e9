/*
 * Carries a tapped list row's id and name from the list fragments to the activity hosting them.
 */
package com.lanrelor.rubik.healthpedia.event;

public class FristAidEvent {
    public long classId;
    public String className;

    public FristAidEvent(long classId, String className)
    {
        this.classId=classId;
        this.className=className;
    }
}
