/*
 * Tells the dependency graph of the additional-services screen how to obtain each type it needs.
 * Most methods return their argument typed as an interface, so an implementation stands in for
 * that interface, while a few build a new object from their inputs. The activity parameter is
 * exposed under four callback interfaces, and AdditionalServicesFacade under two repository
 * interfaces. Each method has a matching factory class in this package that fetches any inputs and
 * rejects a null result.
 */
package additionalservices.di;

import android.content.Context;

import app.additionalservices.repository.AdditionalServiceResolver;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.callbacks2.Dismissable;
import app.callbacks2.PassengerActions;
import app.callbacks2.SeatActions;
import app.callbacks2.TicketActions;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import tracking.CancelRepository;
import additionalservice.AppComponent;
import app.di.AppRouter;
import app.di.session.SessionAdapter;
import app.factories.AppConfigRepository;
import app.dorrefen.injection.DorreFenActivityInjector;
import app.beldavel.CachedSeatsRepository;
import app.seats.SeatRepository;
import app.seats.SeatController;
import app.seats.SeatSource;
import app.changeseat.adapters.ChangeSeatBaseAdapter;
import app.session.SessionRepository;
import app.settings.AppSettingsSource;
import preferences.PreferencesStore;
import app.usecase.JourneyUseCase;
import app.validation3.RequestValidator;
import adapters.VisitableAdapter;
import repository.BookingRepository;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsModal;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsPresenter;
import login.repository.LoginRepositoryImpl;
import modules.additionalservices.AdditionalServicesFacade;

public class AdditionalServicesModule extends DorreFenActivityInjector<AdditionalServicesActivity> {

    /**
     * Returns the facade unchanged as AdditionalServicesRepository; provideCartView returns the
     * same kind of argument as AdditionalServiceResolver.
     */
    public AdditionalServicesRepository provideStore(AdditionalServicesFacade store) {
        return store;
    }

    public AppComponent provideRouter(AppRouter router) {
        return router;
    }

    public PreferencesStore providePresenter(SessionAdapter presenter) {
        return presenter;
    }

    public AppSettingsSource provideGateway(AppConfigRepository gateway) {
        return gateway;
    }

    /**
     * Builds a new VisitableAdapter around the given SeatSource on every call, so no two injections
     * share an adapter.
     */
    public VisitableAdapter provideService(SeatSource service) {
        return new VisitableAdapter(service);
    }

    public SeatRepository provideMapper(CachedSeatsRepository mapper) {
        return mapper;
    }

    /**
     * Returns the activity itself, and provideNavigator, provideTracker and provideFlow do the
     * same under other interfaces. Each of these compiles only while AdditionalServicesActivity
     * implements the returned type.
     */
    public Dismissable provideActivityView(AdditionalServicesActivity activity) {
        return activity;
    }

    /**
     * Builds a new ChangeSeatBaseAdapter around the controller on each call.
     */
    public ChangeSeatBaseAdapter provideController(SeatController controller) {
        return new ChangeSeatBaseAdapter(controller);
    }

    public TicketActions provideNavigator(AdditionalServicesActivity activity) {
        return activity;
    }

    public PassengerActions provideTracker(AdditionalServicesActivity activity) {
        return activity;
    }

    public SeatActions provideFlow(AdditionalServicesActivity activity) {
        return activity;
    }

    /**
     * Needs no inputs and creates a new SeatModel with IntegerUniqueKey(0) on every call, so all
     * injected SeatModels start with that same key.
     */
    public SeatModel provideSeatModel() {
        return new SeatModel(new IntegerUniqueKey(0));
    }

    /**
     * Wraps the given BookingRepository in a new CancelRepository per call.
     */
    public CancelRepository provideCancelRepository(BookingRepository bookingRepository) {
        return new CancelRepository(bookingRepository);
    }

    public JourneyUseCase provideSource(RequestValidator useCase) {
        return useCase;
    }

    /**
     * Constructs a new modal from the Context and presenter each time; nothing here caches it.
     */
    public SelectedSeatsModal provideSelectedSeatsModal(Context context, SelectedSeatsPresenter selectedSeatsPresenter) {
        return new SelectedSeatsModal(context, selectedSeatsPresenter);
    }

    public AdditionalServiceResolver provideCartView(AdditionalServicesFacade cartView) {
        return cartView;
    }

    public SessionRepository provideConverter(LoginRepositoryImpl converter) {
        return converter;
    }
}
