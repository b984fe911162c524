/*
 * Holds the generated resource id of a launcher mipmap.
 */
package com.oblazo.android;

public final class R$mipmap {
  public static final int ic_launcher_foreground = 2131755010;
}
