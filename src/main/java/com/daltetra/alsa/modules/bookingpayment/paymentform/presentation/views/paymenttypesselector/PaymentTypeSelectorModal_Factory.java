/*
 * Static factory that builds the selector dialog from a context and an adapter; the constructor it
 * calls attaches that adapter immediately.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector;

import android.content.Context;

import adapters.VisitableAdapter;

public final class PaymentTypeSelectorModal_Factory {
    public static PaymentTypeSelectorModal newInstance(Context context, VisitableAdapter adapter) {
        return new PaymentTypeSelectorModal(context, adapter);
    }

}
