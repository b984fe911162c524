/*
 * Supplies generic warning dialog texts from string resources through one lazily created shared
 * instance.
 */
package app.labels2;

import android.content.Context;

import com.daltetra.alsa.R;

public class WarningLabelProvider implements LabelProvider{

    private static WarningLabelProvider instance = null;

    private WarningLabelProvider() {

    }

    public static WarningLabelProvider getInstance() {
        if (instance == null) {
            instance = new WarningLabelProvider();
        }
        return instance;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.warning_generic_title);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.warning_generic_message);
    }

    @Override
    public String getButtonLabel(Context context) {
        // The button label resource is shared with the error, info and custom providers.
        return context.getString(R.string.error_dialog_button);
    }
}
