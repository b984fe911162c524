/*
 * Border button variant that swaps the white border for an orange one at the same height.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltetra.alsa.R;

public class TransparentWithOrangeBorderButton extends TransparentWithBorderButton {

    public TransparentWithOrangeBorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyStyle() {
        // super is not called, so the white-border background is never applied first, and the
        // height has to be restated here.
        setCustomBackground(R.drawable.selector_background_button_transparent_with_orange_border);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_reactivate);
    }
}
