/*
 * ButterKnife binding for LoginToolbarAvatarView: the constructor finds the nested icon avatar and
 * the label in the inflated layout and stores them on the target, and unbind sets both back to
 * null.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class LoginToolbarAvatarView_ViewBinding implements Unbinder {
    private LoginToolbarAvatarView target;

    @UiThread
    public LoginToolbarAvatarView_ViewBinding(LoginToolbarAvatarView target, View source) {
        this.target = target;

        // Throws, naming the field in its message, when the view with this id is missing or is not
        // an IconLoginAvatarView.
        target.iconAvatarView = Utils.findRequiredViewAsType(
                source,
                R.id.avatar_login_toolbar,
                "field 'iconAvatarView'",
                IconLoginAvatarView.class
        );
        target.textAvatar = Utils.findRequiredViewAsType(
                source,
                R.id.text_avatar,
                "field 'textAvatar'",
                AppCompatTextView.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginToolbarAvatarView target = this.target;

        // A binding can be cleared only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconAvatarView = null;
        target.textAvatar = null;
    }
}
