/*
 * Static setters for DorreFenActivity, one per injected field: the dimension resources, the
 * chevron rotator, the navigator and the summary fragment. Each assigns the value as given,
 * without checks. Because each writes a different field, their call order does not matter.
 */
package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;

import app.resources.ResourceDimens;
import ui.rotation.ChevronRotator;

public final class DorreFenActivityInjector {
  /**
   * Injection setters for DorreFenActivity. They assign its fields directly, so those fields
   * must stay visible to this package.
   */
  public static void injectDimenCommons(DorreFenActivity instance, ResourceDimens dimenCommons) {
    instance.dimenCommons = dimenCommons;
  }

  public static void injectExpandOrCollapseAnimation(DorreFenActivity instance,
      ChevronRotator expandOrCollapseAnimation) {
    instance.expandOrCollapseAnimation = expandOrCollapseAnimation;
  }

  public static void injectNavigator(DorreFenActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDorreFenFragment(DorreFenActivity instance,
      DorreFenFragment dorreFenFragment) {
    instance.dorreFenFragment = dorreFenFragment;
  }
}
