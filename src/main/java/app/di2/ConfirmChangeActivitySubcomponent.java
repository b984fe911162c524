/*
 * Declares the members injector for ConfirmChangeActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;

import dagger.android.AndroidInjector;

public interface ConfirmChangeActivitySubcomponent extends AndroidInjector<ConfirmChangeActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmChangeActivity> {
    }
}
