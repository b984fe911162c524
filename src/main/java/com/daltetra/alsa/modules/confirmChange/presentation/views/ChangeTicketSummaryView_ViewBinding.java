/*
 * Connects ChangeTicketSummaryView to its inflated layout in the ButterKnife style. The
 * constructor looks up each annotated id under the source view and stores the view in the matching
 * field of the target, and unbind sets every one of those fields back to null. The binder holds
 * the target until unbind, and unbind may run only once.
 */
package com.daltetra.alsa.modules.confirmChange.presentation.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ChangeTicketSummaryView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; afterwards null is how a repeated unbind is
     * detected.
     */
    private ChangeTicketSummaryView view;

    /**
     * Utils.findRequiredViewAsType fails when an id is absent from source or its view is not of
     * the requested class, and the quoted field description appears in that failure message. A
     * layout missing any one of these twelve ids therefore cannot be bound.
     */
    public ChangeTicketSummaryView_ViewBinding(ChangeTicketSummaryView target, View source) {
        this.view = target;

        target.viewLabelJourneyDate = Utils.findRequiredViewAsType(source, R.id.label_journey_date, "field 'viewLabelJourneyDate'", AppCompatTextView.class);
        target.viewJourneyDate = Utils.findRequiredViewAsType(source, R.id.journey_date, "field 'viewJourneyDate'", AppCompatTextView.class);
        target.viewBusType = Utils.findRequiredViewAsType(source, R.id.bus_type, "field 'viewBusType'", ViewGroup.class);
        target.viewOutboundTimeJourney = Utils.findRequiredViewAsType(source, R.id.text_outbound_time_journey, "field 'viewOutboundTimeJourney'", AppCompatTextView.class);
        target.viewOriginName = Utils.findRequiredViewAsType(source, R.id.text_origin_name, "field 'viewOriginName'", AppCompatTextView.class);
        target.viewReturnTimeJourney = Utils.findRequiredViewAsType(source, R.id.text_return_time_journey, "field 'viewReturnTimeJourney'", AppCompatTextView.class);
        target.viewDestinationName = Utils.findRequiredViewAsType(source, R.id.text_destination_name, "field 'viewDestinationName'", AppCompatTextView.class);
        target.viewDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'viewDuration'", AppCompatTextView.class);
        target.textSeatLabel = Utils.findRequiredViewAsType(source, R.id.text_seat_label, "field 'textSeatLabel'", AppCompatTextView.class);
        target.imageSeatLabel = Utils.findRequiredViewAsType(source, R.id.image_seatLabel, "field 'imageSeatLabel'", ImageView.class);
        target.imgNightly = Utils.findRequiredViewAsType(source, R.id.icon_nightly_duration, "field 'imgNightly'", ImageView.class);
        target.viewStops = Utils.findRequiredViewAsType(source, R.id.text_stops, "field 'viewStops'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ChangeTicketSummaryView target = this.view;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;

        target.viewLabelJourneyDate = null;
        target.viewJourneyDate = null;
        target.viewBusType = null;
        target.viewOutboundTimeJourney = null;
        target.viewOriginName = null;
        target.viewReturnTimeJourney = null;
        target.viewDestinationName = null;
        target.viewDuration = null;
        target.textSeatLabel = null;
        target.imageSeatLabel = null;
        target.imgNightly = null;
        target.viewStops = null;
    }
}
