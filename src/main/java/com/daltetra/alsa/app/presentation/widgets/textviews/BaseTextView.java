/*
 * Deprecated abstract text view. Both constructors go through setup, which first makes the
 * background transparent and then passes the attributes to the subclass readAttributes. With the
 * one-argument constructor those attributes are null.
 */
package com.daltetra.alsa.app.presentation.widgets.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

@Deprecated
public abstract class BaseTextView extends AppCompatTextView {


    public BaseTextView(Context context) {
        super(context);
        init();
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }


    private void setup(AttributeSet attrs) {
        setTransparentBackground();
        readAttributes(attrs);
    }

    private void setTransparentBackground() {
        setBackgroundColor( ContextCompat.getColor(getContext(),android.R.color.transparent));
    }


    protected void setCustomFont(String assetPath) {
        Typeface customTypeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
        setTypeface(customTypeface);
    }

    /**
     * Must handle null attrs, which come from the one-argument constructor.
     */
    protected abstract void readAttributes(AttributeSet attrs);

    private void init() {
        setup(null);
    }
}
