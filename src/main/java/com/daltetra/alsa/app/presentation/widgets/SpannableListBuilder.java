/*
 * Builds SpannableStrings that bold, colour, make clickable or bullet parts of a text, resolving
 * colour resource ids through the stored context. Each public method finds a target substring by
 * its first occurrence via safeIndexOf and takes the end index from the target's length. It skips
 * the span when that end would pass the text's length. Clickable spans report the matched
 * sequence's position in the caller's array to an OnSpanClickListener. Each call starts from a new
 * SpannableString, so separate calls don't combine, except that boldWithClickSpans builds on
 * boldText.
 */
package com.daltetra.alsa.app.presentation.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class SpannableListBuilder {

    private final Context context;

    public SpannableListBuilder(Context context) {
        this.context = context;
    }

    private boolean containsText(CharSequence target, CharSequence text) {
        return String.valueOf(target).contains(text);
    }

    private int indexOfText(CharSequence target, CharSequence text) {
        return String.valueOf(target).indexOf(String.valueOf(text));
    }

    /**
     * Returns the first index of text in target, or 0 when it is absent, so callers then style the
     * first text.length() characters instead; for example "Total: 5" with "9" yields 0 and a span
     * over [0,1).
     */
    private int safeIndexOf(CharSequence target, CharSequence text) {
        if (containsText(target, text)) {
            return indexOfText(target, text);
        } else return 0;
    }

    /**
     * Colours [start, end) with the resolved colour and returns a new SpannableString; when end
     * passes the text length the copy is returned without a span.
     */
    private SpannableString applyColor(
            CharSequence text,
            int start,
            int end,
            @ColorRes int colorId
    ) {
        SpannableString stringBuilder = new SpannableString(text);
        if (end <= text.length()) {
            stringBuilder.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(context, colorId)
                    ),
                    start,
                    end,
                    0
            );

        }
        return stringBuilder;
    }

    /**
     * Shared loop behind buildColoredSpans and buildSpannableListStringClickable: with a listener
     * each sequence becomes a clickable span that reports its array index, otherwise it only gets
     * a foreground colour.
     */
    private SpannableString buildSpans(
            String totalText,
            String[] linkSequences,
            @Nullable
            OnSpanClickListener onClickListener,
            @ColorRes int color
    ) {
        int count = linkSequences.length;

        SpannableString string = new SpannableString(totalText);

        for (int i = 0; i < count; i++) {
            String sequence = linkSequences[i];
            int start = safeIndexOf(totalText, sequence);
            int end = start + sequence.length();
            // Skips a sequence only when it is absent and longer than the text, since a sequence
            // that is found always fits.
            if (end > totalText.length()) continue;

            if (onClickListener != null) {
                string = setClickSpan(string, start, end, color, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, onClickListener);
            } else {
                string.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(context, color)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return string;
    }

    /**
     * Attaches a ClickableSpan over [start, end) that passes i back to the listener, then returns
     * the same string it was given; i is the sequence's index in the caller's array, so repeated
     * sequences give overlapping spans with different indices.
     */
    private SpannableString setClickSpan(
            SpannableString string,
            int start,
            int end,
            @ColorRes int color,
            int i,
            int spanExclusiveExclusive,
            @NonNull OnSpanClickListener onClickListener
    ) {
        string.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(i);
                }
            }

            // Only the colour is set and the base implementation is not called, so the link shows
            // no default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(
                        ContextCompat.getColor(context, color)
                );
            }
        }, start, end, spanExclusiveExclusive);

        return string;
    }

    /**
     * Bolds the first occurrence of textToBold; for "Pay 5 now" and "5", start is 4 and end is 5,
     * so only the digit is bold.
     */
    public SpannableString boldText(String totalText, String textToBold) {
        int start = safeIndexOf(totalText, textToBold);
        int end = start + textToBold.length();

        SpannableString stringBuilder = new SpannableString(totalText);
        if (end <= totalText.length()) {
            stringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return stringBuilder;
    }

    /**
     * Same location rule as boldText, with a colour span added over the same range.
     */
    public SpannableString boldAndColor(
            String totalText,
            String textToBold,
            @ColorRes int color
    ) {
        int start = safeIndexOf(totalText, textToBold);
        int end = start + textToBold.length();

        SpannableString stringBuilder = new SpannableString(totalText);
        // The colour and bold spans are both skipped when end passes the length.
        if (end <= totalText.length()) {
            stringBuilder.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(context, color)
                    ),
                    start,
                    end,
                    0
            );
            stringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return stringBuilder;
    }

    /**
     * Bolds the first occurrence of each array element on its own; an element that appears several
     * times in the text is bolded only where it first occurs.
     */
    public SpannableString boldAll(String totalText, String[] textToBold) {
        SpannableString stringBuilder = new SpannableString(totalText);
        for (String str : textToBold) {
            int start = safeIndexOf(totalText, str);
            int end = start + str.length();
            if (end > totalText.length()) continue;

            stringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return stringBuilder;
    }

    /**
     * Like boldAll, with each range also coloured.
     */
    public SpannableString boldAndColorAll(
            String totalText,
            String[] textToBold,
            @ColorRes int color
    ) {
        SpannableString stringBuilder = new SpannableString(totalText);
        for (String str : textToBold) {
            int start = safeIndexOf(totalText, str);
            int end = start + str.length();
            if (end > totalText.length()) continue;
            stringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            stringBuilder.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(context, color)
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return stringBuilder;
    }

    /**
     * Colours every sequence without making it clickable, by passing a null listener to
     * buildSpans.
     */
    public SpannableString buildColoredSpans(
            String totalText,
            String[] linkSequences,
            @ColorRes int color
    ) {
        return buildSpans(totalText, linkSequences, null, color);
    }

    /**
     * Bolds sequenceToBold first, then adds clickable, coloured spans over each clickable sequence
     * on top of that bold string; the listener receives the sequence's position in
     * sequencesToBeClickable.
     */
    public SpannableString boldWithClickSpans(
            String totalText,
            String sequenceToBold,
            String[] sequencesToBeClickable,
            @ColorRes int color,
            @NonNull OnSpanClickListener onClickListener
    ) {
        int count = sequencesToBeClickable.length;
        SpannableString string = boldText(totalText, sequenceToBold);

        for (int i = 0; i < count; i++) {
            String sequence = sequencesToBeClickable[i];
            // Positions are looked up in totalText, which holds the same characters as the bolded
            // string, so the indices line up.
            int start = safeIndexOf(totalText, sequence);
            int end = start + sequence.length();
            if (end > totalText.length()) continue;

            if (onClickListener != null) {
                string = setClickSpan(string, start, end, color, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, onClickListener);
            } else {
                string.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(context, color)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return string;
    }

    /**
     * Clickable form of buildColoredSpans: the listener receives the index of the tapped sequence
     * in linkSequences.
     */
    public SpannableString buildSpannableListStringClickable(
            String totalText,
            String[] linkSequences,
            @ColorRes int color,
            @NonNull OnSpanClickListener onClickListener
    ) {
        return buildSpans(totalText, linkSequences, onClickListener, color);
    }

    /**
     * Colours the first occurrence of textToBold through applyColor, which leaves the text
     * unstyled when the range would run past its end.
     */
    public SpannableString colorText(
            CharSequence totalText,
            CharSequence textToBold,
            @ColorRes int color
    ) {
        int start = safeIndexOf(totalText, textToBold);
        int end = start + textToBold.length();
        return applyColor(totalText, start, end, color);
    }

    /**
     * The start text, then each item on a line of its own, marked with a bullet.
     */
    public SpannableString buildBulletList(String startText, String[] items) {
        StringBuilder text = new StringBuilder(startText);
        for (String item : items) {
            text.append('\n').append(item);
        }
        SpannableString string = new SpannableString(text);
        // Item text starts after startText plus one newline; for startText "Items:" and items "a",
        // "bc", the text is "Items:\na\nbc" and the bullets cover [7,8) and [9,11).
        int start = startText.length() + 1;
        for (String item : items) {
            string.setSpan(new BulletSpan(), start, start + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moves past this item and the newline that precedes the next one.
            start += item.length() + 1;
        }
        return string;
    }

    /**
     * Receives the index of the clicked sequence within the array passed to the builder method.
     */
    public interface OnSpanClickListener {
        void onClick(int i);
    }
}
