/*
 * Fills one frequent-passenger row. The presenter is kept from construction. bind casts the
 * generic item to FrequentPassengerItem and passes it to bindPassenger, which stores it, fills the
 * custom view's name, type label and avatar, then registers this holder as the view's listener.
 * passengerCustomView is assigned by the binding class in the same package and must be set before
 * bind runs.
 */
package com.daltetra.alsa.modules.obreNix.presentation.adapter;

import android.view.View;

import butterknife.BindView;

import com.daltetra.alsa.R;
import adapters.BaseViewHolder;
import com.daltetra.alsa.app.presentation.widgets.obreNix.PassengerCustomView;
import app.factory3.PassengerLabels;
import com.daltetra.alsa.modules.obreNix.presentation.ObreNixPresenter;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;

public class ObreNixViewHolder extends BaseViewHolder
        implements PassengerCustomView.PassengerListener {

    /**
     * Must not be private: ObreNixViewHolder_ViewBinding assigns this field directly
     * from the same package.
     */
    @BindView(R.id.viewFrequentPassenger)
    PassengerCustomView passengerCustomView;

    /**
     * Replaced on every bind; the bind helpers read it, so they only work after bindPassenger has
     * assigned it.
     */
    private FrequentPassengerItem item;
    private ObreNixPresenter presenter;


    public ObreNixViewHolder(View itemView, ObreNixPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void registerListener() {
        passengerCustomView.setListener(this);
    }

    /**
     * Clicks from the passenger view end here and do nothing; the stored presenter is not called.
     */
    @Override
    public void onPassengerClick() {
    }

    private void bindPassengerName() {
        passengerCustomView.setPassengerName(item.getPassenger().getPersonModel().getFullName());
    }

    private void bindPassengerType() {
        passengerCustomView.setPassengerType(PassengerLabels.getTypeLabel(item.getPassenger().getTypePassengerModel(), itemView.getResources(), false));
    }

    private void bindPassengerAvatar() {
        passengerCustomView.setPassengerAvatar(item.getPassenger().getPersonModel().getNameAvatar());
    }

    /**
     * The item is stored first because each bind helper dereferences it; the listener is set again
     * on every bind, so a reused holder keeps listening.
     */
    public void bindPassenger(FrequentPassengerItem item) {
        this.item = item;
        bindPassengerName();
        bindPassengerType();
        bindPassengerAvatar();
        registerListener();

    }

    @Override
    public void bind(Object item) {
        // An argument that is not a FrequentPassengerItem throws ClassCastException here.
        bindPassenger((FrequentPassengerItem) item);
    }

}
