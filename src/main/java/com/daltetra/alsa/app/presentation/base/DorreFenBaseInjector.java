/*
 * Static setters that fill BaseDorreFenActivity's injected fields by plain assignment.
 * setupBottomSheet and showSummaryInBar use the chevron rotator and summary fragment set here
 * without null checks. Both must therefore be set before initBottomSheet or any summary call.
 */
package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;

import app.resources.ResourceDimens;
import ui.rotation.ChevronRotator;

public final class DorreFenBaseInjector {
  /**
   * Injection setters for BaseDorreFenActivity. expandOrCollapseAnimation is package-private,
   * so this class must stay in the activity's package.
   */
  public static void injectDimenCommons(BaseDorreFenActivity instance,
      ResourceDimens dimenCommons) {
    instance.dimenCommons = dimenCommons;
  }

  public static void injectExpandOrCollapseAnimation(BaseDorreFenActivity instance,
      ChevronRotator expandOrCollapseAnimation) {
    instance.expandOrCollapseAnimation = expandOrCollapseAnimation;
  }

  public static void injectNavigator(BaseDorreFenActivity instance, Navigator navigator) {
    // Writes the navigator declared on BaseDorreFenActivity, not the one BaseActivity2 holds.
    instance.navigator = navigator;
  }

  public static void injectDorreFenFragment(BaseDorreFenActivity instance,
      DorreFenFragment dorreFenFragment) {
    instance.dorreFenFragment = dorreFenFragment;
  }
}
