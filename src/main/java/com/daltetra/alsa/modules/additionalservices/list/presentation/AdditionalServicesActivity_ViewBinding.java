/*
 * Fills the activity's @BindView fields from the inflated view and wires the edit-passenger icon's
 * click to onClickEditPassenger. The constructor calls super first, so the base activity's
 * bindings exist before these are set. Each lookup fails with an exception if the id is missing
 * from the layout or has the wrong view type. unbind reverses every assignment and may run only
 * once.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ChangeSeatsView;

public class AdditionalServicesActivity_ViewBinding extends DorreFenActivity_ViewBinding {

    private AdditionalServicesActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View imgEditPassengerView;

    public AdditionalServicesActivity_ViewBinding(final AdditionalServicesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerAdditionalServices = Utils.findRequiredViewAsType(source, R.id.recycler_additional_services, "field 'recyclerAdditionalServices'", RecyclerView.class);
        target.passengerView = Utils.findRequiredViewAsType(source, R.id.view_passenger, "field 'passengerView'", ConstraintLayout.class);
        target.avatarPassenger = Utils.findRequiredViewAsType(source, R.id.avatar_widget, "field 'avatarPassenger'", NameAvatarView.class);
        target.labelNameSurname = Utils.findRequiredViewAsType(source, R.id.label_name_surname, "field 'labelNameSurname'", TextView.class);
        target.labelDocumentIdentity = Utils.findRequiredViewAsType(source, R.id.label_document_identity, "field 'labelDocumentIdentity'", TextView.class);
        target.labelInfoDtos = Utils.findRequiredViewAsType(source, R.id.label_info_dtos, "field 'labelInfoDtos'", TextView.class);
        // One lookup serves both the field and the click method, so the view is cast separately
        // afterwards.
        View view = Utils.findRequiredView(source, R.id.img_edit_passenger, "field 'imgEditPassenger' and method 'onClickEditPassenger'");
        target.imgEditPassenger = Utils.castView(view, R.id.img_edit_passenger, "field 'imgEditPassenger'", ImageView.class);

        this.imgEditPassengerView = view;

        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread re-enables it, so a fast double tap opens passenger editing only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditPassenger();
            }
        });

        target.viewChangeSeats = Utils.findRequiredViewAsType(source, R.id.view_change_seats, "field 'viewChangeSeats'", ChangeSeatsView.class);
    }

    @Override
    public void unbind() {
        AdditionalServicesActivity target = this.target;

        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        target.recyclerAdditionalServices = null;
        target.passengerView = null;
        target.avatarPassenger = null;
        target.labelNameSurname = null;
        target.labelDocumentIdentity = null;
        target.labelInfoDtos = null;
        target.imgEditPassenger = null;
        target.viewChangeSeats = null;

        // Removing the listener drops the lambda's reference to the activity.
        this.imgEditPassengerView.setOnClickListener(null);
        this.imgEditPassengerView = null;

        // Base bindings are cleared last, after this class's own fields.
        super.unbind();
    }

}
