package app.format

import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan

/**
 * Utility object for converting HTML strings to formatted Spannable strings.
 *
 * Trims leading/trailing newlines from the parsed text, and applies text alignment
 * and margin styles via AlignmentSpan and newline appending.
 *
 * @see Html.fromHtml
 */
object HtmlSpanner {

    /**
     * Applies text alignment and margin styles to the spannable based on inline CSS
     * found in the original HTML string.
     *
     * @param html The original HTML string (used to detect style attributes).
     * @param spannable The SpannableStringBuilder to apply styles to.
     */
    private fun applyAlignment(html: String, spannable: SpannableStringBuilder) {
        // Lowercasing makes the checks case-insensitive, but each substring must still match
        // exactly, including its spacing.
        val htmlLower = html.lowercase()
        // The first match wins, so center beats right and left when several appear anywhere in the
        // HTML. One span covers the whole text.
        when {
            htmlLower.contains("text-align:center") -> {
                spannable.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // ALIGN_OPPOSITE renders as right alignment in left-to-right text.
            htmlLower.contains("text-align:right") -> {
                spannable.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                    0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            htmlLower.contains("text-align:left") -> {
                spannable.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Append a newline when a non-zero margin-bottom is present
        if (!htmlLower.contains("margin-bottom:0") && htmlLower.contains("margin-bottom")) {
            // The span was set before this append and is exclusive at its end, so it does not grow
            // to cover the newline.
            spannable.append("\n")
        }
    }

    /**
     * Converts an HTML string to a SpannableStringBuilder, trimming leading/trailing
     * newlines and applying alignment.
     *
     * @param html The HTML string to format.
     * @return A SpannableStringBuilder with styled text.
     */
    fun toSpannable(html: String): SpannableStringBuilder {
        // Legacy mode separates block elements with blank lines, which is why the ends are trimmed
        // below.
        val spanned: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(spanned)

        // Remove leading newlines
        while (spannable.startsWith("\n")) {
            // This removes one character per pass. On empty text the loop stops because startsWith
            // is false.
            spannable.delete(0, 1)
        }

        // Remove trailing newlines
        while (spannable.endsWith("\n")) {
            spannable.delete(spannable.length - 1, spannable.length)
        }

        // Alignment runs after trimming, so its appended newline survives and the span covers only
        // the trimmed text.
        applyAlignment(html, spannable)

        return spannable
    }
}
