// Stand-in for the AMap location SDK (AMap's own servers can't be reached here): the options the app sets.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        Transport
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    long interval = 2000;

    // The device's own fix (GPS, then network) is what every purpose and mode here comes down to.
    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    // There is no AMap cache to use: each report reads the device afresh.
    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }
}
