/*
 * Copies six fields of an ApiDiscountResponse into a new PassengerDiscount, passed by position in
 * this order: name, type, shortName, webObservations, accumulativeWithOtherOffers, percentage.
 */
package mappers;

import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountResponse;

import app.passenger.model.PassengerDiscount;

import mapper.Mapper;

public class DiscountResponseMapper implements Mapper<ApiDiscountResponse, PassengerDiscount> {

    @Override
    public PassengerDiscount map(ApiDiscountResponse apiDiscountResponse) {
        return new PassengerDiscount(apiDiscountResponse.name, apiDiscountResponse.type,
                apiDiscountResponse.shortName, apiDiscountResponse.webObservations,
                apiDiscountResponse.accumulativeWithOtherOffers, apiDiscountResponse.percentage);
    }

}
