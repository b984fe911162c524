/*
 * Full-width transparent button with a white-border selector at the reactivate height, keeping the
 * base default text style.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltetra.alsa.R;

public class TransparentWithBorderButton extends CustomButton {

    public TransparentWithBorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses override this without calling super, so each one sets its own background and
     * height.
     */
    @Override
    protected void applyStyle() {
        setCustomBackground(R.drawable.selector_background_button_transparent_with_white_border);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_reactivate);
    }
}
