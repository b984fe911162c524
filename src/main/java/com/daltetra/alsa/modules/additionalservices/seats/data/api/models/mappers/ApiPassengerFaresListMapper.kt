/*
 * Converts lists of passenger fares in both directions between the API and domain models by
 * handing each element to a ListMapper built around the per-item ApiPassengerFaresMapper.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers

import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiPassengerFaresModel
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.PassengerFares
import mappers.ListMapper
import mapper.ReversibleMapper

class ApiPassengerFaresListMapper(
    apiPassengerFaresMapper: ApiPassengerFaresMapper
) : ReversibleMapper<
    List<ApiPassengerFaresModel>,
    List<PassengerFares>> {

    private val mapper =
        ListMapper(
            apiPassengerFaresMapper)

    /**
     * The inverse direction calls the wrapper's reverseMap, so the names differ between the two
     * interfaces while the direction stays the same.
     */
    override fun inverseMap(model: List<PassengerFares>): List<ApiPassengerFaresModel> {
        return mapper.reverseMap(model)
    }

    override fun map(model: List<ApiPassengerFaresModel>): List<PassengerFares> {
        return mapper.map(model)
    }
}
