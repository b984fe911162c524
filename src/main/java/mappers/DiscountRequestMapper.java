/*
 * Turns a PassengerDiscount into one of three ApiDiscountRequest subtypes. Each carries the shared
 * name, type code, description and ticket text, plus fields specific to its kind.
 */
package mappers;

import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountCyLRequest;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountLargeFamilyRequest;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountRequest;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountYoungNavarraRequest;

import app.passenger.model.PassengerDiscount;

import mapper.Mapper;

public class DiscountRequestMapper implements Mapper<PassengerDiscount, ApiDiscountRequest> {

    @Override
    public ApiDiscountRequest map(PassengerDiscount passengerDiscount) {
        // Checked first, so a discount that is both family type and special type maps to
        // ApiDiscountCyLRequest with its discount code.
        if (passengerDiscount.isFamilyType()) {
            return new ApiDiscountCyLRequest(passengerDiscount.getName(), passengerDiscount.getTypeCode(),
                    passengerDiscount.getDescription(),passengerDiscount.getTicketText(),
                    passengerDiscount.getDiscountCode());
        } else if (passengerDiscount.isSpecialType()) {
            // Special-type discounts carry a subtitle and a note instead of a discount code.
            return new ApiDiscountYoungNavarraRequest(passengerDiscount.getName(),passengerDiscount.getTypeCode(),
                    passengerDiscount.getDescription(),passengerDiscount.getTicketText(),passengerDiscount.getSubtitle(),
                    passengerDiscount.getNote());
        } else {
            // Every remaining discount, including one with neither flag set, becomes an
            // ApiDiscountLargeFamilyRequest carrying the card number and its expiry date.
            return new ApiDiscountLargeFamilyRequest(passengerDiscount.getName(),passengerDiscount.getTypeCode(),
                    passengerDiscount.getDescription(),passengerDiscount.getTicketText(),
                    passengerDiscount.getLargeFamiliesCardNumber(),
                    passengerDiscount.getLargeFamiliesCardNumberExpiryDate());
        }
    }

}
