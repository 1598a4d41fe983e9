/*
 * Result of a nearby-hospital request, built one of two ways: a status form with success and
 * resultCode, or a data form with items and total. Fields the chosen constructor skips keep Java
 * defaults.
 */
package com.lanrelor.rubik.location.event;

import java.util.List;

public class HospitalPeriheryEvent {
    public List items;
    public boolean success;
    public int resultCode;
    public int total;

    public HospitalPeriheryEvent(boolean success, int resultCode) {
        this.success = success;
        this.resultCode = resultCode;
    }

    public HospitalPeriheryEvent(List items, int total) {
        this.items = items;
        this.total = total;
    }
}
