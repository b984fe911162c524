/*
 * Holds generated layout resource ids for custom notification layouts and a web view popup.
 */
package com.oblazo.android;

public final class R$layout {
  public static final int notification_custom_base = 2131558729;
  
  public static final int notification_custom_big_content = 2131558730;
  
  public static final int notification_custom_full_width = 2131558731;
  
  public static final int notification_custom_half_width = 2131558732;
  
  public static final int webview_popup = 2131558981;
}
