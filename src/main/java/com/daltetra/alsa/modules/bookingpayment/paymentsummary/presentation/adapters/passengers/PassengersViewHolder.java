/*
 * Shows one passenger in a summary row: bind stores the PassengerViewModel, then fills the avatar,
 * the full name and the description from it. Every step dereferences passenger, so bind needs a
 * non-null model.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.passengers;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

import app.passengers.model.PassengerViewModel;

public class PassengersViewHolder extends BaseViewHolder<PassengerViewModel> {

    @BindView(2131361978)
    PassengerAvatarView avatarView;

    @BindView(2131362636)
    TextView labelPassengerName;

    @BindView(2131362603)
    TextView labelDescription;

    private PassengerViewModel passenger;

    public PassengersViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(PassengerViewModel object) {

        this.passenger = object;

        updateAvatar();

        updateName();

        updateDescription();
    }

    private void updateAvatar() {
        avatarView.setTextAvatar(passenger.nameAvatar);
    }

    private void updateDescription() {
        // Visibility is set on each bind, so the label shows even if the view was hidden before.
        labelDescription.setVisibility(View.VISIBLE);
        labelDescription.setText(passenger.getPassengerModel().getLabel());
    }

    private void updateName() {
        // Joins name and surname with one space, so name "A" and surname "B" give "A B"; a null
        // name or surname makes this throw a NullPointerException.
        labelPassengerName.setText(passenger.getName().concat(" ").concat(passenger.getSurname()));
    }

    public void bindPosition(int position) {

    }
}
