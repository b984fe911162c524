/*
 * Sets up the process-wide services when the app starts. onCreate runs a fixed sequence: it starts
 * the Tracker, builds the Dagger component and injects this object, opens the Realm database with
 * encryption, and registers lifecycle callbacks. It then configures Marketing Cloud, starts
 * analytics and queries Huawei wearables. If the stored database cannot be decrypted, it is
 * rewritten as an encrypted copy first. The companion object holds state shared with the rest of
 * the app: the running instance, the Huawei services flag and the connected wearable.
 */
package com.daltetra.alsa.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission
import com.huawei.wearengine.device.Device
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.lifecycle.ActivityCallbacks
import com.daltetra.alsa.app.presentation.lifecycle.AppLifecycleObserver
import com.daltetra.mcmsdk.controllers.Tracker
import com.daltetra.mcmsdk.datamodel.McmParams
import com.daltetra.mcmsdk.utils.Log
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.di.AppComponent
import app.di.DaggerAppComponent
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import keystore.RealmKeyManager
import migration.UserRealmMigration
import app.notification.booking.BookingNotificationScheduler
import app.tracking.AnalyticsTracker
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * This class is called only once when the app is launched.
 */
open class AlsaApplication : Application(), HasAndroidInjector, RegistrationManager.RegistrationEventListener {

  /**
   * Dagger implementation, which injects all the components that were injected in the module into
   * the application.
   *
   * @property activityDispatchingAndroidInjector the boilerplate code needed to inject the
   * AndroidInjector (Injects activities) in this Application.
   * @property appComponent this is needed to inject the components we provided in the module into
   * our AlsaApplication.
   *
   */
  @Inject
  lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  /**
   * Filled by appComponent.inject(this) in initAppComponent. Reading it earlier throws, so
   * registerLifecycleObserver must run after initAppComponent.
   */
  @Inject
  lateinit var localNotificationManager: BookingNotificationScheduler

  /**
   * Also filled by injection in initAppComponent, which initAnalytics relies on.
   */
  @Inject
  lateinit var analytics: AnalyticsTracker

