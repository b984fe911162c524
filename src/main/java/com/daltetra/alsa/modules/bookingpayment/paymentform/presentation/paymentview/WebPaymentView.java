package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import jobevents.Item;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import annotations.Keep;

/**
 * Implemented by WebPaymentActivity and wrapped by DecoratedWebPaymentView, which must forward
 * every method declared here.
 */
@Keep
public interface WebPaymentView extends BaseView {

    /**
     * @param title   Titulo con el mensaje de error a mostrar al usuario
     * @param message Descripción del mensaje de error
     */
    void showErrorDialog(String title, String message);


    /**
     * Cargara la URL recibida como parametro
     *
     * @param url Url a cargar
     *
     */
    void loadPaymentUrl(String url);

    void onPaymentSucceeded();

    void showResultError(Item item);

    void trackBookingState(BookingTrackingModel model);

    /**
     * Receives the booking locator, despite the parameter name.
     */
    void finishWithLocator(String extras);

    /**
     * extras is sent as the POST body to urlPayment.
     */
    void postPaymentForm(String urlPayment, String extras);
}
