/*
 * Declares the members injector for ChangeTicketActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;

import dagger.android.AndroidInjector;

public interface ChangeTicketActivitySubcomponent extends AndroidInjector<ChangeTicketActivity> {
    interface Builder extends AndroidInjector.Factory<ChangeTicketActivity> {
    }
}
