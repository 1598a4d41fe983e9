/*
 * Carries one coordinate pair, latitude and longitude, as an event value.
 */
package com.lanrelor.rubik.location.event;

public class LocationEvent {
    public double latitude;
    public double longitude;

    public LocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
