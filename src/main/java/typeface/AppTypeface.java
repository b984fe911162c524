/*
 * Loads the regular font resource on the first getTypeface call and keeps it, so later calls
 * return the same Typeface.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.daltetra.alsa.R;

/**
 * The app's regular font, loaded once from the font resources.
 */
public class AppTypeface {

    private final Context context;
    private Typeface typeface;

    public AppTypeface(Context context) {
        this.context = context;
    }

    public Typeface getTypeface() {
        // If getFont gives null, the field stays null and the next call tries again.
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, R.font.alsa_regular);
        }
        return typeface;
    }
}
