/*
 * Profile-menu header that identifies a user by email only. It inflates its own layout, sets the
 * avatar to a fixed user icon during setup, and setEmail writes the given text into the email
 * view.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;

public class SoftUserHeader extends BaseCustomView {

    @BindView(R.id.iconAvatarView)
    IconAvatarView iconAvatarView;
    @BindView(R.id.textEmail)
    AppCompatTextView textEmail;

    public SoftUserHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.view_user_profile_soft_header;
    }

    @Override
    protected void setupViews() {
        iconAvatarView.setIcon(R.drawable.ic_user);
    }

    public void setEmail(String email) {
        textEmail.setText(email);
    }
}
