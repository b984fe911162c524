/*
 * Maps each interface the confirm-change screen depends on to a concrete object, for seats,
 * tickets, the payment gateway, payment types, the payment-type selector listener and the session.
 * Six of its seven methods return their argument unchanged, only widened to the interface type, so
 * the binding is whatever object the caller passes in. The ConfirmChangeModuleProvide*Factory
 * classes in this package each hold one instance of this module and call these methods from their
 * get().
 */
package app.confirmchange.di;

import app.bookingpayment.factories.PaymentDataRepository;
import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.bookingpayment.gateway.PaymentTypeRepository;
import app.bookingpayment.factory.PaymentTypeSelectorFactory;
import app.dorrefen.injection.DorreFenActivityInjector;
import app.beldavel.CachedSeatsRepository;
import app.session.SessionRepository;
import usecase.TicketUseCase;
import adapters.VisitableAdapter;
import app.seats.SeatRepository;
import ticket.TicketUseCaseImpl;
import login.repository.LoginRepositoryImpl;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangePresenter;

/**
 * Binds the confirm-change screen's interfaces to concrete types. The type parameter limits it to
 * DorreFenActivity subclasses.
 */
public class ConfirmChangeModule extends
        DorreFenActivityInjector<ConfirmChangeActivity> {

    /**
     * Returns the same reference it receives, so callers of SeatRepository share state with the
     * CachedSeatsRepository passed in.
     */
    public SeatRepository provideSelection(CachedSeatsRepository value) {
        return value;
    }

    public TicketUseCase provideCheckout(TicketUseCaseImpl value) {
        return value;
    }

    public PaymentGatewayService provideBooking(PaymentDataRepository value) {
        return value;
    }

    /**
     * Returning the presenter means selector callbacks land on the same ConfirmChangePresenter
     * object passed in.
     */
    public PaymentTypeSelectorListener providePaymentTypesSelector(
            ConfirmChangePresenter value
    ) {
        return value;
    }

    /**
     * Unlike the other methods, this wraps the factory in a new VisitableAdapter on every call.
     */
    public VisitableAdapter provideConfirmation(PaymentTypeSelectorFactory value) {
        return new VisitableAdapter(value);
    }

    public PaymentTypeRepository provideInfo(
            PaymentTypesRepository value
    ) {
        return value;
    }

    public SessionRepository provideTracking(LoginRepositoryImpl value) {
        return value;
    }
}
