/*
 * Assigns PeopleDiaryViewHolder's view fields from a row view and clears them on unbind. The
 * constructor looks up each id in source and casts it to the field's type. A missing id or a wrong
 * type makes the lookup throw. unbind works only once: it drops the target first, so a second call
 * throws instead of clearing twice.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.passenger.holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.form.views.PassengerAvatarView;

public class PeopleDiaryViewHolder_ViewBinding implements Unbinder {
    private PeopleDiaryViewHolder target;

    public PeopleDiaryViewHolder_ViewBinding(PeopleDiaryViewHolder target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.viewAvatarUser, "field 'avatarView'", PassengerAvatarView.class);
        target.viewNameUser = Utils.findRequiredViewAsType(source, R.id.viewNameUser, "field 'viewNameUser'", AppCompatTextView.class);
        // The marker field is a plain View, so this lookup needs no cast.
        target.viewMarkerPassengerSelected = Utils.findRequiredView(source, R.id.viewMarkerPassenger, "field 'viewMarkerPassengerSelected'");
        target.viewItemPassenger = Utils.findRequiredViewAsType(source, R.id.viewItemPassenger, "field 'viewItemPassenger'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PeopleDiaryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.viewNameUser = null;
        target.viewMarkerPassengerSelected = null;
        target.viewItemPassenger = null;
    }
}
