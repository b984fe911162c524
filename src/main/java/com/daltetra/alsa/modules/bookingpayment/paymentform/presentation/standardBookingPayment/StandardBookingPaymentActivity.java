/*
 * A booking payment screen variant that hands the shared payment activity an injected presenter
 * and a fixed title string resource. It also exposes a static helper that builds the intent that
 * opens it.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment;

import android.content.Context;
import android.content.Intent;

import app.booking.summary.BookingSummary;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

public class StandardBookingPaymentActivity extends BookingPaymentActivity {

    /**
     * Set only by StandardBookingPaymentActivityMembersInjector, so getPresenter returns null
     * until that injection has run.
     */
    BookingPaymentPresenter presenter;

    @Override
    protected BookingPaymentPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return R.string.booking_payment_title_card;
    }

    @Override
    public void showPaymentMethod(BookingSummary summary) {

    }

    @Override
    public void onSelectionCleared() {

    }

    /**
     * Builds an explicit intent with no extras; callers pass it to startActivity to open this
     * screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, StandardBookingPaymentActivity.class);
    }
}
