/*
 * Static setter that assigns the navigator field of DetailsActivity directly.
 */
package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;

public final class DetailsActivityInjector {
  public static void injectNavigator(DetailsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
