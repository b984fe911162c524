/*
 * Supplies dialog texts from one shared instance whose message and title can be overridden,
 * falling back to string resources for values left unset.
 */
package app.labels2;

import android.content.Context;

import com.daltetra.alsa.R;

public class CustomLabelProvider implements LabelProvider {
    private static CustomLabelProvider instance = null;
    private String customMessage, cachedTitle;
    private CustomLabelProvider() {

    }

    public static CustomLabelProvider getInstance() {
        if (instance == null) {
            instance = new CustomLabelProvider();
        }
        return instance;
    }

    /**
     * Overwrites both fields on the shared instance, so the values apply to every holder of it
     * until the next call; passing null restores the resource fallbacks.
     */
    public static CustomLabelProvider getCustomInstance(String message, String title) {
        if (instance == null) {
            instance = new CustomLabelProvider();
        }
        instance.customMessage = message;
        instance.cachedTitle = title;
        return instance;
    }

    @Override
    public String getTitle(Context context) {
        // The resolved resource title is stored in the field, so later calls reuse it.
        if (cachedTitle == null) {
            cachedTitle = context.getString(R.string.error_generic_title);
        }
        return cachedTitle;
    }

    @Override
    public String getMessage(Context context) {
        // Both null and empty messages fall back to the default resource.
        return customMessage != null && !customMessage.isEmpty() ? customMessage : context.getString(R.string.error_default_message);
    }

    @Override
    public String getButtonLabel(Context context) {
        return context.getString(R.string.error_dialog_button);
    }
}
