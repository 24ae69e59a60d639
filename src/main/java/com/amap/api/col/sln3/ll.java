/*
 * Reads a VelocityTracker's X or Y velocity through one of two strategies chosen once, when the
 * class loads. The public static methods forward to the shared impl, so callers always pass a
 * pointerId even when it cannot be used. On SDK 11 and later the velocity of that pointer is
 * returned; below that, the tracker's single overall velocity is returned.
 */
package com.amap.api.col.sln3;

import android.os.Build;
import android.view.VelocityTracker;

public final class ll {

    /**
     * Assigned only in the static initializer below, before any static method can run, so it is
     * never null when the public methods use it.
     */
    static Impl impl;

    // Per-pointer velocity queries are only available from API 11 on.
    static {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 11) {
            impl = new Api11Impl();
        }  else {
            impl = new BaseImpl();
        }
    }

    static interface Impl {
        float getXVelocity(VelocityTracker tracker, int pointerId);
        float getYVelocity(VelocityTracker tracker, int pointerId);
    }

    /**
     * Ignores pointerId and returns the tracker's overall velocity, so on older platforms every
     * pointer reports the same value.
     */
    static final class BaseImpl implements Impl {
        @Override
        public final float getXVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity();
        }
        @Override
        public final float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    static final class Api11Impl implements Impl {
        @Override
        public final float getXVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity(pointerId);
        }
        @Override
        public final float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity(pointerId);
        }
    }

    /**
     * Reports the velocity the tracker last computed; it does not compute one itself.
     */
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return impl.getXVelocity(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return impl.getYVelocity(tracker, pointerId);
    }
}
