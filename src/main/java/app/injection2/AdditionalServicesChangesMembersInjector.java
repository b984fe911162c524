/*
 * Static helpers that fill an existing AdditionalServicesChangesActivity's adapter, dialog,
 * presenter and toolbar fields by direct assignment, one field per method, after the activity
 * object exists rather than through its constructor. The methods are independent, so they can be
 * called in any order. Each one overwrites its field without checks, so passing null clears that
 * dependency.
 */
package app.injection2;

import app.presentation.toolbar.AppToolbar3;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter;

public final class AdditionalServicesChangesMembersInjector {
  public static void injectBaseAdapter(AdditionalServicesChangesActivity instance, VisitableAdapter baseAdapter) {
    instance.baseAdapter = baseAdapter;
  }

  public static void injectDialog(AdditionalServicesChangesActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectPresenter(AdditionalServicesChangesActivity instance,
      AdditionalServicesChangesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(AdditionalServicesChangesActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }
}
