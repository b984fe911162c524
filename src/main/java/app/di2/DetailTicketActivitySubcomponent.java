/*
 * Declares the members injector for DetailTicketActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;

import dagger.android.AndroidInjector;

public interface DetailTicketActivitySubcomponent extends AndroidInjector<DetailTicketActivity> {

    interface Builder extends AndroidInjector.Factory<DetailTicketActivity> {
    }
}
