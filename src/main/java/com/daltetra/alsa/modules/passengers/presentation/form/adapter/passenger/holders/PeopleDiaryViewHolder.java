/*
 * Binds one passenger model into a list row and sends taps to the form presenter. bind stores the
 * model first and then runs each bind helper. Every helper reads that stored field, so the row's
 * selected state, marker, avatar enablement, avatar text, name and click listener all reflect the
 * most recently bound passenger.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.passenger.holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.form.views.PassengerAvatarView;

import adapters.BaseViewHolder;

import passenger.item.PassengerViewModel;

public class PeopleDiaryViewHolder extends BaseViewHolder<PassengerViewModel> {

    @BindView(R.id.viewAvatarUser)
    PassengerAvatarView avatarView;
    @BindView(R.id.viewNameUser)
    AppCompatTextView viewNameUser;
    @BindView(R.id.viewMarkerPassenger)
    View viewMarkerPassengerSelected;
    @BindView(R.id.viewItemPassenger)
    LinearLayout viewItemPassenger;

    /**
     * Holds the last model passed to bind. The click handler reads it at tap time, so a recycled
     * row selects the passenger it currently shows.
     */
    private PassengerViewModel passenger;
    private FormPassengerPresenter presenter;

    public PeopleDiaryViewHolder(View itemView, FormPassengerPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void onPassengerClick(View view) {
        presenter.selectPassenger(passenger);
    }

    private void bindClickListener() {
        viewItemPassenger.setOnClickListener(this::onPassengerClick);
    }

    private void bindAvatar() {
        avatarView.setTextAvatar(passenger.getAvatarName());
    }

    private void bindName() {
        viewNameUser.setText(passenger.getPersonName());
    }

    private void bindAvatarEnabled() {
        avatarView.setEnabled(passenger.isSelected());
    }

    private void bindSelectedState() {
        itemView.setSelected(passenger.isSelected());
    }

    /**
     * INVISIBLE rather than GONE keeps the marker's space reserved, so the row layout stays the
     * same whether or not the passenger is selected.
     */
    private void bindSelectedMarker() {
        if (passenger.isSelected()) {
            viewMarkerPassengerSelected.setVisibility(View.VISIBLE);
        } else {
            viewMarkerPassengerSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bind(PassengerViewModel object) {
        passenger = object;

        bindSelectedState();
        bindSelectedMarker();
        bindAvatarEnabled();
        bindAvatar();
        bindName();
        // The listener is set again on each bind, and the new one replaces the previous listener
        // on the same view.
        bindClickListener();
    }
}
