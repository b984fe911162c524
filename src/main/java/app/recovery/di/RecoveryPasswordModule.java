/*
 * Activity module for RecoveryPasswordActivity that builds a loading dialog and exposes an
 * AuthRepository as the AuthService.
 */
package app.recovery.di;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity;

import app.di2.ActivityModule;
import auth.AuthService;
import recovery.repository.AuthRepository;

public class RecoveryPasswordModule extends ActivityModule<RecoveryPasswordActivity> {
    /**
     * Returns a new dialog on each call, bound to the given context.
     */
    public OneButtonDialog createLoadingDialog(Context context) {
        return new OneButtonDialog(context);
    }

    public AuthService bindRecoveryModel(AuthRepository recovery) {
        return recovery;
    }
}
