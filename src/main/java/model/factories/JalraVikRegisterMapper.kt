/*
 * Builds the registration request from a user model so that the request holds no nulls: each
 * missing text becomes an empty string and each missing consent flag becomes false.
 */
package model.factories

import com.daltetra.alsa.modules.registry.data.model.ApiRequestJalraVikRegister
import shared.models.JalraVikUserModel

class JalraVikRegisterMapper {
    /**
     * A null model still gives a request: every text is empty and both flags are false.
     */
    fun toRegisterRequest(model: JalraVikUserModel?): ApiRequestJalraVikRegister {
        // Each field falls back on its own, so a partly filled model keeps its values. For
        // example, a set email with a null promoCode gives that email and an empty promoCode.
        return ApiRequestJalraVikRegister(
            name = model?.name.orEmpty(),
            surname = model?.surname.orEmpty(),
            taxNumber = model?.taxNumber.orEmpty(),
            birthDate = model?.birthDate.orEmpty(),
            email = model?.email.orEmpty(),
            password = model?.password.orEmpty(),
            phoneNumber = model?.phoneNumber.orEmpty(),
            promoCode = model?.promoCode.orEmpty(),
            giveData = model?.giveData ?: false,
            giveDataThird = model?.giveDataThird ?: false,
            accessType = model?.accessType.orEmpty(),
            externalAccessId = model?.externalAccessId.orEmpty()
        )
    }
}
