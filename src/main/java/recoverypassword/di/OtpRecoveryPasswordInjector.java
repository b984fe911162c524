/*
 * Static setters that write dependencies straight into an OtpRecoveryPasswordActivity's fields,
 * for code that wires up the activity after it exists. The activity sits in another package, so
 * each assigned field must be public for these assignments to compile.
 */
package recoverypassword.di;

import app.presentation.toolbar.AlsaToolbar;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordPresenter;

public final class OtpRecoveryPasswordInjector
{
    public static void setInformationDialog(OtpRecoveryPasswordActivity injectee, OneButtonDialog informationDialog)
    {
        injectee.informationDialog = informationDialog;
    }

    public static void setPresenter(OtpRecoveryPasswordActivity injectee, OtpRecoveryPasswordPresenter presenter)
    {
        injectee.presenter = presenter;
    }

    public static void setToolbar(OtpRecoveryPasswordActivity injectee, AlsaToolbar toolbar)
    {
        injectee.toolbar = toolbar;
    }
}
