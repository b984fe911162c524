/*
 * Receives push payloads, filters them, and turns them into SDK events, silent-push callbacks or
 * shown notifications; it also keeps the device token current and tracks whether push is enabled.
 * Messages flow from handleMessage into onMessageReceived. There they pass a GDPR bit check, then
 * run on the network IO executor: sync payloads are published, disabled push drops the rest, and
 * the others are decompressed, parsed, published and routed. On the token side, init picks between
 * a scheduled refresh and republishing the stored token, and refreshToken and setPushToken save,
 * publish and notify listeners. The in-memory deviceToken and pushEnabled mirror storageManager
 * and are loaded by init. tearDown is one-way because isTornDown is never reset here.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.pushfeature.PushFeatureInitializationStatus
import com.salesforce.marketingcloud.pushfeature.PushFeatureModuleComponent
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig
import com.salesforce.marketingcloud.pushfeature.internal.CompressionUtility
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager
import com.salesforce.marketingcloud.pushmodels.NotificationMessageAccessor
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.pushmodels.SilentPushEvent
import com.salesforce.marketingcloud.pushmodels.asPushReceivedEvent
import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.GDPRStatusChangeEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.PackageReplacedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PushManager handles all push notification operations using Firebase Messaging.
 */
class PushManager private constructor(
    private val context: Context,
    private val config: PushFeatureConfig,
    private val sdkComponents: SFMCSdkComponents,
    private val storageManager: PushStorageManager,
    private val notificationManager: NotificationManager,
) : PushMessageManager(), PushFeatureModuleComponent {

    /**
     * Passes the image cache to RichFeatureRenderer while the object is being built; property
     * initializers and init blocks run in declaration order, so this happens before the preloader
     * below is created.
     */
    init {
        RichFeatureRenderer.setImageHandler(sdkComponents.imageCache)
    }

    private val richFeaturePreloader: RichFeaturePreloader = RichFeaturePreloader(sdkComponents.imageCache)

    private val isInitialized = AtomicBoolean(false)
    private val isTornDown = AtomicBoolean(false)
    /**
     * Starts as true and is overwritten from storage by loadStoredData during init; enable and
     * disable change it in memory and in storage together.
     */
    private var pushEnabled = AtomicBoolean(true)
    /**
     * In-memory copy of the token, null until loadStoredData, setPushToken or a successful
     * refreshToken writes it.
     */
    private var deviceToken: String? = null

    /**
     * Copy-on-write sets ignore duplicate registrations and let iteration run on a snapshot while
     * other threads add or remove listeners.
     */
    private val tokenRefreshListeners = CopyOnWriteArraySet<PushTokenRefreshListener>()
    private val silentPushListeners = CopyOnWriteArraySet<SilentPushListener>()

    /**
     * Subscribed in init and removed in tearDown, so events arrive only between those two calls.
     */
    private val eventListener = EventCallback<SdkEvent> { event ->
        SdkLogger.Push.d(TAG) { "onEventReceived: ${event.eventType}" }

        when (event) {
            is OnApplicationForegroundEvent -> {
                // Compares the enabled/permission pair last saved in storage with the live pair; a
                // difference means the user changed system notification settings since the last
                // save.
                val newPushSystemState =
                    PushStatus.create(storageManager.isPushEnabled(), storageManager.areSystemPermissionsEnabled())
                val devicePermissionsStatus = areDeviceNotificationsEnabled()
                val currentPushSystemState = PushStatus.create(pushEnabled.get(), areDeviceNotificationsEnabled())
                // Example: storage holds enabled with permissions on, and the user turned
                // notifications off in system settings. The pairs differ, so a capability event
                // goes out and false is stored, and the next foreground event finds them equal and
                // publishes nothing.
                if (newPushSystemState != currentPushSystemState) {
                    publishPushCapabilityEvent()
                    storageManager.setSystemPermissionsEnabled(devicePermissionsStatus)
                }
            }
            is PackageReplacedEvent -> {
                // An app update can invalidate the token, so a refresh job is queued without any
                // cooldown check.
                scheduleTokenRefresh()
            }
            is GDPRStatusChangeEvent -> {
                SdkLogger.Push.d(TAG) { "GDPR status change received: producer=${event.producer}, ccFlag=${event.ccFlag}" }
                // Stored by producer name; shouldBlockMessage later reads the flag saved under
                // "MCE_MODULE".
                storageManager.updateGdprStatusIfChanged(event.producer.name, event.ccFlag)
            }
        }
    }

    private fun areDeviceNotificationsEnabled() =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Only logs; it never changes state or blocks initialization.
     */
    private fun checkForMPPImplementation() {
        val debugInfo = this.getPushDebugInfo()
        val array = debugInfo.optJSONArray("messagingService")
        // optJSONArray returns null when the key is absent or not an array, and then nothing is
        // logged.
        if (array != null) {
            if (array.length() > 2) {
                SdkLogger.Push.w(TAG) {
                    "Possible Multiple Push Provider implementation issue detected in your application. This may lead to the malfunctioning of the Push SDK."
                }
                for (i in 0 until array.length()) {
                    val obj = array.optJSONObject(i)
                    val priority = obj.optInt("priority")
                    val name = obj.optString("name")
                    // optInt yields 0 for a missing priority, so such entries are logged too; only
                    // negative priorities are skipped.
                    if (priority > -1) {
                        SdkLogger.Push.d(TAG) { "$name  is having higher priority than the Push SDK" }
                    }
                }
            }
        }
    }

    override fun componentName(): String = TAG

    /**
     * Diagnostic snapshot; unlike getPushDebugInfo, a null deviceToken is passed straight to put,
     * which in org.json drops the key instead of writing null.
     */
    override fun componentState(): JSONObject {
        return JSONObject().apply {
            put("isInitialized", isInitialized.get())
            put("isTornDown", isTornDown.get())
            put("senderId", config.senderId)
            put("storedSenderId", storageManager.getSenderId())
            put("applicationId", config.moduleApplicationId)
            put("deviceToken", deviceToken)
            put("pushEnabled", pushEnabled)
            put("areSystemPermissionsEnabled", areDeviceNotificationsEnabled())
            put("lastTokenRefreshTime", storageManager.getLastTokenRefreshTime())
            put("hasStoredToken", storageManager.getPushToken() != null)
        }
    }

    /**
     * Repeat calls return early, so the capability event is published only on a real change.
     */
    override fun disablePush() {
        if (isTornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushManager is torn down, cannot disable push" }
            return
        }

        if (!pushEnabled.get()) {
            SdkLogger.Push.d(TAG) { "push is already disabled" }
            return
        }
        // The flag is set before publishing because publishPushCapabilityEvent reads pushEnabled
        // to build the event.
        pushEnabled.set(false)
        publishPushCapabilityEvent()
        storageManager.setPushEnabled(false)
        storageManager.setSystemPermissionsEnabled(areDeviceNotificationsEnabled())
        SdkLogger.Push.d(TAG) { "Push messaging disabled" }
    }

    /**
     * Has no already-enabled check, so every call republishes the capability event and rewrites
     * storage.
     */
    override fun enablePush() {
        if (isTornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushManager is torn down, cannot enable push" }
            return
        }

        pushEnabled.set(true)
        publishPushCapabilityEvent()
        storageManager.setPushEnabled(true)
        storageManager.setSystemPermissionsEnabled(areDeviceNotificationsEnabled())
        SdkLogger.Push.d(TAG) { "Push messaging enabled" }
    }

    override fun getPushDebugInfo(): JSONObject {
        return JSONObject().apply {
            // JSONObject.NULL keeps the key present with an explicit null, since put with a plain
            // null would remove it.
            put("senderId", config.senderId ?: JSONObject.NULL)
            put("deviceToken", deviceToken ?: JSONObject.NULL)
            put("pushEnabled", pushEnabled)
            put("isInitialized", isInitialized.get())
            put("isTornDown", isTornDown.get())
            put("applicationId", config.moduleApplicationId)
            put("tokenRefreshListeners", tokenRefreshListeners.size)
            put("silentPushListeners", silentPushListeners.size)
            put("lastTokenRefreshTime", storageManager.getLastTokenRefreshTime())
            put("debugInfo", PushUtils.dumpPushData(context, config.senderId, deviceToken))
        }
    }

    /**
     * Combines the SDK switch with the live system setting, so either one being off keeps
     * isPushEnabled false.
     */
    override fun getPushEnabledState(): PushStatus {
        return PushStatus.create(pushEnabled.get(), areDeviceNotificationsEnabled())
    }

    override fun getPushToken(): String? = deviceToken

    /**
     * Handles push message data.
     */
    override fun handleMessage(pushData: Map<String, String>): Boolean {
        // Payloads rejected by isMarketingCloudPush return false so the caller can hand them to
        // another handler.
        if (!isMarketingCloudPush(pushData)) {
            SdkLogger.Push.d(TAG) { "Ignoring non-SFMC push message" }
            return false
        }

        // Returns true as soon as processing is handed off; the work itself runs later on the
        // executor.
        onMessageReceived(pushData)
        return true
    }

    /**
     * Handles Firebase push messages.
     */
    override fun handleMessage(message: RemoteMessage): Boolean {
        // Copies the data into a new map and adds the send time as a date string;
        // onMessageReceived parses it back into sentTimestamp.
        val messageData = message.data.toMutableMap().apply {
            put(EVENT_KEY_MESSAGE_DATE_UTC, with(SFMCExtension) { Date(message.sentTime).asDateString() })
        }.toMap()

        return handleMessage(messageData)
    }

    /**
     * compareAndSet lets only the first call do the work until tearDown resets isInitialized.
     */
    public override fun init(statusBuilder: PushFeatureInitializationStatus.Builder) {
        if (isInitialized.compareAndSet(false, true)) {
            SdkLogger.Push.d(TAG) { "Initializing PushManager" }

            try {
                // Runs before the event subscription so the foreground comparison sees the stored
                // enabled state.
                loadStoredData()

                config.senderId?.let { senderId ->
                    SdkLogger.Push.d(TAG) { "Initializing Firebase Messaging with sender ID: $senderId" }

                    checkForMPPImplementation()
                    val currentSenderId = storageManager.getSenderId()
                    val currentTokenRefreshTimestamp = storageManager.getLastTokenRefreshTime()

                    val currentTime = System.currentTimeMillis()

                    // Branch order matters: a changed sender ID triggers a refresh even inside the
                    // 48-hour cooldown.
                    when {
                        // Example: storage holds null after setPushToken and config now has a
                        // sender ID. They differ, so the new ID is saved and a refresh is queued.
                        currentSenderId != senderId -> {
                            SdkLogger.Push.d(TAG) {
                                "Sender ID has changed from '$currentSenderId' to '$senderId'. Refreshing system token."
                            }
                            storageManager.setSenderId(senderId)
                            scheduleTokenRefresh()
                        }
                        (currentTokenRefreshTimestamp + TOKEN_REFRESH_TIMEOUT) < currentTime -> {
                            SdkLogger.Push.d(TAG) {
                                "Push token refresh cool down expired. Refreshing system token."
                            }
                            scheduleTokenRefresh()
                        }
                        else -> {
                            SdkLogger.Push.d(TAG) {
                                "Token refresh not needed. Last refresh: ${Date(currentTokenRefreshTimestamp)}"
                            }
                            // Broadcast existing token if available
                            deviceToken?.let { token ->
                                sdkComponents.eventMessenger.publish(PushTokenRefreshedEvent.create(token))
                            }
                        }
                    }
                    // The else branch can evaluate to null when deviceToken is null; returning
                    // Unit keeps the let non-null so the elvis block below runs only when senderId
                    // is null.
                    Unit
                } ?: run {
                    SdkLogger.Push.w(TAG) {
                        "No sender ID was provided during initialization. You will not receive push " +
                            "messages until a token is manually set."
                    }

                    // Clearing the stored ID means a later start with a configured sender ID sees
                    // a mismatch and refreshes.
                    storageManager.setSenderId(null)
                }

                sdkComponents.eventMessenger.subscribe(
                    eventListener,
                    OnApplicationForegroundEvent::class.java,
                    PackageReplacedEvent::class.java,
                    GDPRStatusChangeEvent::class.java
                )
                SdkLogger.Push.d(TAG) { "PushManager initialized successfully" }

            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Failed to initialize PushManager" }
                // Logged and rethrown, so the caller sees the failure; isInitialized stays true,
                // so a second init call does nothing.
                throw e
            }
        }
    }

    /**
     * True only when the combined status from getPushEnabledState is PushStatus.Enabled.
     */
    override fun isPushEnabled(): Boolean = getPushEnabledState() == PushStatus.Enabled

    /**
     * Registers a silent push listener
     */
    override fun registerSilentPushListener(listener: SilentPushListener) {
        // Adding a listener that is already registered has no effect because the set keeps one
        // copy.
        silentPushListeners.add(listener)
        SdkLogger.Push.d(TAG) { "Registered silent push listener: ${listener.javaClass.simpleName}" }
    }

    /**
     * Registers a token refresh listener.
     */
    override fun registerTokenRefreshListener(listener: PushTokenRefreshListener) {
        tokenRefreshListeners.add(listener)
        SdkLogger.Push.d(TAG) { "Registered token refresh listener: ${listener.javaClass.simpleName}" }
    }

    override fun setPushToken(pushToken: String) {
        if (isTornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushManager is torn down, cannot set token" }
            return
        }

        // Rejects empty and whitespace-only tokens, for example "" or "   ", without touching
        // storage.
        if (pushToken.isBlank()) {
            SdkLogger.Push.e(TAG) { "Provided pushToken was null or empty" }
            return
        }

        // Only warns; the manual token is still stored and used.
        if (config.senderId != null) {
            SdkLogger.Push.d(TAG) {
                "Setting the SenderId during SDK initialization and setting the push token will " +
                    "cause conflicts in the system and could prevent the device from receiving push messages."
            }
        }

        SdkLogger.Push.d(TAG) { "Setting push token: $pushToken" }

        // Store the token
        storageManager.setSenderId(null)
        val currentTime = System.currentTimeMillis()
        storageManager.setPushToken(pushToken)
        // Resets the cooldown clock, so init will not schedule a time-based refresh for the next
        // 48 hours.
        storageManager.setLastTokenRefreshTime(currentTime)

        // Broadcast the token
        sdkComponents.eventMessenger.publish(PushTokenRefreshedEvent.create(pushToken))
        // Set after the event is published, so subscribers reacting synchronously to the event
        // still see the old getPushToken value.
        deviceToken = pushToken
        // Notify registered listeners
        tokenRefreshListeners.forEach { listener ->
            try {
                // Each listener is wrapped separately so one throwing listener does not stop the
                // rest.
                listener.onTokenRefreshed(pushToken)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Error in token refresh listener" }
            }
        }
    }

    override fun tearDown(changingApplication: Boolean) {
        // Both overloads share the same one-time teardown path.
        tearDown()
    }

    /**
     * Cleanup resources
     */
    internal fun tearDown() {
        // compareAndSet makes teardown run once; stored token, sender ID and flags in
        // storageManager are left as they are.
        if (isTornDown.compareAndSet(false, true)) {
            SdkLogger.Push.d(TAG) { "Tearing down PushManager" }

            // Resetting this lets init pass its guard again, but isTornDown stays true, so token
            // and enable calls keep refusing.
            isInitialized.set(false)

            tokenRefreshListeners.clear()
            silentPushListeners.clear()
            sdkComponents.eventMessenger.unsubscribe(eventListener)
        }
    }

    /**
     * Unregisters a silent push listener
     */
    override fun unregisterSilentPushListener(listener: SilentPushListener) {
        silentPushListeners.remove(listener)
        SdkLogger.Push.d(TAG) { "Unregistered silent push listener: ${listener.javaClass.simpleName}" }
    }

    /**
     * Unregisters a token refresh listener.
     */
    override fun unregisterTokenRefreshListener(listener: PushTokenRefreshListener) {
        tokenRefreshListeners.remove(listener)
        SdkLogger.Push.d(TAG) { "Unregistered token refresh listener: ${listener.javaClass.simpleName}" }
    }

    /**
     * Only the exact integer 1 notifies listeners: "1" does, while "0", "2" or "true" (which fails
     * toInt and falls back to 0) do not.
     */
    private fun handleContentAvailable(data: Map<String, String>) {
        val availableValue = data[PAYLOAD_KEY_CONTENT_AVAILABLE]

        val isAvailable = if (availableValue != null) {
            SdkLogger.Push.d(TAG) { "handleContentAvailable: $availableValue" }
            try {
                availableValue.toInt()
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Unable to parse content available flag: $availableValue" }
                0
            }
        } else {
            0
        }

        if (isAvailable == 1) {
            notifySilentPush(data)
        }
    }

    /**
     * Works on a mutable copy, so removing the control keys does not change the map already
     * published in the received event.
     */
    private fun handleControlFlag(data: MutableMap<String, String>) {
        data.remove(PAYLOAD_KEY_SILENT_PUSH_CONTROL)
        data.remove(PAYLOAD_KEY_SILENT_PUSH_CUSTOM_PAYLOAD)

        notifySilentPush(data)
    }

    private fun handleSilentPush(data: Map<String, String>) {
        SdkLogger.Push.d(TAG) { "Handling silent push message" }
    }

    private fun hasDestination(destinations: Int, destinationType: Int): Boolean {
        return (destinations and destinationType) != 0
    }

    /** Check if specific feature bit is blocked (ccFlag & featureBit == featureBit) */
    private fun isBlocked(ccFlag: Int, featureBit: Int): Boolean {
        return (ccFlag and featureBit) == featureBit
    }

    /**
     * Failures are logged and swallowed, so init continues with whatever values the fields already
     * held, initially a null token and push enabled.
     */
    private fun loadStoredData() {
        try {
            deviceToken = storageManager.getPushToken()
            SdkLogger.Push.d(TAG) { "Loaded stored token: $deviceToken" }

            pushEnabled.set(storageManager.isPushEnabled())
            SdkLogger.Push.d(TAG) { "Loaded push enabled state: $pushEnabled" }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error loading stored data" }
        }
    }

    private fun notifySilentPush(data: Map<String, String>) {
        // Each listener runs inside runCatching so an exception is logged and the remaining
        // listeners still receive the data.
        silentPushListeners.forEach { listener ->
            runCatching { listener?.onSilentPushReceived(data) }
                .onFailure { e -> SdkLogger.Push.e(TAG, e) { "${listener.javaClass.name} threw an exception while processing the silent push message" } }
        }
    }

    /**
     * Reads the live system permission at the time of the call, so the event reflects the current
     * device setting rather than the stored one.
     */
    private fun publishPushCapabilityEvent() {
        // Broadcast the capabilities (push enabled state and device permissions)
        val state = PushCapabilityEvent(
            isPushSdkEnabled = pushEnabled.get(),
            hasSystemPermissions = areDeviceNotificationsEnabled()
        )
        SdkLogger.Push.d(TAG) { "Publishing $state" }
        sdkComponents.eventMessenger.publish(state)
    }

    /**
     * Only queues the job under module "PUSH_FEATURE_MODULE" and name "PUSH_TOKEN_REFRESH";
     * failures are logged and not rethrown, so init and event handling go on.
     */
    private fun scheduleTokenRefresh() {
        try {
            val config = JobConfig.Builder("PUSH_FEATURE_MODULE", "PUSH_TOKEN_REFRESH")
                .build()

            sdkComponents.jobDispatcher.dispatch(config)
            SdkLogger.Push.d(TAG) { "Scheduled token refresh job" }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Failed to schedule token refresh job" }
        }
    }

    /**
     * Checks if this push message should be blocked by GDPR settings.
     */
    private fun shouldBlockMessage(data: Map<String, String>): Boolean {
        // The push bit blocks every message; the inbox bit blocks only messages whose "_mt" value
        // equals INBOX_MESSAGE_TYPE.
        val status = storageManager.getGdprStatus("MCE_MODULE")

        if (isBlocked(status, GDPR_PUSH_FEATURE_BIT)) {
            SdkLogger.Push.d(TAG) { "Blocking push message. GDPR compliance has blocked the push feature (ccFlag=$status, bit=$GDPR_PUSH_FEATURE_BIT)" }
            return true
        }

        val messageType = data["_mt"]
        // Example: ccFlag 128 with "_mt" "8" is blocked, while the same flag with "_mt" "1"
        // passes.
        if (isBlocked(status, GDPR_INBOX_FEATURE_BIT) && messageType == INBOX_MESSAGE_TYPE) {
            SdkLogger.Push.d(TAG) { "Blocking push message. GDPR compliance has blocked the inbox feature (ccFlag=$status, bit=$GDPR_INBOX_FEATURE_BIT, messageType=$messageType)" }
            return true
        }

        return false
    }

    internal fun isSyncPush(pushData: Map<String, String>): Boolean {
        // Checks only that the key is present, so an empty value still counts as a sync push.
        return pushData.containsKey(PAYLOAD_KEY_SYNC) || pushData.containsKey(PAYLOAD_KEY_NODES)
    }

    internal fun onMessageReceived(messageData: Map<String, String>?) {
        // Null and GDPR-blocked messages are dropped on the caller's thread before any work is
        // submitted.
        if (messageData == null || shouldBlockMessage(messageData)) {
            SdkLogger.Push.d(TAG) { "Ignoring push message" }
            return
        }

        sdkComponents.executors.getNetworkIO().submit { ->
            if (isSyncPush(messageData)) {
                SdkLogger.Push.d(TAG) { "Sync handler push received." }

                val syncEvent = SilentPushEvent(pushData = messageData, receivedTimestamp = System.currentTimeMillis())
                sdkComponents.eventMessenger.publish(syncEvent)
                return@submit
            }

            if (isPushEnabled().not()) {
                SdkLogger.Push.d(TAG) { "Push Messaging is disabled.  Ignoring message." }
                return@submit
            }

            try {
                // The payload is decompressed first; if parsing fails, the exception lands in the
                // catch blocks below and nothing is published.
                val notificationMessage =
                    NotificationMessageAccessor.fromPushData(CompressionUtility.decompress(messageData))
                val receivedTimestamp = System.currentTimeMillis()
                // Falls back to the receive time when the date key is absent, as with the Map
                // overload, or when parsing yields no date.
                val sentTimestamp = messageData[EVENT_KEY_MESSAGE_DATE_UTC]?.let { with(SFMCExtension) { it.asDate() } }?.time ?: System.currentTimeMillis()
                val messageType = messageData["_mt"]

                val event = notificationMessage.asPushReceivedEvent(
                    receivedTimestamp = receivedTimestamp,
                    sentTimestamp = sentTimestamp,
                    messageType = messageType,
                    pushData = messageData,
                )

                sdkComponents.eventMessenger.publish(event)

                // Order decides routing: a content-available payload never shows a notification,
                // even when it has an alert, and the "_c" control flag comes before the alert
                // check.
                when {
                    messageData.containsKey(PAYLOAD_KEY_CONTENT_AVAILABLE) -> {
                        handleContentAvailable(messageData)
                    }
                    messageData.containsKey(PAYLOAD_KEY_SILENT_PUSH_CONTROL) -> {
                        handleControlFlag(messageData.toMutableMap())
                    }
                    // Alerts that are blank after trimming are logged and not shown.
                    TextUtils.isEmpty(notificationMessage.alert.trim()) -> {
                        SdkLogger.Push.d(TAG) { "Message was received but does not have an alert message ${notificationMessage.id}" }
                    }
                    else -> {
                        // Images are pre-warmed before the notification is built so rich content
                        // can come from the cache.
                        richFeaturePreloader.preWarmRichFeaturesCache(notificationMessage)
                        notificationManager.showNotificationMessage(notificationMessage)
                    }
                }
            } catch (e: PushException) {
                // PushException errors log the "_m" value as the message id; other exceptions are
                // logged without it.
                val messageId = messageData["_m"]
                SdkLogger.Push.e(TAG, e) { "Unable to show push notification $messageId" }
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Unable to show push notification" }
            }
        }
    }

    /**
     * Returns SUCCESS as soon as the token request is registered; the result is handled later in
     * the completion listener. FAILURE comes only from teardown or a synchronous exception.
     */
    internal fun refreshToken(): JobResult {
        if (isTornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushManager is torn down, cannot refresh token" }
            return JobResult.FAILURE
        }

        return try {
            SdkLogger.Push.d(TAG) { "Refreshing Firebase device token" }

            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val newToken = task.result
                    // The token, refresh time and configured sender ID are stored together so the
                    // next init sees matching data and a fresh cooldown.
                    deviceToken = newToken

                    val currentTime = System.currentTimeMillis()

                    storageManager.setPushToken(newToken)
                    storageManager.setLastTokenRefreshTime(currentTime)
                    config.senderId?.let { senderId ->
                        storageManager.setSenderId(senderId)
                    }

                    SdkLogger.Push.d(TAG) { "Firebase token refreshed successfully: $newToken..." }

                    // Broadcast token
                    sdkComponents.eventMessenger.publish(PushTokenRefreshedEvent.create(newToken))

                    // Notify listeners
                    tokenRefreshListeners.forEach { listener ->
                        try {
                            listener.onTokenRefreshed(newToken)
                        } catch (e: Exception) {
                            SdkLogger.Push.e(TAG, e) { "Error in token refresh listener" }
                        }
                    }
                } else {
                    SdkLogger.Push.e(TAG, task.exception) { "Failed to refresh Firebase token" }

                    // Clearing the sender ID forces the next init with a configured ID into the
                    // mismatch branch, which retries the refresh.
                    storageManager.setSenderId(null)
                    JobResult.SUCCESS
                }
            }
            JobResult.SUCCESS
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error refreshing token" }
            JobResult.FAILURE
        }
    }

    companion object {
        /**
         * Key added by the RemoteMessage overload and read back in onMessageReceived as the sent
         * time.
         */
        const val EVENT_KEY_MESSAGE_DATE_UTC = "messageDateUtc"
        private const val GDPR_INBOX_FEATURE_BIT = 128
        private const val GDPR_PUSH_FEATURE_BIT = 4
        private const val INBOX_MESSAGE_TYPE = "8"
        private const val PAYLOAD_KEY_CONTENT_AVAILABLE = "content-available"
        private const val PAYLOAD_KEY_NODES = "_nodes"
        private const val PAYLOAD_KEY_SILENT_PUSH_CONTROL = "_c"
        private const val PAYLOAD_KEY_SILENT_PUSH_CUSTOM_PAYLOAD = "_p"
        private const val PAYLOAD_KEY_SYNC = "_sync"
        private const val TAG = "PushManager"
        /**
         * 48 × 60 × 60 × 1000 gives 172,800,000 ms, the cooldown init compares against the last
         * refresh time.
         */
        private const val TOKEN_REFRESH_TIMEOUT: Long = 48 * 60 * 60 * 1000L // 48 hours

        /**
         * The constructor is private, so this factory is the only way to build a PushManager; init
         * must still be called before events and tokens are handled.
         */
        @JvmStatic
        fun create(
            context: Context,
            config: PushFeatureConfig,
            sdkComponents: SFMCSdkComponents,
            storageManager: PushStorageManager,
            notificationManager: NotificationManager,
        ): PushManager {
            return PushManager(context, config, sdkComponents, storageManager, notificationManager)
        }
    }
}
