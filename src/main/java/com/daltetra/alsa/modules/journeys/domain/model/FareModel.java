/*
 * Holds one priced fare for a journey: total and gross prices, the travellers it covers, two
 * condition texts, the raw type code and the parsed TypeFare. buildTypeFare turns a search's type
 * name into that enum. isFareCompatibility checks another selected fare against this fare's
 * outbound requirement.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.ValueModel;

import app.booking.models.TravellerCollection;

public class FareModel extends ValueModel<FareModel> {

    private final TravellerCollection traveller;
    private final PriceModel totalPrice;
    private final PriceModel grossPrice;

    private final TypeFare typeFare;
    private final String conditions;
    private final String conditionsWithPromotionalCode;
    /** The fare type as the journeys search names it; typeFare is the app's reading of it. */
    private final String code;

    public FareModel(PriceModel totalPrice, PriceModel grossPrice, TypeFare typeFare, String conditions, String conditionsWithPromotionalCode,
                     TravellerCollection traveller, String code) {
        this.totalPrice = totalPrice;
        this.grossPrice = grossPrice;
        this.typeFare = typeFare;
        this.conditions = conditions;
        this.conditionsWithPromotionalCode = conditionsWithPromotionalCode;
        this.traveller = traveller;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares the lowercased input with each constant's lowercased name in turn, so "flx" or
     * "FLX" gives FLX and "promo" gives UNKNOW. The input must be non-null, since toLowerCase is
     * called on it.
     */
    public static TypeFare buildTypeFare(String typeFare) {

        if (TypeFare.FLX.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.FLX;
        } else if (TypeFare.BONO.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.BONO;
        } else if (TypeFare.BASE.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.BASE;
        } else if (TypeFare.RNA.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.RNA;
        } else if (TypeFare.ANR.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.ANR;
        } else if (TypeFare.RST.name().toLowerCase().equals(typeFare.toLowerCase())) {
            return TypeFare.RST;
        } else {
            return TypeFare.UNKNOW;
        }
    }

    public String getConditions() {
        return conditions;
    }

    public String getConditionsWithPromotionalCode() {
        return conditionsWithPromotionalCode;
    }

    public PriceModel getGrossPrice() {
        return grossPrice;
    }

    public PriceModel getTotalPrice() {
        return totalPrice;
    }

    public TravellerCollection getTraveller() {
        return traveller;
    }

    public TypeFare getTypeFare() {
        return typeFare;
    }

    /**
     * Null and empty condition texts both count as having no conditions.
     */
    public boolean hasConditions() {
        return conditions != null && !conditions.isEmpty();
    }

    /**
     * grossPrice must be non-null here; a zero price counts as no gross price.
     */
    public boolean hasGrossPrice() {
        return !grossPrice.isZero();
    }

    public boolean hasTravellers() {
        return traveller != null && traveller.hasTravellers();
    }

    /**
     * If this fare has travellers that require an outbound, the selected fare must also have
     * travellers requiring one. In every other case any selected fare is accepted, even one
     * without travellers. The argument is dereferenced only in that first case.
     */
    public boolean isFareCompatibility(FareModel fareSelected) {
        if (hasTravellers() && traveller.hasOutboundRequired()) {
            return fareSelected.hasTravellers() && fareSelected.traveller.hasOutboundRequired();
        }
        return true;
    }

    @Override
    public boolean isEquals(FareModel obj) {
        return false;
    }

    /**
     * Results of buildTypeFare; UNKNOW is returned for any name that matches none of the other six
     * constants.
     */
    public enum TypeFare {
        BASE,
        FLX,
        BONO,
        RNA,
        ANR,
        RST,
        UNKNOW
    }
}
