/*
 * Bindings for DetailTicketActivity that expose concrete wallet, cancel and login classes under
 * the interface types other code asks for. Each method returns its argument unchanged and creates
 * nothing.
 */
package tickets.di;

import app.callbacks.UriCallback;
import app.callbacks.UriProvider;
import app.di2.ActivityModule;
import app.session.SessionRepository;
import app.wallet.PassbookUriProvider;
import app.wallet.WalletNotifier;
import login.repository.LoginRepositoryImpl;
import tickets.data.CancelService;
import ticketdata.CancelInteractor;

import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;

public class DetailTicketModule extends ActivityModule<DetailTicketActivity> {
    /**
     * Exposes the WalletNotifier as the UriCallback, so both names refer to one object.
     */
    public UriCallback provideDetailViewModel(WalletNotifier passbookNotifier) {
        return passbookNotifier;
    }

    public UriProvider provideDetailNavigator(PassbookUriProvider passbookUriProvider) {
        return passbookUriProvider;
    }

    public CancelInteractor provideDetailPresenter(CancelService cancelService) {
        return cancelService;
    }

    public SessionRepository provideDetailRepository(LoginRepositoryImpl loginRepositoryImpl) {
        return loginRepositoryImpl;
    }
}
