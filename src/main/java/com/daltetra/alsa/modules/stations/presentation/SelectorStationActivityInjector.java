/*
 * Assigns collaborators into a SelectorStationActivity from outside that class: each static setter
 * writes its argument straight into the matching field of the given instance, with no null check,
 * copy or other side effect. The setters do not depend on each other and can run in any order.
 * Until its setter has run, the activity sees that field as null, and a later call replaces the
 * earlier value.
 */
package com.daltetra.alsa.modules.stations.presentation;

import adapters.VisitableAdapter;

import toolbar.AppToolbar;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import app.resources.ResourceDimens;

import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;

/**
 * The fields written here must stay visible to this package, because each setter assigns them
 * directly.
 */
public final class SelectorStationActivityInjector {
  public static void setDialog(SelectorStationActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void setDimenCommons(SelectorStationActivity instance, ResourceDimens dimenCommons) {
    instance.dimenCommons = dimenCommons;
  }

  public static void setFavouriteStationsAdapter(SelectorStationActivity instance,
      DepartStationCoordinatorOne favouriteStationsAdapter) {
    instance.favouriteStationsAdapter = favouriteStationsAdapter;
  }

  public static void setFreqAdapter(SelectorStationActivity instance,
      DepartStationCoordinatorTwo freqAdapter) {
    instance.freqAdapter = freqAdapter;
  }

  public static void setPriorityAdapter(SelectorStationActivity instance,
      DepartStationCoordinatorThree priorityAdapter) {
    instance.priorityAdapter = priorityAdapter;
  }

  public static void setStationsAdapter(SelectorStationActivity instance,
      VisitableAdapter stationsAdapter) {
    instance.stationsAdapter = stationsAdapter;
  }

  public static void setToolbar(SelectorStationActivity instance, AppToolbar toolbar) {
    instance.toolbar = toolbar;
  }
}
