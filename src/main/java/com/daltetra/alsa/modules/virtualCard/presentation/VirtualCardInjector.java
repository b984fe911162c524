/*
 * Sets VirtualCardActivity's package-visible dependency fields from outside; each method only
 * assigns its argument. presenter and toolbar must be set before onCreate, which uses them.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import toolbar.AppToolbar;

import com.daltetra.alsa.app.presentation.Navigator;

public final class VirtualCardInjector {
  public static void injectNavigator(VirtualCardActivity target, Navigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPresenter(VirtualCardActivity target, VirtualCardPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectToolbar(VirtualCardActivity target, AppToolbar toolbar) {
    target.toolbar = toolbar;
  }
}
