/*
 * Assigns the dialog's adapter field directly; the RecyclerView keeps the adapter it was given in
 * the constructor.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector;

import adapters.VisitableAdapter;

public final class PaymentTypeSelectorModal_MembersInjector {
    public static void injectAdapter(PaymentTypeSelectorModal instance, VisitableAdapter adapter) {
        instance.adapter = adapter;
    }

}
