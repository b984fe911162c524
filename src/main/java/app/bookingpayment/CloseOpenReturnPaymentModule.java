/*
 * Fixes BookingPaymentModule's activity type to CloseOpenReturnPaymentActivity and adds no
 * bindings of its own.
 */
package app.bookingpayment;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity;

public class CloseOpenReturnPaymentModule extends BookingPaymentModule<CloseOpenReturnPaymentActivity> {}
