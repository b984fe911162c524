/*
 * Shows an open-return journey as a card with origin, destination and price. The constructor
 * inflates its layout into this FrameLayout and binds the three text views, and the setters copy
 * strings into them as given, without the title-casing that ContentJourneyView applies.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

public class ContentOpenReturnJourneyView extends FrameLayout {

    @BindView(R.id.view_origin_name)
    AppCompatTextView viewOriginName;
    @BindView(R.id.view_destination_name)
    AppCompatTextView viewDestinationName;
    @BindView(R.id.view_price_journey)
    AppCompatTextView viewPriceJourney;

    /**
     * Used when the view is declared in XML; all three fields are bound before the constructor
     * returns.
     */
    public ContentOpenReturnJourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.view_content_open_return_journey_card_view, this);
        ButterKnife.bind(this, this);
    }

    private void init(){
        initLayout();
    }

    private void setVisibilityPriceJourney(int visibility){
        viewPriceJourney.setVisibility(visibility);
    }

    public void setDestinationName(String destinationName) {
        viewDestinationName.setText(destinationName);
    }

    public void setOriginName(String originName) {
        viewOriginName.setText(originName);
    }

    public void setPriceJourney(String priceJourney) {
        viewPriceJourney.setText(priceJourney);
    }
}
