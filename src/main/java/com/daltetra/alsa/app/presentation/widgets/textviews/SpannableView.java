/*
 * Text view that shows two texts styled by a SpannableListBuilder, with colors and texts held in a
 * TextStyleAttributes loaded from the SPANNABLE_VIEW styleable. Construction creates the builder,
 * loads the style from XML, then calls refresh, which redraws only when the style reports itself
 * valid. The setters named Full and Spannable change the secondary and primary style fields
 * respectively and refresh. setSpannableText, setFormattedRes, setFormattedText and setLinkText
 * set text directly without touching the style, so a later style setter replaces that text
 * whenever the style is valid.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import app.res.StyleableIds;
import ui.style.TextStyleAttributes;
import com.daltetra.mcmsdk.utils.Log;

public class SpannableView extends AppCompatTextView {

    private TextStyleAttributes style;
    private SpannableListBuilder spanBuilder;
    /**
     * Stored before init because loadStyle reads it.
     */
    private AttributeSet attrs;

    public SpannableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init();
    }

    private SpannableString buildSpannable() {
        // secondaryText, primaryText and primaryColor go to colorText in that order;
        // secondaryColor is applied separately as the base text color in applyText.
        return spanBuilder.colorText(style.secondaryText, style.primaryText, style.primaryColor);
    }

    private void refresh() {
        if (style.isValid()) {
            applyText();
        }
    }

    private void createSpanBuilder() {
        spanBuilder = new SpannableListBuilder(getContext());
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    private void loadStyle() {
        TypedArray a = null;
        try {
            a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, StyleableIds.SPANNABLE_VIEW, 0, 0);
            style = new TextStyleAttributes(a);
        } catch (Exception e) {
            Log.e("obtainViewModel", e.toString());
        } finally {
            if (a != null)
                a.recycle();
        }
    }

    private void applyText() {
        setTextColor(style.secondaryColor);
        setText(buildSpannable());
    }

    private void init() {
        // The builder must exist before refresh, because refresh can call applyText, which uses
        // it.
        createSpanBuilder();
        loadStyle();

        refresh();
    }

    public void setSpannableText(String fullText, String spannableText) {
        setText(spanBuilder.boldText(fullText, spannableText));
    }

    public void setFormattedRes(int res,String... formatArgs) {
        // res is formatted with formatArgs, and the same args go to boldAndColorAll together with
        // primaryColor; the base color comes from secondaryColor.
        setTextColor(style.secondaryColor);
        String builded = getContext().getString(res, formatArgs);
        setText(spanBuilder.boldAndColorAll(builded, formatArgs, style.primaryColor));
    }

    public void setFormattedText(String formatted,String... formatArgs) {
        setTextColor(style.secondaryColor);
        setText(spanBuilder.boldAndColorAll(formatted, formatArgs, style.primaryColor));
    }

    public void setColorFull(@ColorInt int color) {
        // Full refers to the secondary style fields, Spannable to the primary ones.
        style.secondaryColor = color;
        refresh();
    }

    public void setColorSpannable(@ColorInt int color) {
        style.primaryColor = color;
        refresh();
    }

    public void setTextFull(@StringRes int resId) {
        style.secondaryText = getContext().getText(resId);
        refresh();
    }

    public void setTextSpannable(@StringRes int resId) {
        style.primaryText = getContext().getText(resId);
        refresh();
    }

    public void setTextFull(String secondaryText) {
        style.secondaryText = secondaryText;
        refresh();
    }

    public void setTextSpannable(String primaryText) {
        style.primaryText = primaryText;
        refresh();
    }

    /**
     * Shows text as one tappable link to the URL held in urlRes. Leaves style untouched.
     */
    public void setLinkText(@StringRes int urlRes, String text) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new URLSpan(getContext().getString(urlRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(link);
        // Without LinkMovementMethod the URLSpan is drawn but taps on it are not dispatched.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
