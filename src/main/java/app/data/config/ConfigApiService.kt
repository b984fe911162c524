/*
 * Fetches remote configuration entries and turns them into app models or plain values, with each
 * public method making exactly one call through executeForList, which is inherited from
 * BaseNetService. The list-based methods hand the whole response to a mapper. The rest read only
 * the first element, cast it to the response type for that setting, and use it only when its
 * enable, enabled or active flag is exactly true. When the response is null or empty, or the flag
 * is not true, each method returns a fixed fallback: an empty list, null, an empty string, false
 * or a default colour. The methods share no mutable state, only the injected endpoint and mappers,
 * so they can be called in any order.
 */
package app.data.config

import app.apierror.ApiErrorMapper
import app.client.AlsaAdvanceConfig
import app.client.AlsaConfig
import app.client.ExtrasConfig
import app.client.MaintenanceConfig
import app.client.OtherBenefitsConfigModel
import app.client.UniqueTicketConfigModel
import app.client.YoungDiscountConfigModel
import app.factory.BenefitsConfigMapper
import app.factory.ConfigMapper
import app.factory.ExtraMapper
import app.factory.MaintenanceMapper
import app.factory.PartnersMapper
import app.factory.ResponseMapper
import app.factory.UniqueTicketMapper
import app.factory.YoungDiscountMapper
import app.loyalty.LoyaltyBenefitsConfigModel
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaAdvanceConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseChatBotConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseExtrasConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseLoyaltyBenefitsConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseLoyaltyPhoneConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseMaintenanceConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseOtherBenefitsConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponsePromoTextConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseRegisterLoyaltyConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseShowSMSConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseSubsetVoucherConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseUniqueTicketConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseVoucherColorConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseYoungDiscountConfig
import java.util.Locale

/**
 * Takes the endpoint, the error mapper and one mapper per configuration kind; the error mapper
 * goes only to BaseNetService, and the rest are copied into the private fields below.
 */
