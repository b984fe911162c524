/*
 * Declares the members injector for EditFrequentPassengerActivity; its Builder creates one
 * injector for each activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity;

import dagger.android.AndroidInjector;

public interface EditFrequentPassengerActivitySubcomponent extends AndroidInjector<EditFrequentPassengerActivity> {

    interface Builder extends AndroidInjector.Factory<EditFrequentPassengerActivity> {}
}
