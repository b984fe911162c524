package format

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView

/**
 * Strikes through the characters of the shown text from start (inclusive) to end (exclusive).
 */
fun TextView.strikeThrough(start: Int, end: Int) {
    val spannable = SpannableString(text)
    spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
