/*
 * Describes one service line of the booking summary by its price and a type string, and matches
 * that string against three fixed values.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import com.daltetra.alsa.app.domain.models.PriceModel;

public class ServiceSummaryModel {

    public static final String TYPE_MANAGEMENT = "management";

    private static final String OPEN = "open";

    private static final String TYPE_SMS = "sms";

    private final String breakdownLineType;

    private final PriceModel price;

    public ServiceSummaryModel(PriceModel price, String breakdownLineType) {
        this.price = price;
        this.breakdownLineType = breakdownLineType;
    }

    public PriceModel getPrice() {
        return price;
    }

    /**
     * Calls equals on breakdownLineType, so all three is-methods need a non-null type from the
     * constructor. Matching is exact and case-sensitive, so "Management" gives false.
     */
    public boolean isManagement() {
        return breakdownLineType.equals(TYPE_MANAGEMENT);
    }

    public boolean isOpen() {
        return breakdownLineType.equals(OPEN);
    }

    public boolean isSms() {
        return breakdownLineType.equals(TYPE_SMS);
    }
}
