/*
 * Turns API dialling-code entries into country info models one by one, keeping their order and
 * copying all three fields unchanged. An empty input gives an empty list.
 */
package model.factories

import com.daltetra.alsa.modules.registry.data.model.ApiResponseDiallingCodes
import shared.models.CountryInfoModel

class DiallingCodesMapper {
    fun toDiallingCodes(model: List<ApiResponseDiallingCodes>): List<CountryInfoModel> {
        return mutableListOf<CountryInfoModel>().apply {
            model.forEach {
                add(CountryInfoModel(countryCode = it.countryCode, description = it.description, diallingCode = it.diallingCode))
            }
        }
    }
}
