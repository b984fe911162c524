/*
 * Fixes BookingPaymentModule's activity type to StandardBookingPaymentActivity and adds no
 * bindings of its own.
 */
package app.bookingpayment;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;

public class StandardBookingPaymentModule extends BookingPaymentModule<StandardBookingPaymentActivity> {}
