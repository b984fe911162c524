/*
 * Fills the icon avatar and email fields of a SoftUserHeader from a source view, using ButterKnife
 * lookups that throw on a missing id or a wrong type. unbind nulls those fields. It clears the
 * stored target first, so a second unbind throws IllegalStateException.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;

public class SoftUserHeader_ViewBinding implements Unbinder {
    private SoftUserHeader target;

    public SoftUserHeader_ViewBinding(SoftUserHeader target, View source) {
        this.target = target;

        target.iconAvatarView = Utils.findRequiredViewAsType(source, R.id.iconAvatarView, "field 'iconAvatarView'", IconAvatarView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SoftUserHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconAvatarView = null;
        target.textEmail = null;
    }
}
