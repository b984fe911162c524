/*
 * Holds one passenger's line of the payment summary: current and original price, fare, insurance,
 * seat, outgoing and return fare packages, and lists of extras and discounts. The constructor
 * stores every value as given, and each getter returns it unchanged. JourneySummaryModel keeps a
 * list of these objects. hasDiscounts and hasExtras give a null-tolerant emptiness check, so
 * callers need not test the lists themselves.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.util.List;

public class PassengerSummaryModel {

    private final String type;

    private final String name;

    /**
     * May be null; hasDiscounts treats null the same as an empty list.
     */
    private final List<ExtraSummaryModel> discounts;

    /**
     * May be null; hasExtras treats null the same as an empty list.
     */
    private final List<ExtraSummaryModel> extras;

    private final PriceModel originalPrice;

    private final PriceModel price;

    private final ExtraSummaryModel fare;

    private final ExtraSummaryModel insurance;

    private final ExtraSummaryModel seatData;

    private final FarePackageSummaryModel outgoingFarePackage;

    private final FarePackageSummaryModel ingoingFarePackage;

    /**
     * The argument order is not the field order: price comes before originalPrice, and name before
     * type. Swapping the two PriceModel or the two String arguments still compiles but mixes the
     * values up.
     */
    public PassengerSummaryModel(PriceModel price,
                                 PriceModel originalPrice,
                                 String name,
                                 String type,
                                 ExtraSummaryModel fare,
                                 List<ExtraSummaryModel> extras,
                                 List<ExtraSummaryModel> discounts,
                                 ExtraSummaryModel insurance,
                                 ExtraSummaryModel seatData,
                                 FarePackageSummaryModel outgoingFarePackage,
                                 FarePackageSummaryModel ingoingFarePackage) {
        this.price = price;
        this.originalPrice = originalPrice;
        this.name = name;
        this.type = type;
        this.fare = fare;
        this.extras = extras;
        this.discounts = discounts;
        this.insurance = insurance;
        this.seatData = seatData;
        this.outgoingFarePackage = outgoingFarePackage;
        this.ingoingFarePackage = ingoingFarePackage;
    }

    public List<ExtraSummaryModel> getDiscounts() {
        return discounts;
    }

    public List<ExtraSummaryModel> getExtras() {
        return extras;
    }

    public ExtraSummaryModel getFare() {
        return fare;
    }

    public FarePackageSummaryModel getIngoingFarePackage() {
        return ingoingFarePackage;
    }

    public ExtraSummaryModel getInsurance() {
        return insurance;
    }

    public String getName() {
        return name;
    }

    public PriceModel getOriginalPrice() {
        return originalPrice;
    }

    public FarePackageSummaryModel getOutgoingFarePackage() {
        return outgoingFarePackage;
    }

    public PriceModel getPrice() {
        return price;
    }

    public ExtraSummaryModel getSeatData() {
        return seatData;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks for null before isEmpty, so a null list gives false instead of a
     * NullPointerException. A list with one discount gives true and an empty list gives false.
     */
    public boolean hasDiscounts() {
        return discounts != null && !discounts.isEmpty();
    }

    /**
     * Same null-then-empty check as hasDiscounts, applied to the extras list.
     */
    public boolean hasExtras() {
        return extras != null && !extras.isEmpty();
    }
}
