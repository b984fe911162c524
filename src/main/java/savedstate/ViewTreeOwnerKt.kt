package savedstate

import android.view.View

/**
 * Sets the [SavedStateOwner] of the given [View].
 *
 * @param owner SavedStateOwner to set
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
    // Passing null stores null under this tag, which clears any owner set earlier.
    setTag(SavedStateIds.view_tree_saved_state_registry_owner, owner)
}
