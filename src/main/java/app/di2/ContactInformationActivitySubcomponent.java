/*
 * Declares the members injector for ContactInformationActivity; its Builder creates one injector
 * for each activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity;

import dagger.android.AndroidInjector;

public interface ContactInformationActivitySubcomponent extends AndroidInjector<ContactInformationActivity> {

    interface Builder extends AndroidInjector.Factory<ContactInformationActivity> {}
}
