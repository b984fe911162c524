/*
 * Sets each injected dependency of an EditPassesActivity, the presenter, two dialogs, the
 * pass-list adapter and the toolbar, by assigning straight to its fields. Every method is static
 * and touches one field only, so they can run in any order; none checks for null, and each call
 * replaces whatever the field held.
 */
package app.passes.injection;

import adapters.VisitableAdapter;
import app.presentation.toolbar.MenuToolbar;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.passes.presentation.EditPassesPresenter;

public final class EditPassesActivityMembersInjector {
    public static void injectPresenter(EditPassesActivity instance,
                                       EditPassesPresenter presenter) {
        // Direct assignment from this package requires the activity's fields to be public; making
        // them private would break these setters at compile time.
        instance.presenter = presenter;
    }

    public static void injectInformationDialog(EditPassesActivity instance,
                                               OneButtonDialog informationDialog) {
        instance.informationDialog = informationDialog;
    }

    public static void injectConfirmationRedButtonDialog(EditPassesActivity instance,
                                                         TwoButtonDialog confirmationRedButtonDialog) {
        instance.confirmationRedButtonDialog = confirmationRedButtonDialog;
    }

    public static void injectAdapterFrequentTravellerPasses(EditPassesActivity instance,
                                                            VisitableAdapter adapterFrequentTravellerPasses) {
        instance.adapterFrequentTravellerPasses = adapterFrequentTravellerPasses;
    }

    public static void injectToolbar(EditPassesActivity instance,
                                     MenuToolbar toolbar) {
        instance.toolbar = toolbar;
    }
}
