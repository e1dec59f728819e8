// Stand-in for the iQIYI SSP SDK: a location an app hands to the SDK.
package com.mcto.sspsdk;

public class QyLocation {
    public final double mLatitude;
    public final double mLongitude;

    public QyLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }
}
