/*
 * Label variant aligned to the end, with a fixed link color and text size resource, plus enable
 * and disable, which also dim it to half opacity.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars.components.base;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.daltetra.alsa.R;

public abstract class EndLabelView extends LabelView {

    // Constructor
    public EndLabelView(Context context) {
        super(context);
    }

    // UI
    private void setEndGravity() {
        setGravity(GravityCompat.END);
    }

    // Overrides
    @Override
    protected void init() {
        super.init();
        setEndGravity();
    }

    // Implements
    @Override
    public int getLabelColor() {
        return R.color.color_color_link;
    }

    @Override
    public int getDimenTextSize() {
        return R.dimen.dimen_text_size_2;
    }

    // Public
    public void disable() {
        setEnabled(false);
        setAlpha(0.5f);
    }

    public void enable() {
        setEnabled(true);
        setAlpha(1.0f);
    }
}
