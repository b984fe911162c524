/*
 * Immutable per-traveller fare data: net price, passenger type, a number, a description, a
 * promotion code and whether outbound travel is required. Every value comes from the constructor
 * and is read back through a getter, and nothing is validated, so the object fields may hold null.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

public class TravellerModel extends ValueModel<TravellerModel> {

    private final String description;
    private final int number;
    private final TypePassengerModel typePassengerModel;
    private final PriceModel netPrice;
    private final String promotionCode;
    private final boolean outboundRequired;

    /**
     * Parameter order differs from field order, so callers pass the price and outbound flag first
     * and the number and passenger type last.
     */
    public TravellerModel(PriceModel netPrice, boolean outboundRequired, String description,
                          String promotionCode, int number, TypePassengerModel typePassengerModel) {
        this.netPrice = netPrice;
        this.outboundRequired = outboundRequired;
        this.description = description;
        this.promotionCode = promotionCode;
        this.number = number;
        this.typePassengerModel = typePassengerModel;
    }

    public String getDescription() {
        return description;
    }

    public PriceModel getNetPrice() {
        return netPrice;
    }

    public int getNumber() {
        return number;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public TypePassengerModel getTypePassengerModel() {
        return typePassengerModel;
    }

    @Override
    public boolean isEquals(TravellerModel t) {
        return false;
    }

    public boolean isOutboundRequired() {
        return this.outboundRequired;
    }
}
