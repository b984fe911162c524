/*
 * Shows a passenger's fare as a clickable row. The title joins the label_tarifa string, the fixed
 * word " tarifa " and the fare name with its first letter capitalized, and the value is the
 * passenger's original price. Tapping the title hands the same passenger model back to the
 * listener given at construction.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;

import app.format.StringUtils;

public class FareSummaryCustomView extends RelativeLayout {

    @BindView(R.id.titleExtra)
    TextView titleExtra;
    @BindView(R.id.valueExtra)
    PriceTextView valueExtra;

    private PassengerSummaryModel passengerSummary;
    private FareClickListener listener;

    /**
     * Both fields are set before populate runs, because populate reads passengerSummary and wires
     * the click handler to listener.
     */
    public FareSummaryCustomView(Context context, PassengerSummaryModel passenger, FareClickListener listener) {
        super(context);
        this.passengerSummary = passenger;
        this.listener = listener;
        populate();
    }

    private void onTitleClicked(View view) {
        listener.onFareClicked(passengerSummary);
    }

    private void populate() {
        inflate(getContext(), R.layout.view_fare_summary, this);
        ButterKnife.bind(this);

        // getFare must not be null here. PanelCustomView creates this view only after checking
        // that it is not.
        String title = getResources().getText(R.string.label_tarifa) + " tarifa "
                + StringUtils.capitalizeFirst(passengerSummary.getFare().getName());

        titleExtra.setText(title);
        titleExtra.setOnClickListener(this::onTitleClicked);
        valueExtra.setText(passengerSummary.getOriginalPrice().toPriceString());
    }

    interface FareClickListener {
        void onFareClicked(PassengerSummaryModel passenger);
    }
}
