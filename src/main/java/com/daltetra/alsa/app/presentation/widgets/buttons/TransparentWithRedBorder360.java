/*
 * Full-width 360-style button with a red-bordered transparent selector, red_little_360 text, the
 * semi-bold font and the small height.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.daltetra.alsa.R;

public class TransparentWithRedBorder360 extends CustomButton {
    public TransparentWithRedBorder360(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyStyle() {
        setCustomBackground(R.drawable.selector_background_button_transparent_with_red_border_360);
        setCustomTextColor(R.color.red_little_360);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_small);
        Typeface bebas_secondary = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-SemiBold.otf");
        setTypeface(bebas_secondary);
        // Overrides the text_normal size that the base default style applied.
        setCustomTextSize(R.dimen.text_normal_big);
        // Keeps 8dp on every side, converted to pixels for the screen density, unlike the zero
        // padding of the other 360 buttons.
        setPaddingDp(8, 8, 8, 8);
        setAllCaps(false);
    }
}
