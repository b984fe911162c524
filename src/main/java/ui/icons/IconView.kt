package ui.icons

import android.view.View

/**
 * A state icon that can be placed in an item's area.
 */
interface IconView {
    fun getView(): View
}
