/*
 * Fills one journey-detail row from a JourneyBase. bind stores the journey in detail and, unless
 * it is an EmptyJourney, runs a fixed sequence of update steps that each copy part of detail into
 * one bound view. Subclasses supply only the journey-type text through getJourneyType, which the
 * first step calls. Most steps write only when their source field is non-null, so a holder bound
 * again keeps the previous text wherever the new value is null.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.adapters.bustravel;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.passengers.model.EmptyJourney;
import app.passengers.model.JourneyBase;

public abstract class BusTravelDetailViewHolder<T extends JourneyBase> extends BaseViewHolder<T> {

    /**
     * Last journey passed to bind; every update step reads it, and it is set even for an
     * EmptyJourney.
     */
    protected T detail;

    @BindView(2131362618)
    TextView labelJourneyType;
    @BindView(2131362599)
    TextView labelDate;
    @BindView(2131362598)
    TextView labelBusType;
    @BindView(2131362602)
    TextView labelDepartureHour;
    @BindView(2131362595)
    TextView labelArrivalHour;
    @BindView(2131362633)
    TextView labelOrigin;
    @BindView(2131362607)
    TextView labelDestination;
    @BindView(2131362609)
    TextView labelDuration;
    @BindView(2131362653)
    TextView labelTravelType;
    @BindView(2131362597)
    TextView labelBusNumber;
    @BindView(2131362646)
    TextView labelSeats;
    @BindView(2131362529)
    LinearLayout infoJourneyView;

    public BusTravelDetailViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called first during bind, with detail already set; implementations return the text for
     * labelJourneyType and may also adjust their own views.
     */
    protected abstract String getJourneyType();

    private void updateSeats() {
        if (detail.subLabel != null) {
            labelSeats.setText(detail.subLabel);
        }
    }

    private void updateTravelType() {

        // With no travelType the label falls back on the transfer count: 1 or more transfers picks
        // one string, 0 or fewer picks the other.
        if (detail.travelType != null) {
            int textTravelType = 0;
            // NIGHTLY and TRANSFER each get their own string, and any other travel type gets a
            // shared one; setText with an int looks the text up as a string resource.
            switch (detail.travelType) {
                case NIGHTLY:
                    textTravelType = 2131953360;
                    break;
                case TRANSFER:
                    textTravelType = 2131953361;
                    break;
                default:
                    textTravelType = 2131953177;
            }
            labelTravelType.setText(textTravelType);
        } else if (detail.getTransfers() > 0)
            labelTravelType.setText(getContext().getString(2131953180));
        else labelTravelType.setText(getContext().getString(2131953240));
    }

    private void updateArrivalHour() {
        if (detail.destinationKey != null) {
            labelArrivalHour.setText(detail.destinationKey);
        }
    }

    private void updateBusNumber() {
        if (detail.label != null) {
            labelBusNumber.setText(detail.label);
        }
    }

    private void updateBusType() {

        // A selected journey, or one with no service type, hides the bus-type label.
        if (detail.serviceType != null && !detail.isSelected()) {
            // Only the Supra services show the bus type label; others leave it as it is
            switch (this.detail.serviceType) {

                case SUPRA_ECONOMY:
                case SUPRA_PLUS:
                    labelBusType.setVisibility(View.VISIBLE);
                    labelBusType.setText(2131951779);
                    break;
                default:
                    break;
            }
        } else {
            labelBusType.setVisibility(View.GONE);
        }
    }

    private void updateJourneyVisibility() {
        if (detail.isSelected()) {
            infoJourneyView.setVisibility(View.GONE);
        } else {
            infoJourneyView.setVisibility(View.VISIBLE);
        }
    }


    private void updateDate() {
        if (detail.id != null) {
            labelDate.setText(detail.id);
        }
    }

    private void updateDepartureHour() {
        if (detail.originKey != null) {
            labelDepartureHour.setText(detail.originKey);
        }
    }

    private void updateDestination() {

        if (detail.destinationName != null) {
            labelDestination.setText(detail.destinationName);
        }
    }

    private void updateDuration() {

        if (detail.code != null) {
            labelDuration.setText(detail.code);
        }
    }

    private void updateJourneyType() {
        labelJourneyType.setText(getJourneyType());
    }

    private void updateOrigin() {
        if (detail.originName != null) {
            labelOrigin.setText(detail.originName);
        }
    }

    /**
     * object must not be null: null fails the instanceof test below, so the update steps run and
     * dereference detail.
     */
    public void bind(T object) {

        // Assigned before the type check so that getJourneyType, reached through
        // updateJourneyType, reads this journey.
        this.detail = object;

        // Empty journeys keep the views untouched
        if (!(object instanceof EmptyJourney)) {
            // Each update below reads only detail and writes its own view.
            updateJourneyType();
            updateDate();
            // updateBusType and updateJourneyVisibility both test isSelected, so a selected
            // journey ends with both the bus-type label and the info block hidden.
            updateBusType();
            updateDepartureHour();
            updateOrigin();
            updateDuration();
            updateTravelType();
            updateBusNumber();
            updateSeats();
            updateArrivalHour();
            updateDestination();
            updateJourneyVisibility();
        }
    }

}
