/*
 * Icon avatar for adding a passenger, with the passengers avatar background and a plus icon. The
 * style is applied in init after the parent's init, so it wins over any background or icon that
 * init sets.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.views;

import android.content.Context;
import android.util.AttributeSet;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;

public class NewPassengerAvatarView extends IconAvatarView {
    public NewPassengerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyStyle() {
        setBackgroundResource(R.drawable.background_avatar_passengers);
        setIcon(R.drawable.ic_plus);
    }

    @Override protected void init() {
        super.init();
        applyStyle();
    }
}
