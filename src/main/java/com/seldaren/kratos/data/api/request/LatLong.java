/*
 * An immutable pair of double coordinates. Both are final, so a change needs a new instance.
 */
package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

public class LatLong implements Serializable {
    private static final long serialVersionUID = 824454560300108940L;

    private final double latitude;
    private final double longitude;

    /**
     * Takes the arguments in latitude, longitude order. Swapping them compiles silently, since
     * both are double.
     */
    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
