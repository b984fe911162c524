/*
 * Binds the name avatar and name text of a RegisterUserHeader from its root view and nulls them on
 * unbind. Both are optional lookups, so each yields null when its id is absent from the layout.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public final class RegisterUserHeader_ViewBinding implements Unbinder {
    private RegisterUserHeader target;

    public RegisterUserHeader_ViewBinding(RegisterUserHeader target, View source) {
        this.target = target;
        View optionalVs = source;
        target.nameAvatarView = Utils.findOptionalViewAsType(optionalVs, R.id.nameAvatarView, "field 'nameAvatarView'", NameAvatarView.class);
        target.textName = Utils.findOptionalViewAsType(optionalVs, R.id.textName, "field 'textName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before the views are, so a repeated unbind
        // reaches the null check and throws rather than passing silently.
        RegisterUserHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.nameAvatarView = null;
        target.textName = null;
    }
}
