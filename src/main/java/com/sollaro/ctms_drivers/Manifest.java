/*
 * Holds the app's custom permission name as a string constant.
 */
package com.sollaro.ctms_drivers;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.sollaro.ctms_drivers.permission.JPUSH_MESSAGE";
    }
}
