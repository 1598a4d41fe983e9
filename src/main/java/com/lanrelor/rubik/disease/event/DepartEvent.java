/*
 * Carries a department's id and name as a plain value object.
 */
package com.lanrelor.rubik.disease.event;

/**
 * Event 科室事件
 */
public class DepartEvent {
    public long departId;
    public String departName;

    public DepartEvent(long id, String name) {
        departId = id;
        departName = name;
    }
}
