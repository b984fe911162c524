/*
 * Wires four optional views of a JalraVikUserHeader's layout into its fields when constructed, and
 * clears them again on unbind. Unbind works once per binding: the stored target is nulled, so a
 * second call throws.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public final class JalraVikUserHeader_ViewBinding implements Unbinder {
    private JalraVikUserHeader target;

    public JalraVikUserHeader_ViewBinding(JalraVikUserHeader target, View source) {
        this.target = target;
        View optionalVs = source;
        // An optional lookup leaves the field null when the layout has no view with that id
        // instead of failing, so the header has to cope with a missing avatar or text view.
        target.iconAvatarView = Utils.findOptionalViewAsType(optionalVs, R.id.iconAvatarView, "field 'iconAvatarView'", ImageView.class);
        target.textLevel = Utils.findOptionalViewAsType(optionalVs, R.id.textLevel, "field 'textLevel'", AppCompatTextView.class);
        target.textName = Utils.findOptionalViewAsType(optionalVs, R.id.textName, "field 'textName'", AppCompatTextView.class);
        target.textCard = Utils.findOptionalViewAsType(optionalVs, R.id.textCard, "field 'textCard'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        JalraVikUserHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iconAvatarView = null;
        target.textLevel = null;
        target.textName = null;
        target.textCard = null;
    }
}
