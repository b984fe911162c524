/*
 * Declares the injector for ContentsActivity; its Builder makes one injector per activity
 * instance.
 */
package app.di2;

import com.daltetra.alsa.modules.contents.presentation.ContentsActivity;

import dagger.android.AndroidInjector;

public interface ContentsActivitySubcomponent extends AndroidInjector<ContentsActivity> {

    interface Builder extends AndroidInjector.Factory<ContentsActivity> { }
}
