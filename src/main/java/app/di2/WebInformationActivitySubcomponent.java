/*
 * Declares the members injector for WebInformationActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;

import dagger.android.AndroidInjector;

public interface WebInformationActivitySubcomponent extends AndroidInjector<WebInformationActivity> {

    interface Builder extends AndroidInjector.Factory<WebInformationActivity> { }
}
