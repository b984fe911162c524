/*
 * Wraps a Context so callers can load drawables by resource id through ContextCompat.getDrawable,
 * which handles differences between API levels.
 */
package app.view.factories;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ContextDrawableProvider {

    private Context context;

    public ContextDrawableProvider(Context context) {
        this.context = context;
    }

    public Drawable loadDrawable(int resourceId) {
        return ContextCompat.getDrawable(context, resourceId);
    }
}
