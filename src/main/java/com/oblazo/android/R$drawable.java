/*
 * Holds a generated drawable resource id used from code.
 */
package com.oblazo.android;

public final class R$drawable {
  public static final int ic_arrow_up = 2131231268;
}
