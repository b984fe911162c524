/*
 * Holds two fixed integer resource identifiers as compile-time constants.
 */
package app.res2;

public final class ResourceIds {

    public static final int firstResId = 2131952956;

    public static final int secondResId = 2131952957;
}
