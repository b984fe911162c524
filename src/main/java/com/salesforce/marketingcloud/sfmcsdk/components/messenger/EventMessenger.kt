package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Thread-safe event messenger supporting multi-subscription, sticky events, and automatic cleanup.
 *
 * ## Key Design Principles
 *
 * 1. **Multi-Subscription Architecture**: A single callback can subscribe to multiple event types.
 *
 * 2. **Weak Reference Safety**: Callbacks are stored as WeakReferences to prevent memory leaks.
 *
 * 3. **Automatic Cleanup**: Dead references are cleaned during normal operations.
 *
 * **Architecture:**
 * ```
 * WeakRef(callback) -> Set<EventClass> (many-to-many subscriptions)
 * - Single callback handles multiple event types
 * - Memory efficient with WeakReferences
 * - Thread-safe concurrent HashMap storage
 * ```
 *
 * ## State & Settings Considerations
 *
 * **State Components Requiring SDK Initialization:**
 * - Publishing and sticky event delivery run through SFMCSdk.requestSdk().
 */
class EventMessenger(private val eventDeliveryExecutor: ExecutorService) : SFMCSdkComponent,
    EventMessengerApi {

    /**
     * Multi-subscription map: WeakReference<Callback> -> Set<EventClass>.
     * Each callback can subscribe to multiple event types via a Set of classes.
     */
    private val subscriptions = ConcurrentHashMap<WeakReference<EventCallback<*>>, Set<Class<out SdkEvent>>>()

    /**
     * Storage for sticky events - latest event for each class type.
     * These events will be immediately delivered to new subscribers.
     */
    private val stickyEvents = ConcurrentHashMap<Class<out SdkEvent>, SdkEvent>()

    /**
     * Publish an event to all matching subscribers with hierarchy support.
     * Events are delivered based on EventClass hierarchy and polymorphism.
     *
     * @param event The event instance to publish
     */
    override fun publish(event: SdkEvent) {
        // Sticky storage and delivery happen only when requestSdk runs this block, not necessarily
        // at the moment publish is called.
        SFMCSdk.requestSdk {
            SdkLogger.Unified.d(TAG) { "Publishing event: ${event.eventType} (sticky=${event.sticky}, id=${event.eventId})" }
            if (event.sticky) {
                // Keyed by the exact runtime class, so a newer sticky event replaces only the
                // older one of the same class, and each subclass keeps its own slot. It is stored
                // before the submit, so it is kept even when the executor rejects the delivery.
                stickyEvents[event.javaClass] = event
                SdkLogger.Unified.d(TAG) { "Stored sticky event: ${event.eventType}" }
            }

            // Wrap entire delivery operation in try-catch for executor safety
            try {
                // Delivery takes two hops on the same executor. This task walks the subscriptions,
                // then submits one task per matching callback. With the single-thread shared
                // executor, callbacks therefore run after the walk ends, in submission order.
                eventDeliveryExecutor.submit {
                    deliverEventToSubscribers(event)
                }
            } catch (e: Exception) {
                SdkLogger.Unified.w(TAG, e) { "Event delivery failed for ${event.eventType}. Executor may be shut down or invalid." }
            }
        }
    }

    /**
     * Converts events of the old Event type to SdkEvents and publishes them.
     * Events that cannot be converted are skipped.
     */
    internal fun publishEvents(vararg events: Event) {
        // Each converted event is published separately, so each goes through its own requestSdk
        // call and gets its own delivery task. Events that convert to null are dropped without a
        // log.
        events.forEach { event ->
            val convertedEvent = event.toSdkEvent()
            if (convertedEvent != null) {
                publish(convertedEvent)
            }
        }
    }

    /**
     * Subscribe to events of a specific type with hierarchy support.
     * For multi-subscription support, use the unified [subscribe] method.
     *
     * @param callback The callback to invoke when events are received (strongly typed)
     * @param eventClass The specific event class to listen for (type-safe)
     */
    override fun <T : SdkEvent> subscribe(callback: EventCallback<T>, eventClass: Class<T>) {
        SdkLogger.Unified.d(TAG) { "Subscribing to event type: ${eventClass.simpleName}" }

        // WeakReference does not override equals, so each call adds a new map key. Subscribing the
        // same callback twice keeps two entries, and it is then invoked twice per event. The map
        // holds the callback only weakly, so the caller must keep a strong reference or the
        // subscription disappears after garbage collection.
        val callbackRef = WeakReference(callback as EventCallback<*>)
        subscriptions[callbackRef] = setOf(eventClass)

        // Deliver any existing sticky events to the new subscriber
        try {
            eventDeliveryExecutor.submit {
                // This task captures the callback strongly, so the callback stays reachable until
                // the task runs even if the caller drops it. Each matching sticky event is then
                // submitted again as its own task.
                SFMCSdk.requestSdk {
                    deliverStickyEventsToCallback(callback, setOf(eventClass))
                }
            }
        } catch (e: Exception) {
            SdkLogger.Unified.w(TAG, e) { "Sticky event delivery failed for ${eventClass.simpleName}. Executor may be shut down or invalid." }
        }
    }

    /**
     * Subscribe to multiple event types with a single callback (many-to-many).
     * Uses the unified multi-subscription architecture.
     *
     * @param callback The callback to invoke when events are received
     * @param eventClasses The event classes to listen for
     */
    override fun subscribe(callback: EventCallback<SdkEvent>, vararg eventClasses: Class<out SdkEvent>) {
        // An empty vararg yields an empty set. The callback is still stored but never matches any
        // event.
        val eventClassSet = eventClasses.toSet()
        SdkLogger.Unified.d(TAG) { "Multi-subscribing to ${eventClassSet.size} event types: ${eventClassSet.map { it.simpleName }}" }

        val callbackRef = WeakReference(callback as EventCallback<*>)
        subscriptions[callbackRef] = eventClassSet

        // Deliver any existing sticky events to the new subscriber
        try {
            eventDeliveryExecutor.submit {
                SFMCSdk.requestSdk {
                    deliverStickyEventsToCallback(callback, eventClassSet)
                }
            }
        } catch (e: Exception) {
            SdkLogger.Unified.w(TAG, e) { "Sticky event delivery failed for ${eventClassSet.map { it.simpleName }} event types. Executor may be shut down or invalid." + "}" }
        }
    }

    /**
     * Performs teardown operations for the event messenger component.
     * Clears subscriptions and sticky events and shuts down the shared executor, if one exists.
     */
    override fun tearDown() {
        // Clearing both maps drops every subscription and sticky event, so subscribers of a later
        // instance receive no earlier sticky events.
        synchronized(Companion) {
            subscriptions.clear()
            stickyEvents.clear()

            // Shut down and forget the shared executor, if one was created
            sharedExecutor?.let { executor ->
                shutdownExecutorSafely(executor)
                // Cleared so the next create builds a fresh executor instead of handing out a
                // shut-down one.
                sharedExecutor = null
            }

            // Clear singleton state to restore factory's ability to create new instances
            // This ensures clean state for subsequent initialization cycles
            instance = null

            SdkLogger.Unified.d(TAG) { "Event messenger state cleared" }
        }
    }

    /**
     * Unsubscribe a callback from all event subscriptions.
     *
     * @param callback The callback to unsubscribe
     * @return true if the callback was found and removed, false otherwise
     */
    override fun unsubscribe(callback: EventCallback<*>): Boolean {
        // The key-set iterator of ConcurrentHashMap is weakly consistent and supports remove.
        // Concurrent subscribes during this loop neither throw nor are guaranteed to be seen.
        // Matching is by identity, and every entry for the callback is removed.
        val iterator = subscriptions.keys.iterator()
        var wasRemoved = false

        while (iterator.hasNext()) {
            val weakRef = iterator.next()
            val storedCallback = weakRef.get()

            if (storedCallback === callback) {
                iterator.remove()
                wasRemoved = true
            } else if (storedCallback == null) {
                // Clean up dead weak references while we're iterating
                iterator.remove()
            }
        }

        SdkLogger.Unified.d(TAG) { "Unsubscribe callback:${callback.javaClass.simpleName} : ${if (wasRemoved) "removed" else "not found"}" }
        return wasRemoved
    }

    /**
     * Delivers a specific event to all matching active subscribers.
     * This method is executed asynchronously on the delivery executor.
     * Subscriptions whose callbacks were garbage collected are removed.
     */
    private fun deliverEventToSubscribers(event: SdkEvent) {
        val eventClass = event.javaClass
        var deliveryCount = 0
        // Dead references are collected during the walk and removed only afterwards.
        val callbacksToRemove = mutableListOf<WeakReference<EventCallback<*>>>()

        subscriptions.forEach { (callbackRef, eventClasses) ->
            val callback = callbackRef.get()
            if (callback != null) {
                // isAssignableFrom makes the match polymorphic. A subscription to SdkEvent
                // receives every event, and one to a parent class also receives its subclasses.
                if (isEventMatch(eventClass, eventClasses)) {
                    // Additional safety for individual callback submissions
                    try {
                        eventDeliveryExecutor.submit {
                            safeInvokeCallback(callback, event)
                        }
                        deliveryCount++
                    } catch (e: Exception) {
                        SdkLogger.Unified.w(TAG, e) { "Callback execution failed for ${event.eventType}. Executor may be shut down or invalid." }
                    }
                }
            } else {
                callbacksToRemove.add(callbackRef)
            }
        }

        callbacksToRemove.forEach { subscriptions.remove(it) }

        if (callbacksToRemove.isNotEmpty()) {
            SdkLogger.Unified.d(TAG) { "removed ${callbacksToRemove.size} GC callbacks during delivery" }
        }

        // Log subscriber count for debugging - especially important when no subscribers exist
        SdkLogger.Unified.d(TAG) { "Delivered event ${event.eventType} to $deliveryCount active subscribers" }
    }

    /**
     * Delivers sticky events to a specific callback.
     * This ensures sticky events are always delivered asynchronously, maintaining consistency with immediate delivery.
     * Executes on the delivery executor to avoid blocking the caller.
     *
     * ## State & Settings Considerations
     * - **Correlation Preservation:** Sticky events are delivered as the stored instances, keeping their original eventId
     */
    private fun deliverStickyEventsToCallback(callback: EventCallback<*>, eventClasses: Set<Class<out SdkEvent>>) {
        var deliveryCount = 0
        // A subscriber to a supertype receives the latest stored event of every matching subclass,
        // one per class, in map iteration order, which is not defined.
        stickyEvents.values.forEach { stickyEvent ->
            if (isEventMatch(stickyEvent.javaClass, eventClasses)) {
                try {
                    eventDeliveryExecutor.submit {
                        safeInvokeCallback(callback, stickyEvent)
                    }
                    deliveryCount++
                } catch (e: Exception) {
                    SdkLogger.Unified.w(TAG) { "Sticky event callback execution failed for ${stickyEvent.eventType}. Executor may be shut down or invalid. Error: ${e.message}" }
                }
            }
        }

        if (deliveryCount > 0) {
            SdkLogger.Unified.d(TAG) { "Delivered $deliveryCount sticky events to new subscriber" }
        }
    }

    /**
     * Checks if an event class matches any of the subscribed event types.
     *
     * @param eventClass The actual event class
     * @param subscribedEventTypes The event types the callback is subscribed to
     * @return true if the event should be delivered to this callback
     */
    private fun isEventMatch(eventClass: Class<*>, subscribedEventTypes: Set<Class<out SdkEvent>>): Boolean = subscribedEventTypes.any { it.isAssignableFrom(eventClass) }

    /**
     * Safely invokes a callback with exception isolation.
     */
    private fun safeInvokeCallback(callback: EventCallback<*>, event: SdkEvent) {
        // Only Exception is caught. An Error ends the task and is held in the Future returned by
        // submit, which nothing reads.
        try {
            // The callback was matched to the event type before delivery
            @Suppress("UNCHECKED_CAST")
            val typedCallback = callback as EventCallback<SdkEvent>
            typedCallback.onEventPublished(event)
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Exception in event callback for ${event.eventType}. Check your callback ${callback.javaClass.simpleName} implementation for errors." }
        }
    }

    /**
     * **INTERNAL**: Clean up dead weak references from subscriptions map.
     * @suppress
     */
    internal fun cleanupDeadWeakReferences() {
        // The dead keys are snapshotted first and then removed. Removing a key that is already
        // gone is a no-op.
        val deadRefs = subscriptions.keys.filter { weakRef ->
            weakRef.get() == null
        }

        deadRefs.forEach { deadRef ->
            subscriptions.remove(deadRef)
        }

        if (deadRefs.isNotEmpty()) {
            SdkLogger.Unified.d(TAG) { "cleanup removed ${deadRefs.size} dead callback" }
        }
    }

    /**
     * Returns the name of this component.
     *
     * @return The component name used for identification purposes.
     *
     * Testing Considerations:
     * - Verify that the returned component name is exactly "EventMessenger".
     * - Ensure the component name remains consistent across different instances and method calls.
     */
    override fun componentName(): String = TAG

    /**
     * DEBUG: Generate comprehensive component state for diagnostics and debugging.
     * Includes subscription lifecycle information, memory usage metrics, and system health.
     *
     * @return JSONObject containing complete component state
     */
    override fun componentState(): JSONObject {
        return JSONObject().apply {
            // Component metadata
            put("componentName", componentName())
            put(
                "executorStatus",
                when {
                    eventDeliveryExecutor.isTerminated -> "TERMINATED"
                    eventDeliveryExecutor.isShutdown -> "SHUTDOWN"
                    else -> "ACTIVE"
                }
            )
            put("executorType", eventDeliveryExecutor.javaClass.simpleName)

            // Subscription health metrics
            getSubscriptionInfo().let { info ->
                put(
                    "subscriptions",
                    JSONObject().apply {
                        put("total", info.totalSubscriptions)
                        put("active", info.activeCallbacks)
                        put("deadReferences", info.deadReferences)
                        put("stickyEvents", info.stickyEvents)
                    }
                )
            }

            // Memory and resource usage
            put(
                "memoryUsage",
                JSONObject().apply {
                    put("subscriptionMapSize", subscriptions.size)
                    put("stickyEventsMapSize", stickyEvents.size)
                }
            )

            // Event delivery health
            put(
                "deliveryHealth",
                JSONObject().apply {
                    put(
                        "executorQueueSize",
                        (eventDeliveryExecutor as? ThreadPoolExecutor)?.queue?.size
                            ?: "N/A"
                    )
                    put(
                        "executorActiveThreads",
                        (eventDeliveryExecutor as? ThreadPoolExecutor)?.activeCount
                            ?: "N/A"
                    )
                }
            )

            // Event type distribution (helps with debugging event routing)
            val eventTypeDistribution = mutableMapOf<String, Int>()
            // A callback subscribed to several classes is counted once per class. Classes sharing
            // a simple name from different packages fall into one bucket.
            subscriptions.values.flatten().forEach { eventClass ->
                val simpleName = eventClass.simpleName
                eventTypeDistribution[simpleName] = eventTypeDistribution.getOrDefault(simpleName, 0) + 1
            }
            put(
                "eventTypeDistribution",
                JSONObject().apply {
                    eventTypeDistribution.forEach { (eventType, count) ->
                        put(eventType, count)
                    }
                }
            )

            // Sticky events summary
            put(
                "stickyEventTypes",
                JSONArray().apply {
                    stickyEvents.keys.forEach { eventClass ->
                        put(eventClass.simpleName)
                    }
                }
            )
        }
    }

    /**
     * Get comprehensive subscription information.
     */
    internal fun getSubscriptionInfo(): SubscriptionInfo {
        val total = subscriptions.size
        // Size and live count are read at different moments, so under concurrent changes
        // deadReferences is only approximate.
        val activeCallbacks = subscriptions.keys.count { it.get() != null }
        val deadReferences = total - activeCallbacks
        val stickyEventCount = stickyEvents.size

        return SubscriptionInfo(
            totalSubscriptions = total,
            activeCallbacks = activeCallbacks,
            deadReferences = deadReferences,
            stickyEvents = stickyEventCount
        )
    }

    /**
     * Data class containing comprehensive subscription metrics for monitoring and diagnostics.
     * Provides insight into callback lifecycle, memory usage, and sticky event state.
     */
    data class SubscriptionInfo(
        val totalSubscriptions: Int,
        val activeCallbacks: Int,
        val deadReferences: Int,
        val stickyEvents: Int
    )

    /**
     * Initialize the event messenger component.
     * Fails if the delivery executor is already shut down.
     */
    override fun init(): ComponentInitStatus {
        return try {
            // The delivery executor must still accept tasks
            if (eventDeliveryExecutor.isShutdown) {
                SdkLogger.Unified.e(TAG) { "EventMessenger initialization failed: executor is already shut down" }
                return ComponentInitStatus.Failure(componentName(), "Executor is already shut down")
            }

            SdkLogger.Unified.d(TAG) { "EventMessenger initialized successfully with executor: ${eventDeliveryExecutor.javaClass.simpleName}" }
            ComponentInitStatus.Success(componentName())
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "EventMessenger initialization failed with exception" }
            return ComponentInitStatus.Failure(componentName(), "Initialization failed with exception: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "EventMessenger"

        @Volatile
        private var instance: EventMessenger? = null

        @Volatile
        private var sharedExecutor: ExecutorService? = null

        /**
         * Create or get singleton instance.
         * Uses the given executor, or the shared executor if none is given.
         *
         * @suppress
         */
        fun create(executor: ExecutorService? = null): EventMessenger {
            // Double-checked locking over the volatile field. Once an instance exists, the
            // executor argument is ignored and the existing instance is returned.
            return instance ?: synchronized(this) {
                instance ?: EventMessenger(
                    executor ?: getOrCreateSharedExecutor()
                ).also { instance = it }
            }
        }

        /**
         * Get or create the shared single-thread delivery executor.
         */
        private fun getOrCreateSharedExecutor(): ExecutorService {
            return sharedExecutor ?: synchronized(this) {
                // One daemon thread, so tasks run one at a time in submission order and the thread
                // does not keep the process alive.
                sharedExecutor ?: Executors.newSingleThreadExecutor { runnable ->
                    Thread(runnable, "EventMessenger-Delivery").apply {
                        isDaemon = true
                        priority = Thread.NORM_PRIORITY
                    }
                }.also { sharedExecutor = it }
            }
        }

        /**
         * Safely shutdown executor with minimal timeout, forcing shutdown if tasks remain.
         */
        private fun shutdownExecutorSafely(executor: ExecutorService) {
            try {
                executor.shutdown()
                // Queued work gets only 10 ms. After that, shutdownNow interrupts the worker and
                // the still-queued deliveries are discarded, not run.
                if (!executor.awaitTermination(10, TimeUnit.MILLISECONDS)) {
                    val pendingTasks = executor.shutdownNow().size
                    SdkLogger.Unified.w(TAG) { "Executor forced shutdown with $pendingTasks pending tasks" }
                }
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "Error shutting down executor" }
                // Reached, for example, when awaitTermination is interrupted. The executor is
                // still forced down.
                executor.shutdownNow()
            }
        }
    }
}
