/*
 * Avatar drawn on a blue circle background with a white plus icon. setupViews runs the base setup
 * first and then applies this style, so these two settings come after any the base setup makes.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.views;

import android.content.Context;
import android.util.AttributeSet;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;

public class NewPassengerAvatarView extends IconAvatarView {
    public NewPassengerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyNewStyle() {
        setBackgroundResource(R.drawable.shape_bg_circle_blue_layout);
        setIcon(R.drawable.ic_add_white);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        applyNewStyle();
    }
}
