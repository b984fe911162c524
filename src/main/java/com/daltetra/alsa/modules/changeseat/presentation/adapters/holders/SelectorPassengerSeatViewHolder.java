package com.daltetra.alsa.modules.changeseat.presentation.adapters.holders;

import passengers.PassengerModel2;

import adapters.BaseViewHolder;

public class SelectorPassengerSeatViewHolder extends BaseViewHolder<PassengerModel2> {

    protected SelectorPassengerSeatViewHolder() {
        // The item view is null here, so only subclasses can construct it.
        super(null);
    }
}
