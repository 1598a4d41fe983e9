/*
 * Carries a body part's id and name as a plain value object.
 */
package com.lanrelor.rubik.disease.event;

/**
 * Event 身体事件
 */
public class BodyEvent {
    public long bodyId;
    public String bodyName;

    public BodyEvent(long id, String name) {
        bodyId = id;
        bodyName = name;
    }
}
