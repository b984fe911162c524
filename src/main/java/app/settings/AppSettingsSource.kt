package app.settings

import app.client.AlsaAdvanceConfig
import app.client.AlsaConfig
import app.client.Client2
import app.client.ExtrasConfig
import app.client.MaintenanceConfig
import app.client.OtherBenefitsConfigModel
import app.client.UniqueTicketConfigModel
import app.client.YoungDiscountConfigModel
import app.loyalty.LoyaltyBenefitsConfigModel

/**
 * Banners, currency config, user token and device id are non-null. Every other value may be null,
 * so callers must handle their absence.
 */
interface AppSettingsSource {

    val appName: String?

    val places: ArrayList<OtherBenefitsConfigModel>?

    val banners: ArrayList<AlsaConfig>

    val language: String?

    val theme: YoungDiscountConfigModel?

    val currencyConfig: LoyaltyBenefitsConfigModel

    val startupConfig: MaintenanceConfig?

    val extrasConfig: ArrayList<ExtrasConfig>?

    fun getDigitalVoucherValue(digitalVoucherType: String): String?

    fun getProperties(property: String): ArrayList<AlsaAdvanceConfig>?

    fun getAppModel(): Client2?
    fun setAppModel(appModel: Client2?)


    fun getUserToken(): String

    fun isFirstLaunch(): Boolean

    fun getSessionId(): String?

    fun getNavigationConfig(): UniqueTicketConfigModel?

    fun getDeviceId(): String

}
