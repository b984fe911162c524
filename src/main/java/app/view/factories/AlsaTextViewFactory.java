/*
 * Static helper that constructs an AlsaTextView for the given context and sets the supplied text
 * before returning it.
 */
package app.view.factories;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

public class AlsaTextViewFactory {

    public static AlsaTextView createAlsaTextView(Context context, String text) {
        AlsaTextView textView = newAlsaTextView(context);
        textView.setText(text);
        return textView;
    }

    private static AlsaTextView newAlsaTextView(Context context) {
        return new AlsaTextView(context);
    }

}
