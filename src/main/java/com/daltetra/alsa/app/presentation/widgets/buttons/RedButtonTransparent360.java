/*
 * Transparent counterpart of the 360 red button, with the same size, font, text size and zero
 * padding but a transparent selector and red_360 text.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class RedButtonTransparent360 extends CustomButton {
    public RedButtonTransparent360(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyStyle() {
        setCustomBackground(R.drawable.selector_background_button_transparent_360);
        setCustomTextColor(R.color.red_360);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_360);
        Typeface regularAlsaTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Regular.otf");
        setTypeface(regularAlsaTypeFace);
        // Overrides the text_normal size the base default style already applied, so the larger
        // size wins.
        setCustomTextSize(R.dimen.text_normal_big);
        setPaddingDp(0, 0, 0, 0);
        setAllCaps(false);
    }
}
