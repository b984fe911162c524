/*
 * Lifecycle owner that also exposes a SavedStateRegistry.
 */
package savedstate

import androidx.lifecycle.LifecycleOwner

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
