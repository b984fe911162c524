/*
 * Turns the partner list from the response into OtherBenefitsConfigModel entries in the same
 * order, copying plain fields and resolving title and link text to one language through
 * localizedBenefitText. A null list gives an empty result.
 */
package app.factory

import app.client.OtherBenefitsConfigModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseBenefitsLocales
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponsePartners
import java.util.Locale

class PartnersMapper {

    // Función principal de mapeo
    fun mapPartners(model: ArrayList<ResponsePartners>?): ArrayList<OtherBenefitsConfigModel> {
        val responseBenefitsConfig = ArrayList<OtherBenefitsConfigModel>()
        model.orEmpty().forEach { partners ->
            val partnerConfig = OtherBenefitsConfigModel(
                order = partners.order,
                active = partners.active,
                partnerName = partners.partnerName,
                redirectTo = partners.redirectTo,
                partnerUrl = partners.partnerUrl,
                logo = partners.logo,
                title = localizedBenefitText(partners.title),
                linkText = localizedBenefitText(partners.linkText)
            )
            responseBenefitsConfig.add(partnerConfig)
        }
        return responseBenefitsConfig
    }

    /**
     * Returns the es text when the device language is Spanish and en otherwise, or null if the
     * locales object or the chosen entry is missing.
     */
    private fun localizedBenefitText(locales: ResponseBenefitsLocales?): String? {
        return if (Locale.getDefault().language == "es") locales?.es else locales?.en
    }
}
