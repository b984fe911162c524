/*
 * Sets up push messaging as a process-wide singleton module: `init` starts a background thread
 * that builds the storage manager, notification component and push manager in that order, then
 * publishes the outcome through the volatile `isReady`/`isInitializing` flags. Callers get the
 * instance either by blocking in `getInstance`, which waits on `SDK_LOCK` until the init thread
 * calls `notifyAll`, or by passing a listener to `requestSdk`. Those listeners stay queued while
 * `queueSdkRequests` is true and are delivered once both this module and `SFMCSdk` report ready.
 * Teardown undoes the components in reverse order, and the scheduler reaches the live push manager
 * through `onPerformJob`.
 */
package com.salesforce.marketingcloud.pushfeature

import android.content.Context
import android.os.Looper
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationComponent
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.push.PushManager
import com.salesforce.marketingcloud.pushfeature.push.PushMessageManager
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Push Feature module for SFMC SDK providing push messaging capabilities.
 */
class PushFeature private constructor(
    private val config: PushFeatureConfig,
    private val context: Context,
    private val sdkComponents: SFMCSdkComponents,
) : ModuleInterface {
    /**
     * `SDK_LOCK` guards the flags and `instance` during init, getInstance and tearDown, and
     * waiting threads park on it. The two listener lists each use their own monitor.
     */
    companion object {
        private const val TAG = "PushFeature"
        private const val INIT_CONFIG_PREFS = "PushFeaturePrefs"
        private const val INIT_CONFIG_KEY = "InitConfig"

        /**
         * Assigned on the init thread inside `SDK_LOCK`. Reading it before the first `executeInit`
         * throws UninitializedPropertyAccessException, which is why the accessors check the flags
         * first.
         */
        @Volatile
        internal lateinit var instance: PushFeature

        /**
         * Set to true in `init` and back to false when `executeInit` finishes, whether it succeeds
         * or fails. Together with `isReady`, it lets `getInstance` tell "not started" apart from
         * "in progress".
         */
        @JvmStatic
        @Volatile
        var isInitializing = false
            private set

        /**
         * True only after `initialize` returned a usable status, and reset by `tearDown`. The
         * instance getters on this class also check this flag.
         */
        @JvmStatic
        @Volatile
        var isReady = false
            private set
        private val SDK_LOCK = Any()
        /**
         * Completion callbacks waiting for the current init run. The list is emptied after each
         * notification, so every listener fires at most once.
         */
        private val initializationListeners = mutableListOf<InitializationListener>()
        private val configRef = AtomicReference<PushFeatureConfig?>()

        /**
         * Handlers from `requestSdk` that arrived while `queueSdkRequests` was true. They are
         * drained by `notifySdkRequesters(false)` or discarded on failure or teardown.
         */
        internal val SDK_INSTANCE_REQUESTS: MutableList<WhenReadyHandler> = mutableListOf()

        /**
         * Starts true and stays true until the module is ready and `SFMCSdk` reports READY, either
         * at the end of `executeInit` or through `notifyReady`.
         */
        @Volatile
        private var queueSdkRequests = true

        /**
         * Blocks the caller until init finishes. Calling it from the thread that holds `SDK_LOCK`,
         * or from the init thread itself, would wait forever.
         */
        @JvmStatic
        fun getInstance(): PushFeature {
            // This check happens outside the lock so that a call made before `init` fails fast
            // instead of waiting.
            if (!isInitializing && !isReady) {
                throw IllegalStateException("PushFeature#init must be called before calling PushFeature#getInstance")
            }

            synchronized(SDK_LOCK) {
                if (!isReady) {
                    // The loop guards against spurious wakeups. `wait` releases `SDK_LOCK`, so the
                    // init thread can enter `executeInit` and later call `notifyAll`.
                    while (!isReady && isInitializing) {
                        try {
                            (SDK_LOCK as Object).wait()
                        } catch (e: InterruptedException) {
                            // The interrupt flag is restored before throwing so callers higher up
                            // can still see the interruption.
                            Thread.currentThread().interrupt()
                            throw IllegalStateException("Interrupted while waiting for PushFeature initialization")
                        }
                    }
                }

                // Reached when init ended with `isReady` false, either because the status was not
                // usable or because an exception was caught.
                if (!isReady) {
                    throw IllegalStateException("PushFeature initialization failed")
                }
                return instance
            }
        }

        /**
         * Only the first call starts a worker thread. Later calls either complete the listener at
         * once or queue it until the run in progress finishes.
         */
        @JvmStatic
        fun init(
            context: Context,
            config: PushFeatureConfig,
            sdkComponents: SFMCSdkComponents,
            listener: InitializationListener? = null
        ) {
            SdkLogger.Push.d(TAG) { "~~ PushFeature v1.0.0 init() ~~" }

            configRef.set(config)
            synchronized(SDK_LOCK) {
                // A duplicate call never restarts init. The config passed in that call is not used
                // to build an instance.
                if (isReady || isInitializing) {
                    SdkLogger.Push.d(TAG) {
                        "PushFeature is already ${ if (isReady) "initialized" else "initializing" }"
                    }

                    // When the module is already ready, the listener runs synchronously on the
                    // caller's thread with a new empty status, not the one stored by `initialize`.
                    if (isReady && listener != null) {
                        listener.complete(PushFeatureInitializationStatus.builder().build())
                    } else if (listener != null) {
                        synchronized(initializationListeners) {
                            initializationListeners.add(listener)
                        }
                    }

                    return
                } else {
                    SdkLogger.Push.d(TAG) { "Starting PushFeature initialization" }

                    // These flags are set while still holding the lock, so a `getInstance` call
                    // made right after `init` returns finds `isInitializing` true and waits
                    // instead of throwing.
                    isReady = false
                    isInitializing = true
                    queueSdkRequests = true

                    if (listener != null) {
                        initializationListeners.add(listener)
                    }
                }

                // The thread starts while `SDK_LOCK` is still held. `executeInit` then blocks on
                // the same lock until `init` leaves its synchronized block.
                Thread {
                    val threadName = Thread.currentThread().name
                    // The thread is renamed only for the length of init, and the finally block
                    // restores the original name.
                    Thread.currentThread().name = "PushFeature_init"
                    val log = SdkLogger.Push
                    try {
                        log.d(TAG) { "Starting init thread" }

                        executeInit(context, config, sdkComponents)
                    } finally {
                        Thread.currentThread().name = threadName
                        log.d(TAG) { "~~ PushFeature v1.0.0 init complete ~~" }
                    }
                }.start()
            }
        }

        /**
         * Runs on the init thread. It holds `SDK_LOCK` the whole time, so listener callbacks and
         * handler deliveries made from here also run under that lock.
         */
        @JvmStatic
        private fun executeInit(
            context: Context,
            config: PushFeatureConfig,
            sdkComponents: SFMCSdkComponents
        ) {
            SdkLogger.Push.d(TAG) { "executeInit $config" }
            synchronized(SDK_LOCK) {
                try {
                    // Keeps the application context rather than whatever context the caller passed
                    // in.
                    instance = PushFeature(config, context.applicationContext, sdkComponents)
                    val status = instance.initialize()
                    SdkLogger.Push.d(TAG) { "PushFeature init finished with status: $status" }

                    // `isInitializing` must be false before the `notifyAll` below. Otherwise
                    // waiters in `getInstance` would loop back into `wait`.
                    isReady = status.isUsable
                    isInitializing = false

                    if (isReady) {
                        instance.let {
                            SdkLogger.Push.d(TAG) { "PushFeature is ready" }

                            // Check if we should queue SDK instance requests
                            queueSdkRequests = SFMCSdk.getInitializationState() != InitializationState.READY

                            // If `SFMCSdk` is already READY, `queueSdkRequests` becomes false and
                            // every queued handler is delivered now. Otherwise the handlers wait
                            // for a later `notifyReady`.
                            notifySdkRequesters(queueSdkRequests)
                            notifyInitializationListeners(status)
                        }
                    } else {
                        // Whatever components were created before the failure are released.
                        // Pending SDK requests are dropped and never delivered.
                        instance.internalTearDown()
                        SdkLogger.Push.e(TAG) { "PushFeature initialization failed" }
                        synchronized(SDK_INSTANCE_REQUESTS) {
                            SDK_INSTANCE_REQUESTS.clear()
                        }
                        notifyInitializationListeners(status)
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by the constructor or by `initialize` end up here. Both
                    // this path and the success path fall through to `notifyAll`, so blocked
                    // `getInstance` callers always wake.
                    SdkLogger.Push.e(TAG, e) { "Error during PushFeature initialization" }
                    isReady = false
                    isInitializing = false
                    synchronized(SDK_INSTANCE_REQUESTS) {
                        SDK_INSTANCE_REQUESTS.clear()
                    }
                    val errorStatusBuilder = PushFeatureInitializationStatus.builder()
                    errorStatusBuilder.unrecoverableException(e)
                    notifyInitializationListeners(errorStatusBuilder.build())
                }
                (SDK_LOCK as Object).notifyAll()
            }
        }

        /**
         * An exception from one listener is logged and swallowed, so the remaining listeners still
         * receive the status.
         */
        private fun notifyInitializationListeners(status: PushFeatureInitializationStatus) {
            synchronized(initializationListeners) {
                initializationListeners.forEach { listener ->
                    try {
                        listener.complete(status)
                    } catch (e: Exception) {
                        SdkLogger.Push.e(TAG, e) { "Error in initialization listener" }
                    }
                }
                initializationListeners.clear()
            }
        }

        /**
         * Does nothing while `queueRequests` is true. Otherwise each queued handler is delivered
         * once, in insertion order, and the queue is cleared.
         */
        private fun notifySdkRequesters(queueRequests: Boolean) {
            synchronized(SDK_INSTANCE_REQUESTS) {
                if (!queueRequests) {
                    SdkLogger.Push.d(TAG) {
                        "Delivering queued SDK requests to ${SDK_INSTANCE_REQUESTS.size} listeners"
                    }

                    if (!SDK_INSTANCE_REQUESTS.isEmpty()) {
                        SDK_INSTANCE_REQUESTS.forEach(WhenReadyHandler::deliverSdk)
                        SDK_INSTANCE_REQUESTS.clear()
                    }
                }
            }
        }

        /**
         * Ignored until the module is ready. After that it switches to immediate delivery and
         * flushes the queue. For example, if the module finished init while `SFMCSdk` was not
         * READY, this call releases the waiting handlers.
         */
        fun notifyReady() {
            if (!isReady) {
                return
            }
            // Every later `requestSdk` call skips the queue and delivers directly.
            queueSdkRequests = false
            notifySdkRequesters(false)
        }

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) {
            requestSdk(null, listener)
        }

        /**
         * The looper, which may be null, is handed to `WhenReadyHandler` together with the
         * listener. `deliverSdk` decides how and where `execute` runs.
         */
        @JvmStatic
        fun requestSdk(looper: Looper?, listener: WhenReadyListener) {
            // `execute` reads `instance` only at delivery time. An exception thrown by the
            // listener is logged and does not propagate.
            val handler = object : WhenReadyHandler(looper, listener) {
                override fun execute(listener: WhenReadyListener) {
                    try {
                        listener.ready(instance)
                    } catch (e: Exception) {
                        SdkLogger.Push.e(TAG, e) {
                            "Error occurred in ${listener::class.java.name}"
                        }
                    }
                }
            }

            // The flag is checked under the queue's monitor, and `notifySdkRequesters` drains
            // under that same monitor. Because of that, a handler added here is either drained by
            // that pass or delivered directly.
            synchronized(SDK_INSTANCE_REQUESTS) {
                if (queueSdkRequests) {
                    SDK_INSTANCE_REQUESTS.add(handler)
                } else {
                    handler.deliverSdk()
                }
            }
        }

        /**
         * Resets every piece of static state so that `init` can run again. `instance` stays
         * assigned, but only as a torn-down object.
         */
        @JvmStatic
        internal fun tearDown() {
            synchronized(SDK_LOCK) {
                // A run that never reached `executeInit` has no instance to tear down.
                if (::instance.isInitialized) {
                    instance.internalTearDown()
                }
                isReady = false
                isInitializing = false
                configRef.set(null)
                synchronized(initializationListeners) {
                    initializationListeners.clear()
                }
                synchronized(SDK_INSTANCE_REQUESTS) {
                    SDK_INSTANCE_REQUESTS.clear()
                }
                // Requests made after teardown queue up again until a future init makes the module
                // ready.
                queueSdkRequests = true
            }
        }

        /**
         * Removes only handlers that are still queued. A listener that has already been delivered
         * is unaffected. Matching uses `equals`.
         */
        @JvmStatic
        fun unregisterWhenReadyListener(listener: WhenReadyListener) {
            synchronized(SDK_INSTANCE_REQUESTS) {
                SDK_INSTANCE_REQUESTS.removeAll { p -> p.listener == listener }
            }
        }
    }

    /**
     * Holds components in creation order: the notification component first, then the push manager.
     * `internalTearDown` walks this list backwards.
     */
    private val components: MutableList<PushFeatureModuleComponent> = mutableListOf()
    private var pushManager: PushManager? = null
    private lateinit var notificationManager: NotificationComponent

    // Storage manager for push-specific storage
    private lateinit var storageManager: PushStorageManager
    /**
     * Throws if `initialize` failed before assigning `storageManager`.
     */
    internal fun getStorageManager(): PushStorageManager = storageManager

    /**
     * Flips to true only once, which makes `internalTearDown` idempotent and makes `initialize`
     * and `onPerformJob` refuse to work afterwards.
     */
    private val tornDown = AtomicBoolean(false)
    private val initializationStatusRef = AtomicReference<PushFeatureInitializationStatus?>()

    /**
     * Get the initialization status of the Push Feature
     */
    fun getInitializationStatus(): PushFeatureInitializationStatus? {
        return initializationStatusRef.get()
    }

    /**
     * Get the configuration used for this push feature instance
     */
    fun getConfig(): PushFeatureConfig {
        return config
    }

    /**
     * Checks only the shared `isReady` flag, not `tornDown` on this instance.
     */
    fun getNotificationManager(): NotificationManager {
        if (!isReady) {
            throw IllegalStateException("PushFeature is not ready")
        }

        return notificationManager
    }

    /**
     * Even when `isReady` is true, this throws if `pushManager` has since been cleared by
     * teardown.
     */
    fun getPushMessageManager(): PushMessageManager {
        if (!isReady) {
            throw IllegalStateException("PushFeature is not ready")
        }
        return pushManager
            ?: throw IllegalStateException("getPushMessageManager is not initialized")
    }

    fun isTornDown(): Boolean = tornDown.get()

    /**
     * Storage comes first because both components take `storageManager`. The push manager also
     * takes `notificationManager`, so the creation order cannot be swapped.
     */
    private fun initialize(): PushFeatureInitializationStatus {
        if (tornDown.get()) {
            val tornDownStatusBuilder = PushFeatureInitializationStatus.builder()
            tornDownStatusBuilder.unrecoverableException(IllegalStateException("PushFeature is torn down"))
            return tornDownStatusBuilder.build()
        }

        return try {
            SdkLogger.Push.d(TAG) { "Initializing PushFeature components" }

            val statusBuilder = PushFeatureInitializationStatus.builder()

            // Initialize storage manager first
            storageManager = PushStorageManager.create(sdkComponents)
            SdkLogger.Push.d(TAG) { "PushStorageManager initialized" }
            statusBuilder.addInitializedComponent("PushStorageManager")

            // Initialize components
            notificationManager = NotificationComponent.create(context, config, sdkComponents, storageManager)
            // Components are added to the list as they are created. If a later step throws, the
            // ones already added can still be torn down by `internalTearDown`.
            components.add(notificationManager)
            pushManager = PushManager.create(context, config, sdkComponents, storageManager, notificationManager)
            pushManager?.let {
                components.add(it)
            }

            // Call init on each component
            components.forEach { component ->
                SdkLogger.Push.d(TAG) { "init called for ${component.componentName()}" }
                // Each component's name is recorded only after its `init` returns. If `init`
                // throws, the catch below replaces the whole status with an error status.
                component.init(statusBuilder)
                statusBuilder.addInitializedComponent(component.componentName())
            }

            // The status is stored so that `getInitializationStatus` and `getState` can report it
            // later. `executeInit` decides readiness from `isUsable`.
            val status = statusBuilder.build()
            initializationStatusRef.set(status)

            SdkLogger.Push.d(TAG) { "PushFeature components initialized successfully" }
            status
        } catch (e: Exception) {
            // The error status is both stored and returned, so `executeInit` sees it and tears
            // this instance down.
            SdkLogger.Push.e(TAG, e) { "Failed to initialize PushFeature components" }
            val errorStatusBuilder = PushFeatureInitializationStatus.builder()
            errorStatusBuilder.unrecoverableException(e)
            val errorStatus = errorStatusBuilder.build()
            initializationStatusRef.set(errorStatus)
            errorStatus
        }
    }

    /**
     * Get the current state of this PushFeature instance as JSON
     */
    @Throws(JSONException::class)
    override fun getState(): JSONObject {
        val json = JSONObject()
        json.put("moduleName", "PushFeature")
        json.put("version", "1.0.0")

        val initStatus = initializationStatusRef.get()
        json.put("initializationStatus", initStatus?.toString() ?: "UNKNOWN")
        json.put("isReady", isReady)
        json.put("isInitializing", isInitializing)
        json.put("isTornDown", tornDown.get())

        // Add components state
        components.forEach { component ->
            try {
                // A failure in one component's state is logged and skipped, so the other
                // components still appear in the JSON.
                json.put(component.componentName(), component.componentState())
            } catch (e: Throwable) {
                SdkLogger.Push.e(TAG, e) {
                    "Failed to create component state for ${component.componentName()}"
                }
            }
        }

        // Add storage manager state (reading the lateinit property throws if it was never set)
        storageManager.let {
            json.put("storageManager", "Initialized")
        }

        // Add configuration
        json.put("config", config.toString())

        return json
    }

    internal fun internalTearDown() {
        // `compareAndSet` lets only the first caller run the teardown. Every later call does
        // nothing.
        if (tornDown.compareAndSet(false, true)) {
            SdkLogger.Push.d(TAG) { "Tearing down PushFeature" }

            // Tear down components in reverse order (most recently initialized first)
            for (i in components.indices.reversed()) {
                try {
                    // `false` is passed to every component. A failing component is logged and the
                    // loop moves on to the next one.
                    components[i].tearDown(false)
                } catch (e: Throwable) {
                    SdkLogger.Push.e(TAG, e) { "Error encountered tearing down component ${components[i].componentName()}" }
                }
            }

            // The list is cleared after the loop, so a later `getState` reports no component
            // entries.
            components.clear()
            pushManager = null
            initializationStatusRef.set(null)
        }
    }

    /**
     * Refuses every job once this instance is torn down, and turns any exception into FAILURE
     * instead of throwing.
     */
    override fun onPerformJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult {
        if (tornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushFeature is torn down, cannot perform job" }
            return JobResult.FAILURE
        }

        return try {
            SdkLogger.Push.d(TAG) { "Performing job: ${jobConfig.jobId}" }
            // Only PUSH_TOKEN_REFRESH is handled, by delegating to the push manager. It yields
            // FAILURE when `pushManager` is null.
            when (val id = jobConfig.jobId) {
                "PUSH_TOKEN_REFRESH" -> pushManager?.refreshToken() ?: JobResult.FAILURE
                else -> {
                    SdkLogger.Push.w(TAG) { "Unknown job : $id" }
                    JobResult.FAILURE
                }
            }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error performing job: ${jobConfig.jobId}" }
            JobResult.FAILURE
        }
    }
}
