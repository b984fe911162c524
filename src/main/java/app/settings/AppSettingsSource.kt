/*
 * Read access to app configuration and session values: name, language, theme, banners, extras,
 * voucher values by type and property lists by key, plus the user token, session and device ids
 * and a first-launch flag. AppModel is the only value that can be both set and read.
 */
package app.settings

import app.client.AlsaAdvanceConfig
import app.client.AlsaConfig
import app.client.AppModel
import app.client.ExtrasConfig
import app.client.MaintenanceConfig
import app.client.OtherBenefitsConfigModel
import app.client.UniqueTicketConfigModel
import app.client.YoungDiscountConfigModel
import app.loyalty.LoyaltyBenefitsConfigModel

/**
 * Banners are non-null. Every other value may be null, so callers must
 * handle their absence.
 */
interface AppSettingsSource {

    fun getAppName(): String?

    fun getPlaces(): ArrayList<OtherBenefitsConfigModel>?

    fun getBanners(): ArrayList<AlsaConfig>

    fun getLanguage(): String?

    fun getTheme(): YoungDiscountConfigModel?

    fun getCurrencyConfig(): LoyaltyBenefitsConfigModel?

    fun getStartupConfig(): MaintenanceConfig?

    fun getExtras(): ArrayList<ExtrasConfig>?

    fun getDigitalVoucherValue(digitalVoucherType: String): String?

    fun getProperties(property: String): ArrayList<AlsaAdvanceConfig>?

    fun getAppModel(): AppModel?
    fun setAppModel(appModel: AppModel?)


    fun getUserToken(): String?

    fun isFirstLaunch(): Boolean

    fun getSessionId(): String?

    fun getNavigationConfig(): UniqueTicketConfigModel?

    fun getDeviceId(): String?

}
