/*
 * Supplies fixed error-dialog texts from string resources through one lazily created shared
 * instance.
 */
package app.labels2;

import android.content.Context;

import com.daltetra.alsa.R;

public class ErrorLabelProvider implements LabelProvider {

    private static ErrorLabelProvider instance = null;

    private ErrorLabelProvider() {

    }

    public static ErrorLabelProvider getInstance() {
        // Created on the first call and reused afterwards; the instance holds no fields, so
        // sharing it does not change results.
        if (instance == null) {
            instance = new ErrorLabelProvider();
        }
        return instance;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.error_title);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.error_message);
    }

    @Override
    public String getButtonLabel(Context context) {
        return context.getString(R.string.error_dialog_button);
    }

}
