package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import command.ImageLoadListener

abstract class LifecycleDrawableTarget<T : View> : ViewTarget<T>, ImageLoadListener, DefaultLifecycleObserver {

    /**
     * True only between the owner's onStart and onStop; it stays false until onStart arrives.
     */
    private var started: Boolean = false

    abstract fun getDrawable2(): Drawable?
    abstract fun showDrawable(drawable: Drawable?)

    override fun onSuccess(result: Drawable?) {
        setDrawable(result)
    }

    override fun onStart2(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    protected fun updateAnimation() {
        // Null or non-animatable drawables have nothing to start or stop.
        val mViewIcon = getDrawable2() as? Animatable? ?: return
        if (started) {
            mViewIcon.start()
        } else {
            mViewIcon.stop()
        }
    }

    /**
     * Stops the outgoing drawable first so an animation no longer shown is not left running. The
     * new drawable then starts or stays stopped to match the lifecycle state.
     */
    protected fun setDrawable(drawable: Drawable?) {
        (getDrawable2() as? Animatable?)?.stop()

        showDrawable(drawable)
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

}
