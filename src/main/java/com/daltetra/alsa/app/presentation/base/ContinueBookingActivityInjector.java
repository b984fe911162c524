package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;

public final class ContinueBookingActivityInjector {
  /**
   * Writes the navigator field ContinueBookingActivity declares (it hides BaseActivity's), so it stays in this package.
   */
  public static void injectNavigator(ContinueBookingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
