/*
 * Declares the three dialog texts a provider resolves from an Android context.
 */
package app.labels2;

import android.content.Context;

public interface LabelProvider {
    String getTitle(Context context);
    String getMessage(Context context);
    String getButtonLabel(Context context);
}
