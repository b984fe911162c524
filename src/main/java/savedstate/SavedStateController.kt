/*
 * Wraps one SavedStateRegistryImpl, exposing it as a SavedStateRegistry and forwarding attach,
 * restore and save calls to it. The constructor is private, so create is the only way to build
 * one. create gives the impl a callback that adds a Recreator observer to the owner's lifecycle.
 */
package savedstate

import android.os.Bundle
import registry.SavedStateRegistryImpl

class SavedStateController private constructor(private val impl: SavedStateRegistryImpl) {
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry(impl)

    fun performAttach() {
        impl.performAttach()
    }

    fun performRestore(savedState: Bundle?) {
        impl.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        impl.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(
                SavedStateRegistryImpl(owner = owner) {
                    addRecreator(owner)
                }
            )
        }

        private fun addRecreator(owner: SavedStateOwner) {
            owner.lifecycle.addObserver(Recreator(owner))
        }
    }
}
