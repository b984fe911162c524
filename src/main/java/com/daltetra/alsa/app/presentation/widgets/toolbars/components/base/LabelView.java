/*
 * Text view base for toolbar labels that configures itself in the constructor from five abstract
 * getters: text resource, text size dimension, color resource, asset font path and gravity.
 * applyLayout turns each of these into a setting, and init can be overridden, as EndLabelView
 * does, to adjust the result.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources.ResourceDimens;

public abstract class LabelView extends AppCompatTextView {

    protected ResourceDimens dimens;

    // Constructor
    public LabelView(Context context) {
        super(context);
        init();
    }

    // Init
    private void initDimens() {
        dimens = new ResourceDimens(getContext());
    }


    // Components Settings
    private void applyLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // A label id of 0 leaves the text unset, through the check in setLabel(int).
        setLabel(getLabel());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getDimensionPixels(getDimenTextSize()));
        // getLabelColor must return a color resource id, not a color value, since it is resolved
        // with ContextCompat.getColor.
        setTextColor(ContextCompat.getColor(getContext(), getLabelColor()));
        // An empty path keeps the default typeface; any other value is loaded as an asset font.
        if (!getStyle().isEmpty()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), getStyle()));
        }
        setGravity(getAlignment());
    }

    protected void init() {
        initDimens();
        applyLayout();
    }

    public void setLabel(int label) {
        if (label != 0)
            setText(label);
    }

    // Behaviours
    public void setLabel(CharSequence format) {
        setText(format);
    }

    // Abstracts
    public abstract int getDimenTextSize();

    public abstract String getStyle();

    public abstract int getLabelColor();

    public abstract int getLabel();

    public abstract int getAlignment();
}
