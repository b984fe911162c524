/*
 * Keeps a journey's promo and nightly flags and a raw transfer count, which getTransfers reports
 * reduced by one.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class JourneyDetailsModel extends ValueModel<JourneyDetailsModel> {

    private final boolean isPromoFare;
    private final boolean isNightly;
    private final int transfers;

    public JourneyDetailsModel(boolean isPromoFare, boolean isNightly, int transfers) {
        this.isPromoFare = isPromoFare;
        this.isNightly = isNightly;
        this.transfers = transfers;
    }

    /**
     * Turns the raw count into a number of changes: 0 or 1 gives 0, 3 gives 2, and negative values
     * also give 0.
     */
    public int getTransfers() {
        if (transfers <= 1) {
            return 0;
        }
        return this.transfers - 1;
    }

    public boolean isNightly() {
        return isNightly;
    }

    public boolean isPromoFare() {
        return isPromoFare;
    }

    /**
     * Only the promo and nightly flags are compared; the transfer count plays no part.
     */
    @Override
    public boolean isEquals(JourneyDetailsModel obj) {
        return isPromoFare == obj.isPromoFare &&
                isNightly == obj.isNightly;
    }
}