  // This appComponent is the component Public to be used from external modules/Activities etc.
  var appComponent: AppComponent? = null
    /**
     * The private setter means only initAppComponent assigns the component. Outside code sees null
     * until onCreate has run it.
     */
    private set(value) {
      field = value
    }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
    // during the init steps.
    androidx.multidex.MultiDex.install(this)
  }

  override fun onCreate() {

    super.onCreate()
    // Set first so that getInstance and getContext work for any code called by the init steps
    // below.
    instance = this

    // The order matters: initAppComponent must precede registerLifecycleObserver and
    // initAnalytics, which use injected fields.
    initTracker()
    initAppComponent()
    initRealm()
    registerActivityCallbacks()
    registerLifecycleObserver()
    initMarketingCloud()
    initAnalytics()
    noop()
    initHuaweiWear()

  }

  /**
   * Called once registerForRegistration has subscribed this instance. It tracks a page view only
   * if the SDK instance is non-null, then logs the registration and the current time in
   * milliseconds.
   */
  override fun onRegistrationReceived(registration: Registration) {
    MarketingCloudSdk.getInstance()?.analyticsManager?.trackPageView(
      "data://RegistrationEvent",
      "Registration Event Completed")

    Log.d(AlsaApplication::class.java.simpleName, registration.toString())
    Log.d(
      AlsaApplication::class.java.simpleName,
      String.format(Locale.getDefault(), "Last sent: %1\$d", System.currentTimeMillis())
    )
  }

  /**
   * Hands out the injected dispatcher, which is usable only after initAppComponent.
   */
  override fun androidInjector(): AndroidInjector<Any> {
    return activityDispatchingAndroidInjector
  }

  //region private methods
  private fun initTracker() {
    // Default parameters are used unless Huawei services answer as available; in that case the app
    // id is set from the huawei_mobile_app string.
    val params = McmParams()

    if (isHuaweiServicesAvailable()) {
      params.idApp = getString(R.string.huawei_mobile_app)
    }

    Tracker.initializeWithParams(this, params)
  }

  private fun initMarketingCloud() {
    // Only error-level SDK messages are passed to the Android log listener.
    MarketingCloudSdk.setLogLevel(android.util.Log.ERROR)
    MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

    // Registration waits until a contact key is set, and the inbox is enabled. The completion
    // callback only logs the status.
    SFMCSdk.configure(applicationContext as Application, SFMCSdkModuleConfig.Builder().apply {
      setEngagementModuleConfig(
        MarketingCloudConfig.builder()
          .setApplicationId(getString(R.string.marketing_cloud_application_id))
          .setAccessToken(getString(R.string.marketing_cloud_access_token))
          .setMarketingCloudServerUrl(getString(R.string.marketing_cloud_server_url))
          .setMid(getString(R.string.marketing_cloud_mid))
          .setDelayRegistrationUntilContactKeyIsSet(true)
          .setInboxEnabled(true)
          .build(applicationContext)
      )
    }.build()
    ) { initStatus ->
      logInitStatus(initStatus)
    }

    // Subscribes this application once the SDK is ready, which routes registration events to
    // onRegistrationReceived.
    MarketingCloudSdk.requestSdk { sdk -> registerForRegistration(this, sdk) }
  }

  private fun noop(){

  }

  private  fun isHuaweiServicesAvailable(): Boolean {
    // Updates the shared isHmsAvailable flag as a side effect. A result of 0 counts as available;
    // any other value counts as unavailable.
    isHmsAvailable = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0
    return isHmsAvailable
  }

  /**
   * Open so subclasses can replace database setup. The outer catch logs any failure and lets
   * onCreate carry on.
   */
  protected open fun initRealm() {
    try {
      Realm.init(this)
      val keyProvider = RealmKeyManager(this)
      // The same key is used for the check below and for a possible migration.
      val realmKey = keyProvider.loadOrCreateKey()
      val realmConfig = buildRealmConfiguration(realmKey)

      Realm.setDefaultConfiguration(realmConfig)
      try {
        // Opening and closing at once tests whether the file on disk reads with this key. A
        // RealmFileException mentioning decryption failure leads to migration; any other exception
        // is rethrown to the outer catch.
        Realm.getInstance(realmConfig).close()
      } catch (e: RealmFileException) {
        // A database that cannot be decrypted is still the old unencrypted one
        if (e.message?.contains("decryption failed", ignoreCase = true) == true) {
          migrateToEncryptedRealm(keyProvider, realmKey)
        } else {
          throw e
        }
      }
    } catch(e: Exception){
      Log.e("@dev", e.toString())

    }
  }

  private fun migrateToEncryptedRealm(keyProvider: RealmKeyManager, realmKey: ByteArray) {
    try {
      // Cleared so that no default instance points at the file while it is swapped.
      Realm.removeDefaultConfiguration()

      val unencryptedConfig = buildRealmConfiguration(null)
      val unencryptedRealm = Realm.getInstance(unencryptedConfig)
      // The encrypted copy is written to a separate file first. It takes the alsa.realm name only
      // after the unencrypted configuration has been passed to Realm.deleteRealm.
      val encryptedFile = File(applicationContext.filesDir, "alsa.realm.encrypted")
      try {
        // The finally block closes the source even if copying fails, so deleteRealm below is not
        // blocked by an open instance.
        unencryptedRealm.writeEncryptedCopyTo(encryptedFile, realmKey)
      } finally {
        unencryptedRealm.close()
      }
      // Removes the unencrypted alsa.realm so the rename target is free.
      Realm.deleteRealm(unencryptedConfig)

      // renameTo reports failure by returning false; throwing here sends the flow into the reset
      // branch.
      if (!encryptedFile.renameTo(File(applicationContext.filesDir, "alsa.realm"))) {
        throw IllegalStateException("Cannot rename database encrypted file")
      }

      val encryptedConfig = buildRealmConfiguration(realmKey)
      Realm.setDefaultConfiguration(encryptedConfig)
      // Opening and closing confirms that the renamed file reads with the key.
      Realm.getInstance(encryptedConfig).close()
    } catch (e: Exception) {
      // Recovery after any failure above discards local data. It deletes alsa.realm, the temporary
      // copy and the stored key, then creates a fresh encrypted database under a new key.
      Log.e("@dev", "Migration to encrypted realm failed, reset database: ${e.message}")

      Realm.removeDefaultConfiguration()
      val unencryptedConfig = buildRealmConfiguration(null)
      try {
        // Deletion errors are ignored so the reset continues, for example when the file is already
        // gone.
        Realm.deleteRealm(unencryptedConfig)
      } catch (ignored: Exception) {
      }

      File(applicationContext.filesDir, "alsa.realm.encrypted").delete()
      // Clearing the key makes the loadOrCreateKey call below produce a new key instead of the old
      // one.
      keyProvider.clearStoredKey()

      val encryptedConfig = buildRealmConfiguration(keyProvider.loadOrCreateKey())
      Realm.setDefaultConfiguration(encryptedConfig)
      // If this fails, the exception reaches initRealm's outer catch and is logged there.
      Realm.getInstance(encryptedConfig).close()
    }
  }

  /**
   * Passing null gives the configuration for the unencrypted file. Both variants share the
   * alsa.realm name, schemaVersion(24) and UserRealmMigration, and differ only in the key.
   */
  private fun buildRealmConfiguration(encryptionKey: ByteArray?): RealmConfiguration {
    // Any change to the name, version or migration here applies to both the encrypted and
    // unencrypted variants.
    val builder = RealmConfiguration.Builder()
        .name("alsa.realm")
        .schemaVersion(24)
        .migration(UserRealmMigration())

    if (encryptionKey != null) {
      builder.encryptionKey(encryptionKey)
    }

    return builder.build()
  }

  private fun initAppComponent() {
    // Builds the graph around this Application, then injects this object's @Inject fields.
    appComponent = DaggerAppComponent.builder()
        .application(this)
        .build()

    appComponent?.inject(this)
  }

  private fun initAnalytics() {
    analytics.initAnalytics()
  }

  private fun registerActivityCallbacks() {
    registerActivityLifecycleCallbacks(ActivityCallbacks())
  }

  private fun registerLifecycleObserver() {
    // The observer receives the injected scheduler and is notified of process-level lifecycle
    // events.
    ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(localNotificationManager))
  }

  private fun initHuaweiWear() {
    // The three requests run asynchronously and independently; this code does not fix their order
    // of completion.
    val deviceClient = HiWear.getDeviceClient(this)
    deviceClient.hasAvailableDevices()
        .addOnSuccessListener { tag: Boolean ->
          logHasAvailableDevices(tag)
        }
        .addOnFailureListener { e: Exception? ->
          logDevicesError(e)
        }

    // PermissionCallback receives the user's answer, while these listeners log only the outcome of
    // the request task.
    HiWear.getAuthClient(this).requestPermission(PermissionCallback(), Permission.DEVICE_MANAGER, Permission.NOTIFY)
        .addOnSuccessListener { tag: Void? -> logAuthPermissionsOk(tag) }
        .addOnFailureListener { e: Exception? -> logAuthPermissionsFail(e) }

    deviceClient.bondedDevices
        .addOnSuccessListener { devices: List<Device> ->
          findConnectedDevices(devices)
        }
        .addOnFailureListener { e: Exception? -> logBondedDevicesError(e) }
  }
  //endregion

  //region companion
  companion object {
    /**
     * Assigned in onCreate and null before that.
     */
    private var instance: AlsaApplication? = null

    /**
     * Written only by findConnectedDevices. It stays null until a bonded-devices query returns a
     * connected device.
     */
    var connectedDevice: Device? = null
      private set


    var isHmsAvailable: Boolean = false
      private set

    fun getOrCreateInstance(): AlsaApplication {
      return instance ?: AlsaApplication()
    }

    fun getInstance(): AlsaApplication {
      // Throws IllegalStateException with this message if called before onCreate.
      return checkNotNull(instance) { "AlsaApplication is not created yet" }
    }

    fun getContext(): Context {
      return getInstance().applicationContext
    }

    //region marketing cloud
    private fun logInitStatus(it: InitializationStatus) {
      // A status of -1 logs an error and 1 logs success; any other value logs nothing.
      when (it.status) {
        -1 -> Log.e(
          AlsaApplication::class.java.simpleName,
          "Marketing Cloud failed to initialize."
        )
        1 -> Log.d(
          AlsaApplication::class.java.simpleName,
          "Marketing Cloud init was successful"
        )
      }
    }

    private  fun registerForRegistration(application: AlsaApplication, sdk: MarketingCloudSdk) {
      sdk.registrationManager.registerForRegistrationEvents(application)
    }
    //endregion

    //region Huawei Wear
    private fun logHasAvailableDevices(hasDevices: Boolean) {
      android.util.Log.d("HuaweiWear", "hasAvailableDevices $hasDevices")
    }

    private fun logDevicesError(e: Exception?) {
      android.util.Log.d("HuaweiWear", e?.message.toString())
    }

    private fun logAuthPermissionsOk(tag: Void?) {
      android.util.Log.d("HuaweiWear", "AuthClient Permissions Ok")

    }

    private fun logAuthPermissionsFail(e: Exception?) {
      android.util.Log.d("HuaweiWear", "AuthClient Permissions Fail")
    }

    private fun findConnectedDevices(devices: List<Device>) {
      // With several connected devices, the last one in the list wins. A list with none connected
      // leaves any earlier value in place.
      if (devices.isNotEmpty()) {
        for (device in devices) {
          if (device.isConnected) {
            android.util.Log.d("HuaweiWear", "${device.name} Connected")
            connectedDevice = device
          }

        }
      }
    }

    private fun logBondedDevicesError(e: Exception?) {
      android.util.Log.e("HuaweiWear", e?.message.toString())
    }
    //endregion
  }
  //endregion

  class PermissionCallback : AuthCallback {
    /**
     * Only logs; the granted permissions array is not inspected.
     */
    override fun onOk(permissions: Array<out Permission>) {
      android.util.Log.d("HuaweiWear", "getAuthClient onOk")

    }

    override fun onCancel() {
      android.util.Log.e("HuaweiWear", "getAuthClient onCancel")

    }
  }
}
