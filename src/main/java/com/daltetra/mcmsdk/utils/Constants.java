package com.daltetra.mcmsdk.utils;

public final class Constants {

    /**
     * Milliseconds between two sends of the cached metrics.
     */
    public static final long REQUEST_PERIOD = 60_000L;

    private Constants() {
    }
}
