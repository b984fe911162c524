package app.image.target

import android.graphics.drawable.Drawable

/**
 * Every callback defaults to a no-op, so implementers override only the events they need.
 */
interface TargetCallback {


    fun onSuccess(result: Drawable?) { }

    fun onStart2(placeholder: Drawable?) { }

    fun onError(error: Drawable?) { }
}
