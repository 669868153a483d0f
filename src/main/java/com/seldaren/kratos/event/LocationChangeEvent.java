/*
 * Holds one LatLong from the request package, stored by reference and never reassigned.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.request.LatLong;

public class LocationChangeEvent {
    private final LatLong latLong;

    public LocationChangeEvent(LatLong latLong) {
        this.latLong = latLong;
    }

    public LatLong getLatLong() {
        return latLong;
    }
}
