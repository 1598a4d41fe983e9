/*
 * Event carrying a department id and name as public fields; the no-argument constructor leaves
 * both null.
 */
package com.lanrelor.rubik.registration.event;

/**
 * 挂号科室事件
 */
public class RegisterDepartEvent {
    // 科室id
    public String deptId;
    // 科室name
    public String deptName;

    public RegisterDepartEvent() {
    }

    public RegisterDepartEvent(String deptId, String deptName) {
        this.deptId = deptId;
        this.deptName = deptName;
    }
}
