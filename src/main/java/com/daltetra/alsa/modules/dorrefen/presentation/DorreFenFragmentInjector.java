/*
 * Static setters for the fragment's package-private presenter, navigator and dialog fields. The
 * presenter must be set before onViewCreated, which uses it immediately, and the dialog must be
 * set before any passenger is tapped.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import com.daltetra.alsa.modules.dorrefen.presentation.dialog.InfoFareDialog;

import com.daltetra.alsa.app.presentation.Navigator;

public final class DorreFenFragmentInjector {
  public static void injectPresenter(DorreFenFragment instance,
      DorreFenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(DorreFenFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectInfoFareDialog(DorreFenFragment instance,
      InfoFareDialog infoFareDialog) {
    instance.infoFareDialog = infoFareDialog;
  }
}
