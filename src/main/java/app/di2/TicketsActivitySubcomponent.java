/*
 * Declares the injector for TicketsActivity; its Builder makes one per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;

import dagger.android.AndroidInjector;

public interface TicketsActivitySubcomponent extends AndroidInjector<TicketsActivity> {

    interface Builder extends AndroidInjector.Factory<TicketsActivity> { }
}
