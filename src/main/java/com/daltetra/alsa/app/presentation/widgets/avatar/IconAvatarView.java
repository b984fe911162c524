/*
 * Avatar that shows a single icon in the circle over a gradient background. During construction
 * setupViews creates an image view with a default profile icon and sizes it to the radius_20
 * dimension. It then puts the icon in place of any existing circle content and sets the
 * background; setIcon later swaps the drawable.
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

public class IconAvatarView extends BaseAvatarView {

    private ImageView iconView;

    public IconAvatarView(Context context) {
        super(context);
    }

    public IconAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Works only after setupViews has created iconView, which happens during construction.
     */
    public void setIcon(@DrawableRes int avatarIcon) {
        iconView.setImageDrawable(
                ContextCompat.getDrawable(
                        getContext(),
                        avatarIcon
                )
        );
    }

    private void setupIcon() {
        iconView = ImageViewFactory.createImageView(getContext(), R.drawable.ic_avatar_profile);

        // The size is applied only when the factory gave the view layout params.
        if (iconView.getLayoutParams() != null) {
            iconView.getLayoutParams().height = resourceDimens.getDimensionPixels(R.dimen.radius_20);
            iconView.getLayoutParams().width = resourceDimens.getDimensionPixels(R.dimen.radius_20);
            iconView.requestLayout();
        }
    }

    private void attachIconView() {
        viewCircleLayout.removeAllViews();
        viewCircleLayout.addView(iconView);
    }

    @Override
    protected void setupViews() {
        // Must run first, since setupIcon reads the resourceDimens created there.
        super.setupViews();
        setupIcon();
        attachIconView();
        setBackgroundResource(R.drawable.shape_button_gradient_partial_background);
    }
}
