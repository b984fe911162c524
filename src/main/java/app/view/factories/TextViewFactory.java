/*
 * Creates a TextView and applies a fixed text appearance style through the two-argument
 * setTextAppearance.
 */
package app.view.factories;

import android.content.Context;
import android.widget.TextView;

public class TextViewFactory {

    public static TextView createTextView(Context context) {
        final TextView textView = new TextView(context);
        textView.setTextAppearance(context, 2132017960);
        return textView;

    }
}
