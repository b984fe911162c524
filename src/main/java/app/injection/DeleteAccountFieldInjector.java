/*
 * Hands a DeleteAccountActivity its four dependencies by assigning each given object straight to
 * the matching field. The setters are independent, so they may be called in any order. Because the
 * activity sits in another package, those four fields must be public for these assignments to
 * compile.
 */
package app.injection;

import app.presentation.toolbar.AppToolbar3;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity;
import com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountPresenter;

public final class DeleteAccountFieldInjector {
    public static void injectConfirmationRedButtonDialog(DeleteAccountActivity instance, TwoButtonDialog presenter) {
        // A null argument is stored as is, since nothing here checks it.
        instance.confirmationRedButtonDialog = presenter;
    }
    public static void injectInformationDialog(DeleteAccountActivity instance, OneButtonDialog presenter) {
        instance.informationDialog = presenter;
    }
    public static void injectPresenter(DeleteAccountActivity instance, DeleteAccountPresenter presenter) {
        instance.presenter = presenter;
    }
    public static void injectToolbar(DeleteAccountActivity instance, AppToolbar3 presenter) {
        instance.toolbar = presenter;
    }
}
