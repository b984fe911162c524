/*
 * Placeholder avatar with a grey circle and a grey passenger icon, built only in code because it
 * has just a Context constructor. Its style is applied after the base setupViews runs.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.views;

import android.content.Context;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;

public class EmptyPassengerAvatarView extends IconAvatarView {
    public EmptyPassengerAvatarView(Context context) {
        super(context);
    }

    private void applyEmptyStyle() {
        setBackgroundResource(R.drawable.shape_bg_circle_grey_layout);
        setIcon(R.drawable.ic_pasajero_grey4);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        applyEmptyStyle();
    }
}
