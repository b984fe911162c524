package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds saved state values and writes them to a [Bundle] through [savedStateProvider].
 */
class SavedStateHolder constructor(initialState : Map<String, Any?> = mapOf() ) {

    /**
     * Starts as a copy of initialState, so later puts never write into the caller's map.
     */
    private val state: MutableMap<String, Any?> = initialState.toMutableMap()
    private val stateProviders: MutableMap<String, SavedStateRegistry.SavedStateProvider> =
        mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val flows: MutableMap<String,  MutableStateFlow<Any?>> = mutableMapOf()
    private val pendingFlows: MutableMap<String,  MutableStateFlow<Any?>> = mutableMapOf()

    /**
     * Return self [savedStateProvider] can be used with [SavedStateRegistry.registerSavedStateProvider]
     */
    val savedStateProvider: SavedStateRegistry.SavedStateProvider =
        SavedStateRegistry.SavedStateProvider {
            saveStateToBundle(this)
        }

    /**
     * Associate a given value with the [key] and update the flows registered for that key.
     */
    fun <T> putValue(key: String, value: T?) {
        state[key] = value
        // A key with no registered flow is still kept in state, so it reaches the next saved
        // Bundle.
        flows[key]?.value = value
        pendingFlows[key]?.value = value
    }

    private fun saveStateToBundle(holder: SavedStateHolder): Bundle {
        // Iterate over copies of the registered flows and providers
        holder.pendingFlows.toMap().forEach { (key: String, f: MutableStateFlow<Any?>) ->
            holder.putValue(key, f.value)
        }

        // Copied first so a provider that registers or removes providers while saving cannot break
        // this loop.
        holder.stateProviders.toMap().forEach { (key: String, pr: SavedStateRegistry.SavedStateProvider) ->
            holder.putValue(key, pr.saveState())
        }

        // Null values are allowed; bundleOf throws IllegalArgumentException for a value type a
        // Bundle cannot hold.
        return bundleOf(*holder.state.map { (key, value) ->
            key to
                    value
        }.toTypedArray())
    }
}
