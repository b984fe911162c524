/*
 * Implements AppSettingsSource by forwarding each getter except getAppModel straight to
 * ConfigApiService, passing its connection, API and server exceptions through unchanged. Only the
 * app model goes through PreferencesStore, with ClientFactory as the fallback when nothing is
 * stored. Nothing is cached here, so every call reaches a delegate, and getAppModel returns
 * whatever loadSession yields from what setAppModel last handed to saveSession.
 */
package app.factories

import app.client.AlsaAdvanceConfig as AdvanceConfig
import app.client.AlsaConfig as BannerConfig
import app.client.AppModel as Client
import app.client.ExtrasConfig
import app.client.MaintenanceConfig
import app.client.OtherBenefitsConfigModel
import app.client.UniqueTicketConfigModel
import app.client.YoungDiscountConfigModel
import app.data.config.ConfigApiService
import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.ServerException
import app.exceptions.StorageException
import app.factory2.ClientFactory
import app.loyalty.LoyaltyBenefitsConfigModel
import preferences.PreferencesStore
import app.settings.AppSettingsSource

class AppConfigRepository(
    private val factory: ClientFactory,
    private val dataStore: PreferencesStore,
    private val netAlsaConfigDataStore: ConfigApiService
) : AppSettingsSource {
    /**
     * Result is whatever getLoyaltyPhone returns, with no further logic.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getAppName(): String? {
        return netAlsaConfigDataStore.getLoyaltyPhone()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getPlaces(): ArrayList<OtherBenefitsConfigModel>? {
        return netAlsaConfigDataStore.getOtherBenefits()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getExtras(): ArrayList<ExtrasConfig>? {
        return netAlsaConfigDataStore.getExtras()
    }

    /**
     * Unlike most getters here, the declared return type is non-null.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getBanners(): ArrayList<BannerConfig> {
        return netAlsaConfigDataStore.getAlsaConfig()
    }

    /**
     * Result is whatever getChatBotUrl returns.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getLanguage(): String? {
        return netAlsaConfigDataStore.getChatBotUrl()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getTheme(): YoungDiscountConfigModel? {
        return netAlsaConfigDataStore.getYoungDiscount()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getCurrencyConfig(): LoyaltyBenefitsConfigModel? {
        return netAlsaConfigDataStore.getLoyaltyBenefits()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getStartupConfig(): MaintenanceConfig? {
        return netAlsaConfigDataStore.getMaintenance()
    }

    /**
     * The voucher type is forwarded unchanged to getVoucherColor, and its string result is
     * returned as is.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getDigitalVoucherValue(digitalVoucherType: String): String? {
        return netAlsaConfigDataStore.getVoucherColor(digitalVoucherType)
    }

    /**
     * property is passed straight to getAdvanceConfigs, and the resulting list may be null.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getProperties(property: String): ArrayList<AdvanceConfig>? {
        return netAlsaConfigDataStore.getAdvanceConfigs(property)
    }

    /**
     * Falls back to factory.createClient() only when loadSession returns null. The created client
     * is not saved, so later calls create another one until setAppModel stores one.
     */
    @Throws(StorageException::class)
    override fun getAppModel(): Client? {
        return dataStore.loadSession() ?: factory.createClient()
    }

    /**
     * Hands appModel, null included, to saveSession; storage failures are declared as
     * StorageException.
     */
    @Throws(StorageException::class)
    override fun setAppModel(appModel: Client?) {
        dataStore.saveSession(appModel)
    }

    /**
     * Delegates to getSubsetVoucherText; no token is read from storage here.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getUserToken(): String? {
        return netAlsaConfigDataStore.getSubsetVoucherText()
    }

    /**
     * Answer is the service's isShowSms flag, not a locally stored marker.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun isFirstLaunch(): Boolean {
        return netAlsaConfigDataStore.isShowSms()
    }

    /**
     * Delegates to getPromoText.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getSessionId(): String? {
        return netAlsaConfigDataStore.getPromoText()
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getNavigationConfig(): UniqueTicketConfigModel? {
        return netAlsaConfigDataStore.getUniqueTicket()
    }

    /**
     * Delegates to getRegisterLoyaltyText; nothing device-specific is computed here.
     */
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getDeviceId(): String? {
        return netAlsaConfigDataStore.getRegisterLoyaltyText()
    }
}
