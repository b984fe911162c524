/*
 * Supplies generic informational dialog texts from string resources through one lazily created
 * shared instance.
 */
package app.labels2;

import android.content.Context;

import com.daltetra.alsa.R;

public class InfoLabelProvider implements LabelProvider {

    private static InfoLabelProvider instance = null;

    private InfoLabelProvider() {

    }
    
    public static InfoLabelProvider getInstance() {
        if (instance == null) {
            instance = new InfoLabelProvider();
        }
        return instance;
    }

    @Override
    public String getTitle(Context context) {
        // Same title resource that CustomLabelProvider falls back to when no title is set.
        return context.getString(R.string.error_generic_title);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.error_generic_message);
    }

    @Override
    public String getButtonLabel(Context context) {
        return context.getString(R.string.error_dialog_button);
    }
}
