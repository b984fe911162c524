/*
 * Border button variant with a red-bordered selector at the reactivate height.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltetra.alsa.R;

public class WhiteWithRedBorderButton extends TransparentWithBorderButton {

    public WhiteWithRedBorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyStyle() {
        // super.applyStyle is skipped, so only this background is ever set.
        setCustomBackground(R.drawable.selector_background_button_transparent_with_red_border);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_reactivate);
    }
}
