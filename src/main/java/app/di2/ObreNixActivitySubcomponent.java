package app.di2;

import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for ObreNixActivity; Builder creates one per activity instance.
 */
public interface ObreNixActivitySubcomponent extends AndroidInjector<ObreNixActivity> {

    interface Builder extends AndroidInjector.Factory<ObreNixActivity> { }
}
