/*
 * Copies one passenger fare between its API and domain forms in both directions, field for field,
 * with no conversion of any value.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers

import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiPassengerFaresModel
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares
import mapper.ReversibleMapper

class ApiPassengerFaresMapper : ReversibleMapper<
    ApiPassengerFaresModel,
    PassengerFares> {

    /**
     * Arguments are positional: idPassenger, passengerType and grossPriceSeat must stay in each
     * constructor's parameter order, or values land in the wrong fields.
     */
    override fun inverseMap(model: PassengerFares): ApiPassengerFaresModel {
        return ApiPassengerFaresModel(
            model.idPassenger,
            model.passengerType,
            model.grossPriceSeat
        )
    }

    override fun map(model: ApiPassengerFaresModel): PassengerFares {
        return PassengerFares(
            model.idPassenger,
            model.passengerType,
            model.grossPriceSeat

        )
    }
}
