/*
 * Sets the four dependencies of ChangeDataOtpVerifyActivity by writing its fields directly, with
 * one static method per field, so those fields must stay reachable from this package. Each method
 * only assigns: nothing checks for null, and a later call replaces an earlier value. The activity
 * sees the values only after these calls have run.
 */
package changedata;

import app.presentation.toolbar.AlsaToolbar;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.dialog.SuccessChangeDataDialog;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyPresenter;

public final class ChangeDataOtpVerifyInjector {
    public static void injectInformationDialog(ChangeDataOtpVerifyActivity instance, OneButtonDialog informationDialog) {
        instance.informationDialog = informationDialog;
    }

    public static void injectPresenter(ChangeDataOtpVerifyActivity instance, ChangeDataOtpVerifyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSuccessDialog(ChangeDataOtpVerifyActivity instance, SuccessChangeDataDialog successChangeDataDialog) {
        instance.successChangeDataDialog = successChangeDataDialog;
    }

    public static void injectToolbar(ChangeDataOtpVerifyActivity instance, AlsaToolbar toolbar) {
        instance.toolbar = toolbar;
    }
}
