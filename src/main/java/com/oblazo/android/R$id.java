/*
 * Holds generated view id constants that code passes to lookups such as findViewById to reach
 * views declared in layout XML. The build assigns each value, so the numbers may differ between
 * builds and should not be copied elsewhere.
 */
package com.oblazo.android;

public final class R$id {
  public static final int app_name = 2131361964;
  
  public static final int arrow = 2131361966;
  
  public static final int body = 2131361991;
  
  public static final int button1 = 2131362007;
  
  public static final int button2 = 2131362010;
  
  public static final int buttons_content = 2131362119;
  
  public static final int icon_content = 2131362429;
  
  public static final int image = 2131362436;
  
  public static final int imageView = 2131362485;
  
  public static final int inAppPopUp = 2131362521;
  
  public static final int large_icon = 2131362659;
  
  public static final int layoutWebView = 2131362677;
  
  public static final int small_icon = 2131363128;
  
  public static final int text_button1 = 2131363536;
  
  public static final int text_button2 = 2131363537;
  
  public static final int time = 2131363656;
  
  public static final int title = 2131363657;
  
  public static final int webViewLayout = 2131364068;
}
