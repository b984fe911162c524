/*
 * Supplies the confirmation screen's bindings for ConfirmationActivity. Most methods return their
 * argument unchanged so that a concrete class is seen under an interface type. Three of them build
 * new objects: the bus travel adapter, the cancel interactor and the tickets selector modal. The
 * generated factories in this package call these methods on a module instance, and no method here
 * stores anything between calls.
 */
package confirmation;

import android.content.Context;

import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;
import com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter;

import adapters.bustravel.BusTravelAdapter;
import adapters.bustravel.BusTravelAdapterFactory;
import app.callbacks.Availability;
import app.callbacks.DurationCalculator;
import app.callbacks.RequestHandler;
import app.callbacks.UriCallback;
import app.callbacks.UriProvider;
import providers.SearchParamsProvider;
import ticketdata.CancelInteractor;
import cancelmappers.CancelInteractorImpl;
import tickets.data.CancelService;
import app.di2.ActivityModule;
import login.repository.LoginRepositoryImpl;
import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;
import app.repository.ClientRegisterRepository;
import app.repository.AlsaPlusRegisterRepository;
import registrationdata.ClientRegisterRepositoryImpl;
import app.mappers.factories.JalraVikRegisterDataRepository;
import app.session.SessionRepository;
import app.tracking.AnalyticsTracker;
import app.wallet.CalendarEventInserter;
import app.wallet.CalendarPermissionChecker;
import app.wallet.NetworkPointsGateway;
import app.wallet.PassbookUriProvider;
import app.wallet.WalletNotifier;

public class ConfirmationModule extends ActivityModule<ConfirmationActivity> {

    /**
     * Returns the given register repository as an AlsaPlusRegisterRepository, with no wrapping.
     */
    public AlsaPlusRegisterRepository bindBookingSummaryPresenter(JalraVikRegisterDataRepository loyaltyRegisterRepositoryImpl) {
        return loyaltyRegisterRepositoryImpl;
    }

    /**
     * Builds a new adapter around the given factory on every call.
     */
    public BusTravelAdapter createPassengerPresenter(BusTravelAdapterFactory factory) {
        return new BusTravelAdapter(factory);
    }

    /**
     * Exposes the calendar event inserter under the DurationCalculator type.
     */
    public DurationCalculator bindPaymentPresenter(CalendarEventInserter calendarEventInserter) {
        return calendarEventInserter;
    }

    public ClientRegisterRepository bindCancelPresenter(ClientRegisterRepositoryImpl impl) {
        return impl;
    }

    /**
     * Takes no inputs, so the interactor needs nothing from the graph; every call creates a fresh
     * one.
     */
    public CancelInteractorImpl provideCancelInteractor() {
        return new CancelInteractorImpl();
    }

    public SearchParamsProvider bindCancelDataSource(CancelDataProvider dataProvider) {
        return dataProvider;
    }

    /**
     * Wallet notifier, passbook URI provider, calendar permission checker and points gateway are
     * each returned under the callback type named in the method's return.
     */
    public UriCallback bindTicketsRepository(WalletNotifier walletNotifier) {
        return walletNotifier;
    }

    public UriProvider bindSeatsRepository(PassbookUriProvider uriProvider) {
        return uriProvider;
    }

    public Availability bindPricesRepository(CalendarPermissionChecker permissionChecker) {
        return permissionChecker;
    }

    public RequestHandler bindLuggageRepository(NetworkPointsGateway pointsGateway) {
        return pointsGateway;
    }

    /**
     * Quick journey repository and cancel service are likewise returned as is under their
     * interface types.
     */
    public QuickBuyRepository bindPaymentRepository(QuickJourneyRepositoryImpl repository) {
        return repository;
    }

    public CancelInteractor bindRoutesRepository(CancelService cancelService) {
        return cancelService;
    }


    /**
     * The only builder with several inputs; context, presenter and tracker go to the modal
     * constructor in that order.
     */
    public TicketsSelectorModal provideTicketsSelectorModal(Context context, TicketsSelectorPresenter presenter, AnalyticsTracker logEventReporter) {
        return new TicketsSelectorModal(context, presenter, logEventReporter);
    }

    /**
     * Returns the login repository under the SessionRepository type.
     */
    public SessionRepository bindNavigator(LoginRepositoryImpl loginRepositoryImpl) {
        return loginRepositoryImpl;
    }


}
