/*
 * Declares the injector for InboxActivity; its Builder makes one per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.inbox.presentation.InboxActivity;

import dagger.android.AndroidInjector;

public interface InboxActivitySubcomponent extends AndroidInjector<InboxActivity> {

    interface Builder extends AndroidInjector.Factory<InboxActivity> { }
}
