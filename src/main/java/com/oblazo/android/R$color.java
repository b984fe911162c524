/*
 * Holds a generated color resource id used from code.
 */
package com.oblazo.android;

public final class R$color {
  public static final int colorNotificationDefault = 2131099739;
}
