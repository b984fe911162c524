/*
 * View holder for SelectorPassengerModel items whose only constructor passes a null item view to
 * BaseViewHolder.
 */
package com.daltetra.alsa.modules.changeseat.presentation.adapters.holders;

import passengers.SelectorPassengerModel;

import adapters.BaseViewHolder;

public class SelectorPassengerSeatViewHolder extends BaseViewHolder<SelectorPassengerModel> {

    protected SelectorPassengerSeatViewHolder() {
        super(null);
    }
}
