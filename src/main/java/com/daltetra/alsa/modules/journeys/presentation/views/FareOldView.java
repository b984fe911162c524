/*
 * Displays one fare as a tappable row; it is built in code from a Context alone and fits the
 * FareOldView list that ContentJourneyView.addFareOldViews appends. setFare stores the fare model
 * and gross-price flag and at once rebinds the conditions text, prices and enabled state from
 * them. A tap on the action view passes the stored model to the registered listener.
 * setFareCompatibility only records its flag, so it takes effect on the next setFare and has to be
 * called before it.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;

import app.format.SpanHelper;
import app.format.StringUtils;

public class FareOldView extends LinearLayout {

    @BindView(R.id.view_title_fare)
    AppCompatTextView viewTitleFare;
    @BindView(R.id.view_type_fare)
    AppCompatTextView viewTypeFare;
    @BindView(R.id.view_state_item)
    View viewStateItem;
    @BindView(R.id.view_price_fare)
    AppCompatTextView viewPriceFare;
    @BindView(R.id.text_gross_price)
    AppCompatTextView textGrossPrice;
    @BindView(R.id.text_base_price)
    AppCompatTextView textBasePrice;
    private FareModel fareModel;

    private FareClickListener clickListener;
    private boolean showGrossPrice;
    /**
     * Read only by updateEnabledState; it starts false, so viewStateItem is disabled unless
     * setFareCompatibility(true) comes before setFare.
     */
    private boolean fareCompatible;

    public FareOldView(Context context) {
        super(context);
        init();
    }

    public void setClickListener(FareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fare_card, this, true);
        ButterKnife.bind(this, this);
    }

    private void bindConditions() {
        // The title is the conditions including any promotional code, first letter capitalised;
        // the type line falls back to without_conditions when the plain conditions are empty.
        final String conditions = StringUtils.capitalizeFirst(fareModel.getConditionsWithPromotionalCode());
        viewTitleFare.setText(conditions);

        final String fareTitle = fareModel.getConditions().isEmpty() ?
                getContext().getString(R.string.without_conditions)
                : fareModel.getConditions();
        viewTypeFare.setText(fareTitle);
    }

    private void bindPrices() {
        // The struck gross price appears only when the caller asked for it, the promotional
        // conditions text is non-empty and the model has a gross price; otherwise textGrossPrice
        // keeps its previous text and visibility.
        if (showGrossPrice && !fareModel.getConditionsWithPromotionalCode().isEmpty() && fareModel.hasGrossPrice()) {
            setGrossPrice(fareModel.getGrossPrice().toAmountString());
        }
        // Set on every refresh: the total price string goes through SpanHelper.makeSmallSuffix
        // before display.
        viewPriceFare.setText(SpanHelper.makeSmallSuffix(fareModel.getTotalPrice().toPriceString()));
    }

    private void refreshViews() {
        bindConditions();
        bindPrices();
        updateEnabledState();
    }

    private void init() {
        inflateLayout();
    }

    private void updateEnabledState() {
        viewStateItem.setEnabled(fareCompatible);
    }

    public void setFare(FareModel fareModel, boolean showGrossPrice) {
        this.fareModel = fareModel;
        this.showGrossPrice = showGrossPrice;
        refreshViews();
    }

    /**
     * Only the amount is struck through, not the suffix; price_format puts the amount first.
     */
    public void setGrossPrice(String grossPrice) {
        String priceWithSuffix = String.format(getContext().getString(R.string.price_format), grossPrice);
        textGrossPrice.setText(priceWithSuffix, TextView.BufferType.SPANNABLE);
        StringUtils.strikeThrough(textGrossPrice, 0, grossPrice.length());
        textGrossPrice.setVisibility(VISIBLE);
    }

    @OnClick(R.id.actionfare)
    public void optionFareClicked() {
        // Ignored without a listener; the model passed is whatever setFare stored last, or null if
        // setFare was never called.
        if (clickListener != null) {
            clickListener.onFareClicked(fareModel);
        }
    }

    public void setBasePrice(String basePrice) {
        textBasePrice.setText(basePrice);
        // Unlike setGrossPrice, this strikes the whole text with a paint flag rather than a span
        // over part of it.
        textBasePrice.setPaintFlags(textBasePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setFareCompatibility(boolean fareCompatible) {
        this.fareCompatible = fareCompatible;
    }

    public interface FareClickListener {
        void onFareClicked(FareModel fareModel);
    }
}
