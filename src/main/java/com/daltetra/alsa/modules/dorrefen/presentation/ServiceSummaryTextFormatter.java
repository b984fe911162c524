/*
 * Picks a display string for a service by checking management, sms and open, in that order. The
 * first match wins, and any other service gets an empty string.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import android.content.Context;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

public class ServiceSummaryTextFormatter {

    public static String describe(ServiceSummaryModel service, Context context) {

        // A zero-priced management service uses one string, and any other price uses another.
        if (service.isManagement())
            return service.getPrice().isZero() ? context.getString(2131952264) : context.getString(2131953283);

        if (service.isSms())
            return context.getString(2131953426);
        if (service.isOpen())
            return context.getString(2131953318);
        return "";
    }

}
