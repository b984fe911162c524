/*
 * Wires the clear control of a HeaderFrecuencyStationViewHolder: the constructor finds the view by
 * id and attaches a debouncing listener that calls onClearFrecuencyCities, and unbind detaches it
 * again.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class HeaderFrecuencyStationViewHolder_ViewBinding implements Unbinder {
    private HeaderFrecuencyStationViewHolder target;

    private View clearFrecuencyCitiesView;

    public HeaderFrecuencyStationViewHolder_ViewBinding(final HeaderFrecuencyStationViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the string names the bound method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.clear_frecuency_cities, "method 'onClearFrecuencyCities'");
        clearFrecuencyCitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearFrecuencyCities();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here instead of running again on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        clearFrecuencyCitiesView.setOnClickListener(null);
        clearFrecuencyCitiesView = null;

    }
}
