// Stand-in for the AMap location SDK (AMap's own servers can't be reached here): a device fix as AMap reports it.
package com.amap.api.location;

import android.location.Location;

import java.util.Locale;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /** Only a device fix is reported: no error. */
    public int getErrorCode() {
        return 0;
    }

    /** No area-of-interest data without AMap's servers. */
    public String getAoiName() {
        return "";
    }

    /** The fix itself, as the stand-in geocoder words a place. */
    public String getDescription() {
        return String.format(Locale.US, "%.6f,%.6f", getLatitude(), getLongitude());
    }
}
