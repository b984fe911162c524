/*
 * Name avatar for a passenger, with the passengers avatar background and white text. The style is
 * applied in init after the parent's init, so it wins over any background or text color that init
 * sets.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.views;

import android.content.Context;
import android.util.AttributeSet;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class PassengerAvatarView extends NameAvatarView {

    public PassengerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyStyle() {
        setBackgroundResource(R.drawable.background_avatar_passengers);
        setTextColor(R.color.white);
    }

    @Override protected void init() {
        super.init();
        applyStyle();
    }
}
