/*
 * Writes the activity's package-private presenter field directly, so injection has to run before
 * anything relies on getPresenter.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

public final class StandardBookingPaymentActivityMembersInjector {
    public static void injectPresenter(StandardBookingPaymentActivity instance, BookingPaymentPresenter presenter) {
        instance.presenter = presenter;
    }

}
