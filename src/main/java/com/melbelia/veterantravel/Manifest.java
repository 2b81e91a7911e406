/*
 * Holds the app's custom push message permission name as a constant.
 */
package com.melbelia.veterantravel;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.melbelia.veterantravel.permission.JPUSH_MESSAGE";
    }
}
