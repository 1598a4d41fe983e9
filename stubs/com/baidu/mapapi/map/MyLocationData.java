/* Stand-in for com.baidu.mapapi.map.MyLocationData (Baidu map SDK, not available): the user's position shown on the map (the map draws nothing, so accuracy and direction are not kept). */
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;

    MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public static final class Builder {
        double latitude;
        double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
