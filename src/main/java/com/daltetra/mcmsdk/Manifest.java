/*
 * Holds the name of the cloud-to-device message permission as a string constant.
 */
package com.daltetra.mcmsdk;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.daltetra.mcmsdk.permission.C2D_MESSAGE";
    }
}
