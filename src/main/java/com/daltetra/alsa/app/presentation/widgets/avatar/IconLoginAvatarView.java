/*
 * Icon avatar variant that starts with the user menu icon and sets no background of its own,
 * keeping whatever the layout supplies. It can only be built with an attribute set. Its setupViews
 * creates, sizes and attaches the icon the same way IconAvatarView does.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import app.view.factories.ImageViewFactory;

public class IconLoginAvatarView extends BaseAvatarView {

    private ImageView iconView;

    public IconLoginAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setIcon(@DrawableRes int avatarIcon) {
        iconView.setImageDrawable(
                ContextCompat.getDrawable(
                        getContext(),
                        avatarIcon
                )
        );
    }

    private void setupIcon() {
        iconView = ImageViewFactory.createImageView(getContext(), R.drawable.ic_menu_user);

        if (iconView.getLayoutParams() != null) {
            iconView.getLayoutParams().height = resourceDimens.getDimensionPixels(R.dimen.radius_20);
            iconView.getLayoutParams().width = resourceDimens.getDimensionPixels(R.dimen.radius_20);
            iconView.requestLayout();
        }
    }

    private void attachIconView() {
        // Clears the circle first so the icon is its only child.
        viewCircleLayout.removeAllViews();
        viewCircleLayout.addView(iconView);
    }

    @Override
    protected void setupViews() {
        // Runs first so resourceDimens exists when the icon is sized.
        super.setupViews();
        setupIcon();
        attachIconView();
    }
}