class ConfigApiService(apiEndPoint: AlsaApiService,
                       apiErrorMapper: ApiErrorMapper,
                       apiAlsaConfigMapper: ConfigMapper,
                       apiAlsaAdvanceConfigMapper: ResponseMapper,
                       apiYoungDiscountConfigMapper: YoungDiscountMapper,
                       apiMaintenanceConfigMapper: MaintenanceMapper,
                       apiOtherBenefitsConfigMapper: PartnersMapper,
                       apiExtrasConfigMapper: ExtraMapper,
                       apiUniqueTicketConfigMapper: UniqueTicketMapper,
                       apiLoyaltyBenefitsConfigMapper: BenefitsConfigMapper) : BaseNetService (apiErrorMapper) {

    /**
     * These fields are assigned once at construction and never reassigned, so the service holds no
     * per-call state.
     */
    private val endPoint: AlsaApiService = apiEndPoint
    private val alsaConfigMapper: ConfigMapper = apiAlsaConfigMapper
    private val alsaAdvanceConfigMapper: ResponseMapper = apiAlsaAdvanceConfigMapper
    private val youngDiscountConfigMapper: YoungDiscountMapper = apiYoungDiscountConfigMapper
    private val maintenanceConfigMapper: MaintenanceMapper = apiMaintenanceConfigMapper
    private val otherBenefitsConfigMapper: PartnersMapper = apiOtherBenefitsConfigMapper
    private val extrasConfigMapper: ExtraMapper = apiExtrasConfigMapper
    private val uniqueTicketConfigMapper: UniqueTicketMapper = apiUniqueTicketConfigMapper
    private val loyaltyBenefitsConfigMapper: BenefitsConfigMapper = apiLoyaltyBenefitsConfigMapper

    /**
     * Forwards property to the endpoint and maps every element of the response, not just the
     * first; a null or empty response gives a fresh empty list instead of calling the mapper.
     */
    fun getAdvanceConfigs(property: String): ArrayList<AlsaAdvanceConfig> {

        val response = executeForList(endPoint.getAdvanceConfig(property))

        return if (!response.isNullOrEmpty()) {
            val castedConfigs = response as ArrayList<ApiResponseAlsaAdvanceConfig>
            alsaAdvanceConfigMapper.mapAdvanceConfigs(castedConfigs)
        } else {
            ArrayList()
        }
    }

    /**
     * Like getAdvanceConfigs, but takes no argument and maps the whole list through
     * alsaConfigMapper.
     */
    fun getAlsaConfig(): ArrayList<AlsaConfig> {

        val response = executeForList(endPoint.getAlsaConfig())
        return if (!response.isNullOrEmpty()) {
            val castedConfigs = response as ArrayList<ApiResponseAlsaConfig>
            alsaConfigMapper.mapConfigs(castedConfigs)
        } else {
            ArrayList()
        }
    }

    /**
     * Returns the token of the first entry only when config.enable is true; a null config or a
     * null flag fails the `== true` check, so the result is null.
     */
    fun getChatBotUrl(): String? {

        val response = executeForList(endPoint.getChatBotConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseChatBotConfig).config?.enable == true) {
            (response[0] as ApiResponseChatBotConfig).config?.token
        } else {
            null
        }
    }

    /**
     * All three checks must pass before mapping: the list is non-empty, section.active is true and
     * the extras list is non-empty. Because of the last check, the mapper is never called with an
     * empty extras list.
     */
    fun getExtras(): ArrayList<ExtrasConfig> {
        val response = executeForList(endPoint.getObreNixConfig())
        return if (!response.isNullOrEmpty()
                && (response[0] as ApiResponseExtrasConfig).config?.section?.active == true
                && (response[0] as ApiResponseExtrasConfig).config?.section?.extras?.isNotEmpty() == true) {
            extrasConfigMapper.mapExtras((response[0] as ApiResponseExtrasConfig).config?.section?.extras)
        } else {
            ArrayList()
        }
    }

    /**
     * Only the first entry's config is passed to the mapper, and only when config.enabled is true;
     * otherwise the result is null.
     */
    fun getLoyaltyBenefits(): LoyaltyBenefitsConfigModel? {

        val response = executeForList(endPoint.getClientBenefitsConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseLoyaltyBenefitsConfig).config?.enabled == true) {
            loyaltyBenefitsConfigMapper.mapLoyaltyBenefits((response[0] as ApiResponseLoyaltyBenefitsConfig).config)
        } else {
            null
        }
    }

    /**
     * Gives "" both when the setting is disabled and when it is enabled with a null contactPhone,
     * so callers see the same value in both cases.
     */
    fun getLoyaltyPhone(): String {

        val response = executeForList(endPoint.getClientContactPhoneConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseLoyaltyPhoneConfig).config?.enabled == true) {
            (response[0] as ApiResponseLoyaltyPhoneConfig).config?.contactPhone ?: ""
        } else {
            ""
        }
    }

    /**
     * Checks the android member of config.enabled, so a setting enabled only for another platform
     * still returns null here.
     */
    fun getMaintenance(): MaintenanceConfig? {

        val response = executeForList(endPoint.getMaintenanceModalConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseMaintenanceConfig).config?.enabled?.android == true) {
            maintenanceConfigMapper.mapMaintenanceConfig((response[0] as ApiResponseMaintenanceConfig).config)
        } else {
            null
        }
    }

    /**
     * The partners are mapped only when config.enable is true and the partners list is non-empty;
     * any other case gives an empty list.
     */
    fun getOtherBenefits(): ArrayList<OtherBenefitsConfigModel> {
        val response = executeForList(endPoint.getAlsaPartnersConfig())
        return if (!response.isNullOrEmpty()
                && (response[0] as ApiResponseOtherBenefitsConfig).config?.enable == true
                && (response[0] as ApiResponseOtherBenefitsConfig).config?.partners?.isNotEmpty() == true) {
            otherBenefitsConfigMapper.mapPartners((response[0] as ApiResponseOtherBenefitsConfig).config?.partners)
        } else {
            ArrayList()
        }
    }

    /**
     * Uses the first entry only when its property equals "text_register_promotions". The device
     * language then picks the text. For example, with language "es" and es set to "", takeIf
     * rejects the empty string and value is returned; with language "fr", value is returned
     * directly. A mismatch gives "", but a matching entry with null texts gives null.
     */
    fun getPromoText(): String? {

        val response = executeForList(endPoint.getPromoTextConfig())
        if (!response.isNullOrEmpty() && (response[0] as ApiResponsePromoTextConfig).config?.property == "text_register_promotions") {
            val promoText = (response[0] as ApiResponsePromoTextConfig).config
            return when (Locale.getDefault().language) {
                "es" -> {
                    promoText?.es?.takeIf { it.isNotEmpty() } ?: promoText?.value
                }
                "en" -> {
                    promoText?.en?.takeIf { it.isNotEmpty() } ?: promoText?.value
                }
                else -> {
                    promoText?.value
                }
            }
        } else {
            return ""
        }
    }

    /**
     * Needs both active true and property "text_register_loyalty". Spanish devices get
     * labels.es.value, and every other language gets labels.en.value. Any missing label collapses
     * to "".
     */
    fun getRegisterLoyaltyText(): String {
        val response = executeForList(endPoint.getRegisterLoyaltyConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseRegisterLoyaltyConfig).config?.active == true && (response[0] as ApiResponseRegisterLoyaltyConfig).config?.property == "text_register_loyalty") {
            if (Locale.getDefault().language == "es")
                (response[0] as ApiResponseRegisterLoyaltyConfig).config?.labels?.es?.value ?: ""
            else (response[0] as ApiResponseRegisterLoyaltyConfig).config?.labels?.en?.value ?: ""
        } else {
            ""
        }
    }

    /**
     * True only for a non-empty response whose first config has enabled.android exactly true; a
     * null anywhere in that chain gives false.
     */
    fun isShowSms(): Boolean {

        val response = executeForList(endPoint.getShowSmsConfig())

        return !response.isNullOrEmpty() && (response[0] as ApiResponseShowSMSConfig).config?.enabled?.android == true
    }

    /**
     * Once enable is true, config cannot be null, so the let block always runs. It picks the
     * localized green_module_title_es or _en when that value is non-empty, and otherwise uses
     * green_module_title. For any language other than es or en, green_module_title is used
     * directly.
     */
    fun getSubsetVoucherText(): String? {

        val response = executeForList(endPoint.getSubsetVoucherConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseSubsetVoucherConfig).config?.enable == true) {
             (response[0] as ApiResponseSubsetVoucherConfig).config?.let {
                when(Locale.getDefault().language){
                    "es" -> it.green_module_title_es?.takeIf { itEs -> itEs.isNotEmpty() } ?: it.green_module_title
                    "en" -> it.green_module_title_en?.takeIf { itEn -> itEn.isNotEmpty() } ?: it.green_module_title
                    else -> it.green_module_title
                }
            }
        } else {
            // This return exits the function with "" when the check fails; the enabled branch
            // above can still produce null.
            return ""
        }
    }

    /**
     * Maps the first entry's config only when config.enable is true; otherwise the result is null.
     */
    fun getUniqueTicket(): UniqueTicketConfigModel? {

        val response = executeForList(endPoint.getUniqueTicketConfig())
        return if (!response.isNullOrEmpty()&& (response[0] as ApiResponseUniqueTicketConfig).config?.enable == true) {
            uniqueTicketConfigMapper.mapUniqueTicketConfig((response[0] as ApiResponseUniqueTicketConfig).config)
        } else {
            null
        }
    }

    /**
     * Scans the vouchers in list order and the first one whose type equals digitalVoucherType
     * wins. For example, with vouchers [A:null, A:"#000000"] and argument A, the first match has a
     * null color, so "#41e6ba" is returned, not "#000000". If nothing matches, defaultColor is
     * used, and "#41e6ba" replaces it when it is null.
     */
    fun getVoucherColor(digitalVoucherType: String): String {

        val response = executeForList(endPoint.getVoucherColorConfig())
        return if (!response.isNullOrEmpty()
                && (response[0] as ApiResponseVoucherColorConfig).config?.enable == true
                && (response[0] as ApiResponseVoucherColorConfig).config?.vouchers?.isNotEmpty() == true) {
            for (voucher in ((response[0] as ApiResponseVoucherColorConfig).config?.vouchers ?: ArrayList())) {
                if (voucher.type == digitalVoucherType) {
                    // This return leaves the whole function from inside the loop, skipping the
                    // defaultColor fallback below.
                    return voucher.color ?: "#41e6ba"
                }
            }
            (response[0] as ApiResponseVoucherColorConfig).config?.defaultColor ?: "#41e6ba"
        } else {
            "#41e6ba"
        }
    }

    /**
     * Converts the first entry's config through toDiscountModel only when config.enable is true;
     * otherwise the result is null.
     */
    fun getYoungDiscount(): YoungDiscountConfigModel? {

        val response = executeForList(endPoint.getYoungSummerConfig())
        return if (!response.isNullOrEmpty() && (response[0] as ApiResponseYoungDiscountConfig).config?.enable == true) {
            youngDiscountConfigMapper.toDiscountModel((response[0] as ApiResponseYoungDiscountConfig).config)
        } else {
            null
        }
    }

    companion object
}
