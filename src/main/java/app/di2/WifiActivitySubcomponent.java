/*
 * Declares the injector for WifiActivity; its Builder makes one per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.wifi.presentation.WifiActivity;

import dagger.android.AndroidInjector;

public interface WifiActivitySubcomponent extends AndroidInjector<WifiActivity> {

    interface Builder extends AndroidInjector.Factory<WifiActivity> {
    }
}
