/*
 * Module for PaymentSummaryActivity, extending ActivityModule, whose two methods wrap their
 * argument in a new BusTravelAdapter or PassengersBaseHolder. The factories in this package call
 * these methods and reject null results.
 */
package app.paymentsummary.di;

import app.di2.ActivityModule;

import adapters.bustravel.BusTravelAdapter;
import adapters.bustravel.BusTravelAdapterFactory;

import app.passengers.adapters.PassengersAdapterDelegate;
import app.passengers.adapters.PassengersBaseHolder;

import com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity;

public class PaymentSummaryComponent extends ActivityModule<PaymentSummaryActivity> {

    public BusTravelAdapter createFirstPresenter(BusTravelAdapterFactory argument) {
        return new BusTravelAdapter(argument);
    }

    public PassengersBaseHolder createSecondPresenter(PassengersAdapterDelegate argument) {
        return new PassengersBaseHolder(argument);
    }
}
