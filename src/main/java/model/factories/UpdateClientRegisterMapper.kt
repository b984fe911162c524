package model.factories

import com.daltetra.alsa.modules.registry.data.model.ApiRequestUpdateClientRegister
import shared.models.UpdateRegisterClientModel

/**
 * Copies the four consent and profile fields into the update request.
 */
class UpdateClientRegisterMapper {
    /**
     * A null model gives a request with all four fields null.
     */
    fun toUpdateRequest(model: UpdateRegisterClientModel?): ApiRequestUpdateClientRegister {
        return ApiRequestUpdateClientRegister(
            sex = model?.sex,
            birthDate = model?.birthDate,
            giveData = model?.giveData,
            giveDataThird = model?.giveDataThird,
        )
    }
}
