/*
 * Shows one passenger row. bind stores the visitable and pushes its name, document value and
 * avatar into the custom view, then registers the holder as the view's listener so edit and delete
 * taps reach the presenter.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers.adapter;

import adapters.BaseViewHolder;

import android.view.View;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;
import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixPresenter;

import passenger.visit.PassengerVisitable;

public class ObreNixViewHolder extends BaseViewHolder<PassengerVisitable> implements PassengerCustomView.PassengerActionListener {

    @BindView(R.id.passengerCustomView) PassengerCustomView passengerCustomView;
    /**
     * Replaced on every bind, so a recycled holder's callbacks act on the passenger bound last.
     */
    private PassengerVisitable passenger;
    private final ObreNixPresenter presenter;

    public ObreNixViewHolder(View itemView, ObreNixPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    @Override
    public void bind(PassengerVisitable passenger) {
        // Stored before the bind helpers run, since each of them reads from this field.
        this.passenger = passenger;
        bindName();
        bindDocument();
        bindAvatar();
        bindListener();
    }

    private void bindListener() {
        passengerCustomView.setListener(this);
    }

    private void bindAvatar() {
        String avatar = passenger.getPassenger().getPersonModel().getNameAvatar();
        passengerCustomView.setPassengerAvatar(avatar);
    }

    private void bindName() {
        passengerCustomView.setPassengerName(passenger.getPassenger().getPersonModel().getFullName());
    }

    private void bindDocument() {
        passengerCustomView.setPassengerDocument(passenger.getPassenger().getDocumentIdentityUserModel().getValue());
    }

    @Override public void onEditRequested() {
        presenter.onPassengerSelected(passenger);
    }

    @Override public void onDeleteRequested() {
        // Delete forwards only the person model, while edit passes the whole visitable.
        presenter.requestDelete(passenger.getPassenger().getPersonModel());
    }
}
