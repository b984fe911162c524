/*
 * Fills NormalJourneyViewHolder's two package-private view fields from the inflated source view,
 * and clears them again on unbind. Each lookup throws if its id is missing or, for
 * contentJourneyView, if the view is not a ContentJourneyView.
 */
package com.daltetra.alsa.modules.journeys.presentation.adapter.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyView;

public class NormalJourneyViewHolder_ViewBinding implements Unbinder {
    private NormalJourneyViewHolder target;

    public NormalJourneyViewHolder_ViewBinding(NormalJourneyViewHolder target, View source) {
        this.target = target;

        target.contentJourneyView = Utils.findRequiredViewAsType(source, R.id.itemJourney, "field 'contentJourneyView'", ContentJourneyView.class);
        target.viewStateItem = Utils.findRequiredView(source, R.id.viewStateItem, "field 'viewStateItem'");
    }

    @Override
    public void unbind() {
        NormalJourneyViewHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentJourneyView = null;
        target.viewStateItem = null;
    }
}
