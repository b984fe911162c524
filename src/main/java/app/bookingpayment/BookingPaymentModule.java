package app.bookingpayment;

import app.bookingpayment.factories.PaymentTypesRepository;
import app.bookingpayment.gateway.PaymentTypeRepository;
import app.di2.ActivityModule;
import app.session.SessionRepository;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;

import login.repository.LoginRepositoryImpl;

/**
 * Bindings shared by the payment screens (standard and close-open-return). Each method returns its
 * argument typed as the interface the screen asks for.
 */
public class BookingPaymentModule<T extends BookingPaymentActivity> extends ActivityModule<T> {

    public PaymentTypeRepository providePaymentTypeRepository(PaymentTypesRepository typesRepository) {
        return typesRepository;
    }

    public SessionRepository provideSessionRepository(LoginRepositoryImpl loginRepository) {
        return loginRepository;
    }
}
