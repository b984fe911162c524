/*
 * Name avatar drawn on a blue circle with white text. setupViews runs the base setup first and
 * then applies this style, so it overrides any background or text color set earlier.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.views;

import android.content.Context;
import android.util.AttributeSet;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class PassengerAvatarView extends NameAvatarView {
    public PassengerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyStyle() {
        setBackgroundResource(R.drawable.shape_bg_circle_blue_layout);
        setTextColor(R.color.white);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        applyStyle();
    }
}
