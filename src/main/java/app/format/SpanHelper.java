/*
 * Shrinks the end of a string to 70% text size for display.
 */
package app.format;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

public class SpanHelper {
    private static int offset = 1;

    public static SpannableString makeSmallSuffix(String text) {
        SpannableString textToFormat = new SpannableString(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
        // The span covers the last 3 + offset characters. For "12,50€" (length 6), start is 2, so
        // "50€" and the comma before it are shrunk.
        int start = text.length()-(3+offset);
        int end = text.length();
        textToFormat.setSpan(sizeSpan, start, end, 0);
        return textToFormat;
    }
}
