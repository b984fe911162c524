package com.daltetra.alsa.modules.obreNix.presentation.models;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import adapter.AdapterContract;
import adapter.Visitable;

/**
 * One frequent passenger of the older frequent-passengers list: the passenger and the row that
 * shows it.
 */
public class FrequentPassengerItem implements Visitable<AdapterContract> {

    private final PassengerModel passenger;

    public FrequentPassengerItem(PassengerModel passenger) {
        this.passenger = passenger;
    }

    public PassengerModel getPassengerModel() {
        return passenger;
    }

    public PassengerModel getPassenger() {
        return passenger;
    }

    @Override
    public int accept(AdapterContract factory) {
        return R.layout.item_frequent_passenger_row;
    }
}
