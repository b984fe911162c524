package model.factories

import com.daltetra.alsa.modules.registry.data.model.ApiRequestJalraVikRegister
import shared.models.JalraVikUserModel

/**
 * Builds the registration request field by field from the user model.
 */
class JalraVikRegisterMapper {
    /**
     * A null model still gives a request: every field is null except the two flags.
     */
    fun toRegisterRequest(model: JalraVikUserModel?): ApiRequestJalraVikRegister {
        return ApiRequestJalraVikRegister(
            email = model?.email,
            personalId = model?.personalId,
            name = model?.name,
            featuredContactInfoDeliveryPersonalId = model?.featuredContactInfoDeliveryPersonalId,
            featuredContactInfoMobilePhone = model?.featuredContactInfoMobilePhone,
            featuredContactInfoDeliveryName = model?.featuredContactInfoDeliveryName,
            featuredContactInfoEmail = model?.featuredContactInfoEmail,
            password = model?.password,
            jalraVikPartner = model?.jalraVikPartner ?: false,
            promotions = model?.promotions ?: false,
            contactInfoLandlinePhone = model?.contactInfoLandlinePhone,
            userIdLoggedIn = model?.userIdLoggedIn
        )
    }
}
