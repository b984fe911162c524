package app.image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : LifecycleDrawableTarget<ImageView>() {

    override fun getDrawable2(): Drawable? {
        return view.drawable
    }

    override fun showDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    /**
     * Targets are equal when they wrap the same ImageView. A new target for a view therefore
     * matches the old one, and hashCode uses the view to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewTarget && view == other.view)
    }

    override fun hashCode() = view.hashCode()
}
