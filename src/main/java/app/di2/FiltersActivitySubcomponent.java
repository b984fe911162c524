/*
 * Declares the injector for FiltersActivity; its Builder makes one per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.filters.presentation.FiltersActivity;

import dagger.android.AndroidInjector;

public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {

    interface Builder extends AndroidInjector.Factory<FiltersActivity> { }
}
