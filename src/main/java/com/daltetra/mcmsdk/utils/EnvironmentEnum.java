package com.daltetra.mcmsdk.utils;

/**
 * Server environment of the metrics and configuration calls.
 */
public enum EnvironmentEnum {
    DEV,
    PRE,
    PRO;

    /**
     * The environment named (in any case), or null for an unknown name.
     */
    public static EnvironmentEnum isEnvironmentEnabled(String name) {
        if (name == null) {
            return null;
        }
        for (EnvironmentEnum environment : values()) {
            if (environment.name().equalsIgnoreCase(name)) {
                return environment;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
