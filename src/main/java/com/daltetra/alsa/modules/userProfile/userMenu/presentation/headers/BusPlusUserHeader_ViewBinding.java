/*
 * Binds the three views of a BusPlusUserHeader by id and clears them again. The constructor fills
 * the header's package-private fields from the source view, and unbind nulls them along with the
 * stored target.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class BusPlusUserHeader_ViewBinding implements Unbinder {
    private BusPlusUserHeader target;

    public BusPlusUserHeader_ViewBinding(BusPlusUserHeader target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.nameAvatarView = Utils.findRequiredViewAsType(source, R.id.nameAvatarView, "field 'nameAvatarView'", NameAvatarView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", AppCompatTextView.class);
        target.textPoints = Utils.findRequiredViewAsType(source, R.id.textPoints, "field 'textPoints'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BusPlusUserHeader target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameAvatarView = null;
        target.textName = null;
        target.textPoints = null;
    }
}
