/*
 * Bindings for TicketsActivity. It builds the tickets list adapter and the download modal as new
 * objects on each call, and exposes CancelService and LoginRepositoryImpl unchanged under their
 * interface types.
 */
package tickets.di;

import android.content.Context;

import adapters.VisitableAdapter;
import app.di2.ActivityModule;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;
import tickets.data.CancelService;
import ticketdata.CancelInteractor;
import tickets.ui.TicketViewHolderFactory;

import com.daltetra.alsa.modules.tickets.presentation.TicketsActivity;
import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketModal;
import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketPresenter;

public class TicketsModule extends ActivityModule<TicketsActivity> {
    /**
     * Wraps the given ticket view holder factory in a new VisitableAdapter each time it is called.
     */
    public VisitableAdapter provideTicketsAdapter(TicketViewHolderFactory holderFactory) {
        return new VisitableAdapter(holderFactory);
    }

    /**
     * Passes both arguments straight to the DownloadTicketModal constructor, so every call
     * produces a new modal.
     */
    public DownloadTicketModal provideDownloadTicketModal(Context context, DownloadTicketPresenter presenter) {
        return new DownloadTicketModal(context, presenter);
    }

    public CancelInteractor provideTicketsPresenter(CancelService cancelService) {
        return cancelService;
    }

    public SessionRepository provideTicketsRepository(LoginRepositoryImpl loginRepositoryImpl) {
        return loginRepositoryImpl;
    }
}
