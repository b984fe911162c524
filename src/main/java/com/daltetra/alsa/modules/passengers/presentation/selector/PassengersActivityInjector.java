/*
 * Lets the screen's wiring put a base adapter, a one-button dialog, the presenter and the toolbar
 * into a PassengersActivity by writing its fields directly, so those fields must stay visible
 * within this package.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import adapters.VisitableAdapter;
import app.presentation.toolbar.ToolbarWidget;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

public final class PassengersActivityInjector {

  public static void setBaseAdapter(PassengersActivity instance, VisitableAdapter baseAdapter) {
    instance.baseAdapter = baseAdapter;
  }

  public static void setDialog(PassengersActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void setPresenter(PassengersActivity instance, PassengersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setToolbar(PassengersActivity instance, ToolbarWidget toolbar) {
    instance.toolbar = toolbar;
  }
}
