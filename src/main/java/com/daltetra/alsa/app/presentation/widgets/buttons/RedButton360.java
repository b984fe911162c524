/*
 * Full-width button in the 360 style, with the 360 red selector, white_360 text, the regular font,
 * larger text and no padding.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class RedButton360 extends CustomButton {
    public RedButton360(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyStyle() {
        setCustomBackground(R.drawable.selector_background_button_360);
        setCustomTextColor(R.color.white_360);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_360);
        Typeface regularAlsaTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Regular.otf");
        setTypeface(regularAlsaTypeFace);
        // Replaces the text_normal size that the base default style set before this hook ran.
        setCustomTextSize(R.dimen.text_normal_big);
        // Padding is cleared to zero on all sides, unlike the 8dp used by the bordered 360 button.
        setPaddingDp(0, 0, 0, 0);
        setAllCaps(false);
    }
}
