/*
 * Returns object if non-null, otherwise defaultValue, throwing NullPointerException when both are
 * null.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import java.util.Objects;

public final class ObjectUtils {
    public static Object firstNonNull(Object object, Object defaultValue) {
        return object != null ? object : Objects.requireNonNull(defaultValue, "defaultObj");
    }
}
