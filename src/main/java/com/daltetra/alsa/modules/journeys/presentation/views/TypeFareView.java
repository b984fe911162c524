/*
 * Shows one fare option as a row with its conditions, its fare type, its total price and an
 * optional struck-through gross price, and reports taps to a listener. The constructor inflates
 * the layout and binds the child views through ButterKnife. After that, bindFare stores the fare
 * and the gross-price flag and fills every view through bindConditions, bindPrice and
 * updateEnabledState. setFareCompatibility only stores its flag, so it must be called before
 * bindFare for the enabled state to reflect it.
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
import app.format.SpanHelper;
import com.daltetra.alsa.app.presentation.uiprint.UiText;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;

public class TypeFareView extends LinearLayout {

    @BindView(R.id.viewStateItem)
    View viewStateItem;
    @BindView(R.id.viewTitleFare)
    AppCompatTextView viewTitleFare;
    @BindView(R.id.viewTypeFare)
    AppCompatTextView viewTypeFare;
    @BindView(R.id.viewPriceFare)
    AppCompatTextView viewPriceFare;
    @BindView(R.id.textGrossPrice)
    AppCompatTextView textGrossPrice;
    @BindView(R.id.textBasePrice)
    AppCompatTextView textBasePrice;

    /**
     * Set by bindFare and null until then, so a tap before the first bindFare hands the listener a
     * null fare.
     */
    private FareModel fareModel;

    private ClickListener clickListener;

    private boolean grossPriceShown;
    /**
     * Defaults to false, so the row stays disabled unless setFareCompatibility(true) runs before
     * bindFare; a later change shows only at the next bindFare.
     */
    private boolean fareCompatibility;

    public TypeFareView(Context context) {
        super(context);
        init();
    }

    private void inflateAndBind() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_journey_promo_fare, this, true);

        // Binding must follow the inflate, because TypeFareView_ViewBinding looks up the child ids
        // in the tree just attached to this view.
        ButterKnife.bind(this, this);
    }

    private void bindConditions() {
        String conditions = fareModel.getConditionsWithPromotionalCode();
        viewTitleFare.setText(conditions);

        // A fare whose conditions string is empty shows the base fare label instead of a blank
        // type.
        String code = fareModel.getConditions().isEmpty() ? getContext().getString(R.string.text_label_type_fare_base) : fareModel.getConditions();
        viewTypeFare.setText(code);
    }

    private void bindPrice() {
        // The gross price appears only when all three checks pass. Otherwise textGrossPrice is
        // hidden, so a later bindFare call does not keep showing an earlier price.
        if (grossPriceShown && !fareModel.getConditionsWithPromotionalCode().isEmpty() && fareModel.hasGrossPrice()) {
            showGrossPrice(fareModel.getGrossPrice().toAmountString());
        } else {
            textGrossPrice.setVisibility(GONE);
        }
        viewPriceFare.setText(SpanHelper.makeSmallSuffix(fareModel.getTotalPrice().toPriceString()));
    }

    private void bindAll() {
        bindConditions();
        bindPrice();
        updateEnabledState();
    }

    private void init() {
        inflateAndBind();
    }

    private void updateEnabledState() {
        viewStateItem.setEnabled(fareCompatibility);
    }

    public void bindFare(FareModel fareModel, boolean grossPriceShown) {
        this.fareModel = fareModel;
        this.grossPriceShown = grossPriceShown;
        bindAll();
    }

    public void showGrossPrice(String grossPrice) {
        // The gross price fills the placeholder in the before_fare_text format, and the
        // strike-through below targets its first occurrence in the result.
        String textPrice = String.format(this.getContext().getString(R.string.before_fare_text), grossPrice);

        textGrossPrice.setText(textPrice, TextView.BufferType.SPANNABLE);
        // The span covers exactly the gross price within the formatted text. With a 5-character
        // price starting at index 10, the range is 10 to 15.
        int priceStart = textPrice.indexOf(grossPrice);
        UiText.applyStrikethrough(textGrossPrice, priceStart, priceStart + grossPrice.length());
        textGrossPrice.setVisibility(VISIBLE);
    }

    @OnClick(R.id.wrapperOptionFare)
    public void optionFareClicked() {
        if (clickListener != null) {
            clickListener.onOptionClicked(fareModel);
        }
    }

    public void setBasePrice(String basePrice) {
        textBasePrice.setText(basePrice);
        // OR-ing in the flag keeps any paint flags already set and strikes the whole text, unlike
        // showGrossPrice, which strikes only the price and also makes the view visible.
        textBasePrice.setPaintFlags(textBasePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFareCompatibility(boolean fareCompatibility) {
        this.fareCompatibility = fareCompatibility;
    }

    public interface ClickListener {
        void onOptionClicked(FareModel fareModel);
    }
}
