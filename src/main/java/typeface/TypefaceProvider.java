/*
 * Loads the bold font resource on the first getBoldTypeface call and keeps it, so later calls
 * return the same Typeface.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.daltetra.alsa.R;

/**
 * The app's bold font, loaded once from the font resources.
 */
public class TypefaceProvider {

    private final Context context;
    private Typeface boldTypeface;

    public TypefaceProvider(Context context) {
        this.context = context;
    }

    public Typeface getBoldTypeface() {
        // If getFont gives null, the field stays null and the next call tries the load again.
        if (boldTypeface == null) {
            boldTypeface = ResourcesCompat.getFont(context, R.font.alsa_bold);
        }
        return boldTypeface;
    }
}
