/*
 * Toolbar widget that pairs an IconLoginAvatarView with a text label from the avatar_login_toolbar
 * layout; setupViews sets the user icon once the nested views are bound, and setTextAvatar updates
 * the label.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;

public class LoginToolbarAvatarView extends BaseCustomView {

    @BindView(R.id.avatar_login_toolbar)
    IconLoginAvatarView iconAvatarView;

    @BindView(R.id.text_avatar)
    AppCompatTextView textAvatar;

    public LoginToolbarAvatarView(Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        iconAvatarView.setIcon(R.drawable.ic_menu_user);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.avatar_login_toolbar;
    }

    public void setTextAvatar(String text) {
        textAvatar.setText(text);
    }
}
