/*
 * Declares the injector for PremiumActivity; its Builder makes one injector per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity;

import dagger.android.AndroidInjector;

public interface PremiumActivitySubcomponent extends AndroidInjector<PremiumActivity> {

    interface Builder extends AndroidInjector.Factory<PremiumActivity> {
    }
}
