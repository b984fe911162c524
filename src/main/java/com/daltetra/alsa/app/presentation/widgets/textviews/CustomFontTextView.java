/*
 * Abstract text view base that makes the background transparent and then hands the inflation
 * attributes to the subclass's applyAttributes, all during construction. Subclasses pick a font
 * there and apply it through setCustomFont, which loads a typeface from an asset path.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public abstract class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        init();
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    private void applyBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    private void init() {
        // Passing null tells applyAttributes there is no XML to read.
        setup(null);
    }

    private void setup(AttributeSet attrs) {
        applyBackground();
        applyAttributes(attrs);
    }

    /**
     * Called from the constructor before subclass field initializers run, so implementations must
     * not depend on their own instance fields; attrs is null for the one-argument constructor.
     */
    protected abstract void applyAttributes(AttributeSet attrs);

    protected void setCustomFont(String customFont){
        // Builds a new Typeface from the asset on every call; nothing is cached.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), customFont);
        setTypeface(tf);
    }

}
