/*
 * Abstract base for borderless buttons. Both constructors call init, which first applies defaults
 * (text size from a dimension, one line, no all caps) and then calls the subclass initViews. That
 * order lets initViews override the defaults through the protected setters for size, background,
 * colour and drawables. attributeSet is set before init, so initViews can read it, but it is null
 * when the one-argument constructor was used.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

public abstract class BaseButton extends AppCompatButton {


    protected AttributeSet attributeSet;
    private final int defaultMaxLines = 1;

    private void applyDefaults() {
        setCustomTextSize(R.dimen.button_default_text_size);
        setCustomMaxLines(defaultMaxLines);
        setAllCaps(false);
    }

    protected abstract void initViews();
    private void setDrawables(int left, int top, int right, int bottom) {
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    private void init() {
        applyDefaults();
        initViews();
    }

    private int dimenToPixels(int dimen) {
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged. Any other value is read
        // as a dimension resource id.
        if ( dimen == RelativeLayout.LayoutParams.MATCH_PARENT || dimen == RelativeLayout.LayoutParams.WRAP_CONTENT) return dimen;

        int dimenValue = getResources().getDimensionPixelSize(dimen);
        // With COMPLEX_UNIT_PX the value comes back as given, so the result is the pixel size read
        // from the resource.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                dimenValue, getResources().getDisplayMetrics());
    }

    protected void setSize(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimenToPixels(width), dimenToPixels(height));
        setLayoutParams(params);
        // Min, exact and max height all get the same value, so the height is fixed.
        setMinHeight(params.height);
        setMinimumHeight(params.height);
        setHeight(params.height);
        setMaxHeight(params.height);
    }

    protected void setCustomBackground(int resourceBg) {
        setBackground(ContextCompat.getDrawable(getContext(), resourceBg));
    }

    protected void setCustomMaxLines(int maxLines) {
        setMaxLines(maxLines);
    }

    protected void setCustomTextColor(int colorRes) {
        setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public void setCustomTextSize(int dimenTextSize) {
        // getDimension already returns pixels, and COMPLEX_UNIT_PX keeps them from being scaled
        // again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenTextSize));
    }

    public void setCustomViewToLeft(int resourceCustomViewLeft) {
        // Each call sets all four compound drawables, so a left drawable clears a right one and
        // the other way round.
        setDrawables(resourceCustomViewLeft, 0, 0, 0);
    }

    public void setCustomViewToRight(int resourceCustomViewRight) {
        setDrawables(0, 0, resourceCustomViewRight, 0);
    }

    public BaseButton(Context context) {
        super(context, null, android.R.attr.borderlessButtonStyle);
        init();
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        this.attributeSet = attrs;
        init();
    }
}
