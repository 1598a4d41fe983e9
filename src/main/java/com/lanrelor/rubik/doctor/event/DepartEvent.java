/*
 * Carries a department's id and name as a plain value holder with public fields.
 */
package com.lanrelor.rubik.doctor.event;

public class DepartEvent {

    public long departId;
    public String departName;

    public DepartEvent(long departId, String departName) {
        this.departId = departId;
        this.departName = departName;
    }
}
