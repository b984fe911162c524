/*
 * Declares the members injector for ErrorSetPasswordActivity; its Builder creates one injector for
 * each activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity;

import dagger.android.AndroidInjector;

public interface ErrorSetPasswordActivitySubcomponent extends AndroidInjector<ErrorSetPasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ErrorSetPasswordActivity> {
    }
}
