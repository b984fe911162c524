/*
 * Header row for the frequent-stations section; it shows no item data and only forwards a tap on
 * its clear control to reloadFrequent on the presenter given at construction.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import adapters.BaseViewHolder;

import android.view.View;

import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;
import visitor.elements.ServiceElement;

public class HeaderFrecuencyStationViewHolder extends BaseViewHolder<ServiceElement> {
    private final SelectorStationsPresenter presenter;

    public HeaderFrecuencyStationViewHolder(View itemView, SelectorStationsPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    @SuppressWarnings("unusedNoinspection")
    @OnClick(R.id.clear_frecuency_cities)
    public void onClearFrecuencyCities() {
        presenter.reloadFrequent();
    }

    /**
     * Does nothing, so the header looks the same for every ServiceElement, including null.
     */
    @Override
    public void bind(ServiceElement item) {

    }
}
