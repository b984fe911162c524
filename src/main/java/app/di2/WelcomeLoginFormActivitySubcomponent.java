/*
 * Declares the members injector for WelcomeLoginFormActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.login.presentation.WelcomeLoginFormActivity;

import dagger.android.AndroidInjector;

public interface WelcomeLoginFormActivitySubcomponent extends AndroidInjector<WelcomeLoginFormActivity> {

    interface Builder extends AndroidInjector.Factory<WelcomeLoginFormActivity> {
    }
}
