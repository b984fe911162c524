/*
 * Base for avatar widgets built on the avatar_profile layout: the bound inner circle container
 * holds the avatar content and receives background changes. The circle's background alpha follows
 * the enabled state, using two integer resources. setupViews creates the ResourceDimens helper
 * that subclasses use for pixel sizes, so subclasses must call super.setupViews before they use
 * it.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;

import app.resources.ResourceDimens;

public abstract class BaseAvatarView extends BaseCustomView implements AvatarView {

    @BindView(R.id.frameLayout_profile_avatarView)
    protected ViewGroup viewCircleLayout;

    /**
     * Read by subclasses through getDimensionPixels; null until setupViews runs.
     */
    protected ResourceDimens resourceDimens;

    public BaseAvatarView(Context context) {
        super(context);
        init();
    }

    public BaseAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Alpha changes only when the circle has a background drawable; without one nothing happens.
     */
    private void setDisabledAlpha() {
        if (viewCircleLayout.getBackground() != null) {
            viewCircleLayout.getBackground().setAlpha(
                    getContext().getResources().getInteger(R.integer.disabled_avatar_circle_alpha)
            );
        }
    }

    private void setEnabledAlpha() {
        if (viewCircleLayout.getBackground() != null) {
            viewCircleLayout.getBackground().setAlpha(
                    getContext().getResources().getInteger(R.integer.avatar_circle_alpha)
            );
        }
    }

    private void setCircleEnabled(boolean enabled) {
        if (enabled) {
            setEnabledAlpha();
        } else {
            setDisabledAlpha();
        }
    }

    @Override
    protected void setupViews() {
        resourceDimens = new ResourceDimens(getContext());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.avatar_profile;
    }

    /**
     * Sends the background to the inner circle instead of this view; before binding the field is
     * null and the call is ignored.
     */
    @Override
    public void setBackgroundResource(int resId) {
        if (viewCircleLayout != null) {
            viewCircleLayout.setBackgroundResource(resId);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setCircleEnabled(enabled);
    }
}
