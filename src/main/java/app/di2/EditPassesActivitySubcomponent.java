/*
 * Declares the injector for EditPassesActivity; its Builder makes one injector per activity
 * instance.
 */
package app.di2;

import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;

import dagger.android.AndroidInjector;

public interface EditPassesActivitySubcomponent extends AndroidInjector<EditPassesActivity> {
    interface Builder extends AndroidInjector.Factory<EditPassesActivity> {
    }
}
