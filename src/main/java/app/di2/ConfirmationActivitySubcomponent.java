/*
 * Declares the members injector for ConfirmationActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;

import dagger.android.AndroidInjector;

public interface ConfirmationActivitySubcomponent extends AndroidInjector<ConfirmationActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmationActivity> {
    }
}
