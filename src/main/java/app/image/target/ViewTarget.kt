package app.image.target

import android.view.View

/**
 * The out variance lets a ViewTarget<ImageView> be used where a ViewTarget<View> is expected.
 */
interface ViewTarget<out T : View> : TargetCallback {
    val view: T
}
