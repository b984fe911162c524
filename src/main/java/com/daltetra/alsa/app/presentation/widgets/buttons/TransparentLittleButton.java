/*
 * Smaller TransparentButton that keeps its colour, background and font and only lowers the height.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class TransparentLittleButton extends TransparentButton {

    public TransparentLittleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        // Called after super so the small height replaces the body height set there.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_small);
    }

    /**
     * Public override that just delegates to the parent.
     */
    @Override
    public void setCustomBackground(int resourceId) {
        super.setCustomBackground(resourceId);
    }
}
