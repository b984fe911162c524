/*
 * Shows one passenger row in a list. bind stores the given model, then sets the row's selected
 * state, marker visibility, avatar enabled state, avatar text and name from it, and finally
 * attaches a click listener. That listener hands the stored model to the presenter. The four view
 * fields are filled by the matching binding class before bind can use them.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.passenger.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

import passenger.item.PassengerViewModel;

public class PeopleDiaryViewHolder extends BaseViewHolder<PassengerViewModel> {

    @BindView(R.id.viewItemPassenger) LinearLayout viewItemPassenger;
    @BindView(R.id.view_nameUser) AppCompatTextView viewNameUser;
    @BindView(R.id.avatarView) PassengerAvatarView avatarView;
    @BindView(R.id.view_marker_passenger_selected) View viewMarkerPassengerSelected;
    /**
     * Receives every click from this holder; set once in the constructor and kept across all later
     * binds.
     */
    private SinglePassengerPresenter presenter;
    /**
     * Model from the latest bind. The click handler reads this field only when a click happens, so
     * a recycled holder reports the passenger it shows now, not the one it showed when the
     * listener was first set.
     */
    private PassengerViewModel passenger;

    public PeopleDiaryViewHolder(View itemView, SinglePassengerPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void onPassengerClick(View v) {
        presenter.selectFrequentPassenger(this.passenger);
    }

    private void bindClickListener() {
        viewItemPassenger.setOnClickListener(this::onPassengerClick);
    }

    private void bindAvatarText() {
        avatarView.setTextAvatar(passenger.getAvatarName());
    }

    private void bindName() {
        viewNameUser.setText(passenger.getPersonName());
    }

    private void bindAvatarEnabled() {
        avatarView.setEnabled(passenger.isSelected());
    }

    private void bindItemSelected() {
        itemView.setSelected(passenger.isSelected());
    }

    private void bindSelectedMarker() {
        if(passenger.isSelected()){
            viewMarkerPassengerSelected.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when the selection changes.
            viewMarkerPassengerSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void bind(PassengerViewModel model) {
        passenger = model;
        bindItemSelected();
        bindSelectedMarker();
        bindAvatarEnabled();
        bindAvatarText();
        bindName();
        // Runs on every bind; each call replaces the listener set by the previous bind rather than
        // adding another.
        bindClickListener();
    }
}
