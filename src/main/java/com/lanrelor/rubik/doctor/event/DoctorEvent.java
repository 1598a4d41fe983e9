/*
 * Carries a doctor's id and name as a plain value holder with public fields.
 */
package com.lanrelor.rubik.doctor.event;

public class DoctorEvent {

    public long doctorId;
    public String doctorName;

    public DoctorEvent(long doctorId, String doctorName) {
        this.doctorId = doctorId;
        this.doctorName = doctorName;
    }
}
