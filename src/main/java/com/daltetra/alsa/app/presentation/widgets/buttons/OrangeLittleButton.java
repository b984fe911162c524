/*
 * Red button variant that keeps all of RedButton's style and only lowers its height.
 */
package com.daltetra.alsa.app.presentation.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltetra.alsa.R;

public class OrangeLittleButton extends RedButton {

    public OrangeLittleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        // Runs after super so this small height replaces the normal height RedButton set, while
        // the width stays MATCH_PARENT.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, R.dimen.button_size_height_small);
    }
}
