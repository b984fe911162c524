package model.factories

import com.daltetra.alsa.modules.registry.data.model.ApiRequestUpdateClientRegister
import shared.models.UpdateRegisterClientModel

/**
 * Copies the consent and profile fields into the update request.
 */
class UpdateClientRegisterMapper {
    /**
     * A null model gives a request with all its fields null.
     */
    fun toUpdateRequest(model: UpdateRegisterClientModel?): ApiRequestUpdateClientRegister {
        return ApiRequestUpdateClientRegister(
            sex = model?.sex,
            birthDate = model?.birthDate,
            giveData = model?.giveData,
            giveDataThird = model?.giveDataThird,
            name = model?.name,
            surname1 = model?.surname,
            surname2 = model?.secondSurname,
            taxNumber = model?.taxNumber,
        )
    }
}
