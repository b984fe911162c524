/*
 * Full-width button with the red selector background, white text and the light font, applied
 * through the applyStyle hook that the base constructor calls after its default style.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class RedButton extends CustomButton {

    public RedButton(Context context) {
        super(context);
    }

    public RedButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected void applyStyle() {
        setCustomBackground(R.drawable.selector_background_button_red);
        setCustomTextColor(R.color.white);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_normal);
        // The font is loaded from assets on each construction, and createFromAsset throws if the
        // file is missing under assets/fonts.
        Typeface lightAlsaTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Light.otf");
        setTypeface(lightAlsaTypeFace);
    }

}
