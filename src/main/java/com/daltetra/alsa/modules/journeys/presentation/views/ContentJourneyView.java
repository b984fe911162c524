/*
 * Renders one journey result as a card: the constructor inflates a fixed layout into this
 * FrameLayout and binds its children through ButterKnife, and the caller then fills and restyles
 * it with the public setters, show and hide methods. Fare rows and fare-type labels collect in
 * wrapperTypeFares until clearFares, and amenity icons are appended to amenities. Two pieces of
 * view state feed later calls: the visibility of textFull decides whether setPriceJourney shows a
 * price, and the current text of textSteps becomes the start of what setTransfers writes. So
 * showFullFare before setPriceJourney keeps the price hidden, and setStops writes the step text
 * before appending transfers.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.DurationModel;

import app.ui.bonus.IconViewFactory;
import utils.DimensionUtils;
import app.format.DurationFormatter;
import app.format.StringUtils;
import journeys.presentation.JourneyViewModel;

import java.util.List;

public class ContentJourneyView extends FrameLayout {

    /**
     * Holds the buy price; setPriceJourney and showFullState make it VISIBLE, while
     * hidePriceContainer makes it INVISIBLE rather than GONE, so its space stays in the layout.
     */
    @BindView(R.id.view_container_price)
    ViewGroup viewContainerPrice;
    @BindView(R.id.view_day_outbound_time)
    AppCompatTextView viewDayOutboundTime;
    @BindView(R.id.view_day_return_time)
    AppCompatTextView viewDayReturnTime;
    @BindView(R.id.view_btn_buy_price)
    TextView viewBtnBuyPrice;
    @BindView(R.id.view_parent)
    View viewParent;
    @BindView(R.id.view_destination_name)
    AppCompatTextView viewDestinationName;
    /**
     * Bound to view_state_full; besides being a banner, its visibility is the flag setPriceJourney
     * checks, so showFullFare and showFullState change how later price calls behave.
     */
    @BindView(R.id.view_state_full)
    AppCompatTextView textFull;
    @BindView(R.id.view_outbound_time_journey)
    AppCompatTextView viewOutboundTimeJourney;
    @BindView(R.id.view_state_warning)
    AppCompatTextView textWarning;
    @BindView(R.id.view_menu_supra)
    AppCompatTextView viewMenuSupra;
    @BindView(R.id.view_return_time_journey)
    AppCompatTextView viewReturnTimeJourney;
    @BindView(R.id.view_origin_name)
    AppCompatTextView viewOriginName;
    /**
     * Bound to text_btn_buy; the see-fares text that showSeeFares underlines and getViewSeeFares
     * hands out.
     */
    @BindView(R.id.text_btn_buy)
    AppCompatTextView textSeeFares;
    @BindView(R.id.view_duration)
    AppCompatTextView viewDuration;
    @BindView(R.id.bust_type)
    LinearLayout viewBustType;
    @BindView(R.id.view_label_from_price)
    AppCompatTextView viewLabelFromPrice;
    /**
     * Receives FarePackageView and FareOldView rows and fare-type labels in the order they are
     * added; only clearFares removes them.
     */
    @BindView(R.id.wrapper_type_fares)
    ViewGroup wrapperTypeFares;
    @BindView(R.id.arrow)
    ImageView iconArrow;
    @BindView(R.id.iconNauticArrow)
    ImageView iconNauticArrow;
    /**
     * Bound to text_bus_steps; setStops and setTransfers build its text, and setTransfers reads
     * the current text back as its prefix.
     */
    @BindView(R.id.text_bus_steps)
    AppCompatTextView textSteps;
    @BindView(R.id.text_gross_price)
    AppCompatTextView textGrossPrice;
    @BindView(R.id.text_more_info)
    AppCompatTextView textMoreInfo;
    @BindView(R.id.amenities)
    LinearLayout amenities;
    @BindView(R.id.text_faster)
    AppCompatTextView textFaster;
    @BindView(R.id.text_cheaper)
    AppCompatTextView textCheaper;
    @BindView(R.id.view_top)
    ConstraintLayout viewTop;
    @BindView(R.id.text_label_text)
    AppCompatTextView textLabelText;
    @BindView(R.id.image_button_bonus_star)
    ImageView imageBonusStar;

    /**
     * The two-argument constructor is the one used when the view is declared in an XML layout;
     * inflation and binding happen here, so every bound field is set once construction returns.
     */
    public ContentJourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void inflateLayout() {
        // Adds the layout's views as children of this FrameLayout; binding has to come after this
        // because the lookups search these children.
        inflate(getContext(), R.layout.view_content_card_view, this);
        // Target and source are both this view: ButterKnife finds the matching _ViewBinding class,
        // which assigns every @BindView field from the inflated children.
        ButterKnife.bind(this, this);
    }

    private void initView() {
        inflateLayout();
    }

    public void showJourneyParent() {
        viewParent.setVisibility(VISIBLE);
        // Restores the ripple background that hideJourneyParent removes.
        viewParent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_rounded_white));
    }

    public void showSeeFares() {
        // ORs the underline bit into the existing paint flags, so any flags already set stay as
        // they are.
        textSeeFares.setPaintFlags(textSeeFares.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textSeeFares.setVisibility(VISIBLE);
    }

    public void showTop() {
        viewTop.setVisibility(VISIBLE);
    }

    public void addFareTypeViews(List<FarePackageView> typeViewList) {
        // A null list adds nothing; views are appended after whatever the wrapper already holds,
        // so a second call without clearFares leaves the earlier rows in place.
        if (typeViewList != null) {
            for (FarePackageView typeFareView : typeViewList) {
                wrapperTypeFares.addView(typeFareView);
            }
        }
    }

    public void addFareOldViews(List<FareOldView> fareOldViews) {
        if (fareOldViews != null) {
            for (FareOldView typeFareView : fareOldViews) {
                wrapperTypeFares.addView(typeFareView);
            }
        }
    }

    public void addAmenity(IconViewFactory amenityFactory) {
        // A null view from the factory is skipped rather than added.
        View amenityView = amenityFactory.createView();
        if (amenityView != null) {
            amenities.addView(amenityView);
        }
    }

    public void resetTextColors() {
        viewOutboundTimeJourney.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        viewReturnTimeJourney.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        viewOriginName.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        viewDestinationName.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        // Resetting also hides the from-price label, which setLabelFromPrice shows again.
        viewLabelFromPrice.setVisibility(GONE);
    }

    public TextView addFareTypeLabel(String label) {
        TextView fareTypeLabel = new TextView(getContext());
        fareTypeLabel.setTextAppearance(R.style.AppText_SansSemiBold_Label);
        // Set after setTextAppearance because applying the style afterwards would replace this
        // colour with the style's own.
        fareTypeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.metallic));
        fareTypeLabel.setText(label);
        // 8 dp on every side, converted to pixels for the current screen density.
        fareTypeLabel.setPadding(
                DimensionUtils.dpToPx(8.0F),
                DimensionUtils.dpToPx(8.0F),
                DimensionUtils.dpToPx(8.0F),
                DimensionUtils.dpToPx(8.0F));
        fareTypeLabel.setPaintFlags(fareTypeLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        fareTypeLabel.setGravity(Gravity.CENTER);
        // The label goes into the same wrapper as the fare rows, after any already added; it is
        // returned so the caller can keep working with it, for example to attach a listener.
        wrapperTypeFares.addView(fareTypeLabel);
        return fareTypeLabel;
    }

    public void hideWrapperFares() {
        wrapperTypeFares.setVisibility(GONE);
    }

    public void hideLabelFromPrice() {
        viewLabelFromPrice.setVisibility(GONE);
    }

    public View getButtonMoreInfo() {
        return textMoreInfo;
    }

    public View getButtonSteps() {
        return textSteps;
    }

    public View getViewContainerPrice() {
        return viewContainerPrice;
    }

    public View getViewDestination() {
        // Returns the return-time text view, not viewDestinationName.
        return viewReturnTimeJourney;
    }

    public View getViewOrigin() {
        // Returns the outbound-time text view, not viewOriginName.
        return viewOutboundTimeJourney;
    }

    public View getViewSeeFares() {
        return textSeeFares;
    }

    public void hideJourneyParent() {
        // Hides the card body and drops its background; showJourneyParent sets both back.
        viewParent.setVisibility(GONE);
        viewParent.setBackground(null);
    }

    public void hidePriceContainer() {
        // INVISIBLE keeps the container's space in the layout, unlike the GONE used by the other
        // hide methods, so the rest of the card does not shift.
        viewContainerPrice.setVisibility(INVISIBLE);
    }

    public void hideSeeFares() {
        textSeeFares.setVisibility(GONE);
    }

    public void hideSteps() {
        textSteps.setVisibility(GONE);
    }

    public void clearFares() {
        // Removes the rows and labels added by addFareTypeViews, addFareOldViews and
        // addFareTypeLabel; the wrapper's visibility is left unchanged.
        wrapperTypeFares.removeAllViews();
    }

    public void showNauticArrowOnly(){
        // Hides the regular arrow and both times, leaving the nautic arrow as the only one of
        // these four views still visible.
        iconArrow.setVisibility(GONE);
        viewOutboundTimeJourney.setVisibility(GONE);
        viewReturnTimeJourney.setVisibility(GONE);
        iconNauticArrow.setVisibility(VISIBLE);
    }

    public void showFullState() {
        // Reverses showFullFare's changes to the banner and price container, but sets a whiteFour
        // background and makes the card non-clickable instead.
        textFull.setVisibility(GONE);
        viewContainerPrice.setVisibility(VISIBLE);
        viewParent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteFour));
        viewParent.setClickable(false);
    }

    public void setBonusStarVisible(boolean visible) {
        if (visible) {
            imageBonusStar.setVisibility(VISIBLE);
        } else {
            imageBonusStar.setVisibility(GONE);
        }
    }

    public void showCheaper() {
        textCheaper.setVisibility(VISIBLE);
    }

    public void showWrapperFares() {
        wrapperTypeFares.setVisibility(VISIBLE);
    }

    public void setDayOutboundTime(String dayOutboundTime) {
        viewDayOutboundTime.setVisibility(VISIBLE);
        viewDayOutboundTime.setText(dayOutboundTime);
    }

    public void setDayReturnTime(String dayReturnTime) {
        viewDayReturnTime.setVisibility(VISIBLE);
        viewDayReturnTime.setText(dayReturnTime);
    }

    public void setDestinationName(String destinationName) {
        viewDestinationName.setText(StringUtils.toTitleCase(destinationName));
    }

    public void setDuration(DurationModel durationModel) {
        viewDuration.setText(DurationFormatter.formatDuration(getContext(), durationModel));
    }

    public void setJourneyBackground(Drawable drawable) {
        viewParent.setBackground(drawable);
    }

    public void setLabelText(String labelText){
        textLabelText.setVisibility(VISIBLE);
        textLabelText.setText(StringUtils.capitalizeFirst(labelText));
    }

    public void setOriginName(String originName) {
        viewOriginName.setText(StringUtils.toTitleCase(originName));
    }

    public void setPriceJourney(String priceJourney) {
        // Skipped entirely while textFull is visible, so after showFullFare neither the container
        // nor the price text changes; showFullState hides textFull and lets later prices through.
        if (!(textFull.getVisibility() == VISIBLE)){
            viewContainerPrice.setVisibility(VISIBLE);
            viewBtnBuyPrice.setText(priceJourney);
        }
    }

    public void setReturnTime(String returnTime) {
        viewReturnTimeJourney.setText(returnTime);
    }

    public void setSeeFaresText(String seeFaresText) {
        textSeeFares.setText(seeFaresText);
    }

    public void setStops(JourneyViewModel journeyViewModel) {
        String stops;
        // With no stops data, the text is set only for zero transfers; otherwise textSteps keeps
        // whatever it held, and setTransfers then appends to it. Example: stops null and 0
        // transfers gives the direct string, and setTransfers(0) adds nothing to it.
        if (journeyViewModel.getStops() == null) {
            if (journeyViewModel.getTransfers() == 0) {
                stops = getContext().getString(R.string.direct);
                textSteps.setText(stops);
            }
        } else {
            // With stops data, isDirect alone chooses between the direct string and
            // transfers_count, whatever the transfer number is.
            stops = journeyViewModel.isDirect() ? getContext().getString(R.string.direct) : getContext().getString(R.string.transfers_count);
            textSteps.setText(stops);
        }
        // Always called, so the transfer part is appended to whatever the branches above left in
        // textSteps.
        setTransfers(journeyViewModel.getTransfers());
    }

    public void setTextOutboundTimeJourney(String textOutboundTimeJourney) {
        viewOutboundTimeJourney.setText(textOutboundTimeJourney);
    }

    public void setTransfers(Integer transfers) {
        String nTransfers;
        // Builds the transfer part: empty for 0, the number followed by the singular string for 1,
        // and transfers_number formatted with the count for any other value, e.g. 3 fills that
        // string's placeholder with 3.
        if (transfers != 0) {
            if (transfers == 1){
                nTransfers = transfers + " " +getContext().getString(R.string.transferencia_singular);
            }else{
                nTransfers = getContext().getString(R.string.transfers_number, transfers);
            }
        } else {
            nTransfers = "";
        }

        String message = "";
        // Joins the existing step text and the transfer part with " - " when both are non-empty;
        // otherwise it uses whichever one has text. Example: text "X" with 2 transfers gives "X -
        // " plus the formatted count, and "X" with 0 transfers stays "X".
        if (!textSteps.getText().toString().isEmpty()) {
            if (!nTransfers.isEmpty()) {
                message = textSteps.getText().toString() + " - " + nTransfers;
            } else {
                message = textSteps.getText().toString();
            }
        } else {
            message = nTransfers;
        }
        textSteps.setText(message);
        // Underlined on every call, including when the resulting text is empty.
        textSteps.setPaintFlags(textSteps.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setWarningView(String warning) {
        textWarning.setVisibility(VISIBLE);
        textWarning.setText(StringUtils.capitalizeFirst(warning));
    }

    public void showFaster() {
        textFaster.setVisibility(VISIBLE);
    }

    public void showFullFare() {
        // Marks the journey as full: the visible banner turns later setPriceJourney calls into
        // no-ops, while the price, bonus star, see-fares and more-info views are hidden and the
        // card becomes clickable on a lightGreyBlue background.
        textFull.setVisibility(VISIBLE);
        hidePriceContainer();
        imageBonusStar.setVisibility(GONE);
        textSeeFares.setVisibility(GONE);
        textMoreInfo.setVisibility(GONE);
        viewParent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lightGreyBlue));
        viewParent.setClickable(true);
    }

    public void setGrossPrice(String grossPrice) {
        // SPANNABLE makes the TextView keep a Spannable buffer, which the strike-through span
        // applied next needs; here the range covers the whole gross price.
        textGrossPrice.setText(grossPrice, TextView.BufferType.SPANNABLE);
        StringUtils.strikeThrough(textGrossPrice, 0, grossPrice.length());
        textGrossPrice.setVisibility(VISIBLE);
    }

    /**
     * Only the price is struck through, not the suffix; price_format puts the price first.
     */
    public void setGrossPriceWithSuffix(String price) {
        // The strike range stays 0 to price.length() whatever price_format adds; for example, a
        // 5-character price strikes characters 0 to 4 and leaves the rest of the formatted text
        // plain.
        String priceWithSuffix = String.format(getContext().getString(R.string.price_format), price);
        textGrossPrice.setText(priceWithSuffix, TextView.BufferType.SPANNABLE);
        StringUtils.strikeThrough(textGrossPrice, 0, price.length());
        textGrossPrice.setVisibility(VISIBLE);
    }

    public void setLabelFromPrice(String labelFromPrice) {
        viewLabelFromPrice.setText(labelFromPrice);
        // Shown here, and hidden again by hideLabelFromPrice or resetTextColors.
        viewLabelFromPrice.setVisibility(VISIBLE);
    }

    public void setMoreInfoText(String moreInfo) {
        // Title-cased, underlined and then made visible.
        textMoreInfo.setText(StringUtils.toTitleCase(moreInfo));
        textMoreInfo.setPaintFlags(textMoreInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textMoreInfo.setVisibility(VISIBLE);
    }

    public void resetMoreInfo(String moreInfoText) {
        // Zero resource ids remove any compound drawable on all four sides before the text is set
        // again.
        textMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setMoreInfoText(moreInfoText);
    }

}
