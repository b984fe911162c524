/*
 * Setters that write the activity's four package-private dependencies directly: the bus journey
 * adapter, the presenter, the toolbar and the passenger adapter. All four must be set before
 * onCreate, because setupViews attaches both adapters and onCreate passes the activity to the
 * presenter. The toolbar is first used only when showTitle runs.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary;

import adapters.bustravel.BusTravelAdapter;

import com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.PaymentSummaryPresenter;

import app.passengers.adapters.PassengersBaseHolder;
import app.presentation.toolbar.AlsaToolbar;

public final class PaymentSummaryActivityMembersInjector {
    public static void injectBusTravelDetailAdapter(PaymentSummaryActivity instance, BusTravelAdapter busTravelDetailAdapter) {
        instance.busTravelDetailAdapter = busTravelDetailAdapter;
    }

    public static void injectPresenter(PaymentSummaryActivity instance, PaymentSummaryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbar(PaymentSummaryActivity instance, AlsaToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void injectPassengerAdapter(PaymentSummaryActivity instance, PassengersBaseHolder passengerAdapter) {
        instance.passengerAdapter = passengerAdapter;
    }

}
