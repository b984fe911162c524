/*
 * Shows one quick-journey row with a route title, a departure line, a remaining-bonds line and a
 * buy button whose label and action depend on the journey's id, bookmark type and fares. bind
 * stores the item in journey and resets the row, and the private helpers read that field, so none
 * of them may run before bind. A buy click either hands the journey to the BookingPresenter
 * directly or expands an inline list of FareOldView rows whose clicks also end at the presenter.
 * The expanded state lives in the item through setSelected, and bind always resets it to false.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.quickJourneys.holders;

import app.journey.JourneyItem;

import adapters.BaseViewHolder;

import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.presentation.views.FareOldView;

import java.util.ArrayList;
import java.util.List;

import app.format.DateFormatter;
import app.format.StringUtils;

public class QuickJourneysViewHolder<P extends JourneyItem> extends BaseViewHolder<P> {

    @BindView(R.id.viewInfoJourney)
    ConstraintLayout viewInfoJourney;
    @BindView(R.id.viewOriginDestinationName)
    TextView viewOriginDestinationName;
    @BindView(R.id.viewDepartureDate)
    TextView viewDepartureDate;
    @BindView(R.id.viewRemainingBonds)
    TextView textRemainingBonds;
    @BindView(R.id.viewBtnBuy)
    TextView viewBtnBuy;
    @BindView(R.id.wrapperTypeFares)
    ViewGroup wrapperTypeFares;

    protected final BookingPresenter presenter;
    /**
     * Fare rows for the current item. They are built lazily on the first expand and emptied on
     * every bind, so rows never carry over to a different journey.
     */
    private final List<FareOldView> fareViews;
    private final DateFormatter dateFormatter;
    protected P journey;

    public QuickJourneysViewHolder(View itemView, BookingPresenter presenter, DateFormatter dateFormatter) {
        super(itemView);
        this.presenter = presenter;
        this.dateFormatter = dateFormatter;

        fareViews = new ArrayList<>();
    }

    private void showOriginDestination() {
        // For example, origin Madrid and destination Leon give "Madrid - Leon" before
        // title-casing.
        String tittle = journey.getOriginName() + " - " + journey.getDestinationName();
        viewOriginDestinationName.setText(StringUtils.toTitleCase(tittle));
    }

    private void animateBoundsChange(){
        // beginDelayedTransition animates the layout changes made after this call inside
        // viewInfoJourney over 100 ms, which is why handleBuyAction calls it before changing any
        // visibility.
        Transition changeBoundsTransition = new ChangeBounds();
        changeBoundsTransition.setDuration(100);

        TransitionManager.beginDelayedTransition(viewInfoJourney, changeBoundsTransition);
    }

    private void showFares() {
        // Rows are built only once per bound item, and later expands reuse the same FareOldView
        // instances.
        if (fareViews.isEmpty()) {
            createFareViews();
        }

        attachFareViews();
    }

    private void hideFares() {
        journey.setSelected(false);
        wrapperTypeFares.setVisibility(View.GONE);
    }

    private void expandFares() {
        journey.setSelected(true);

        // Cached rows still attached from an earlier expand are removed first, because Android
        // refuses to add a view that already has a parent.
        wrapperTypeFares.removeAllViews();
        wrapperTypeFares.setVisibility(View.VISIBLE);

        showFares();
    }

    private void attachFareViews() {
        if (!fareViews.isEmpty()) {
            addFareViews(fareViews);
        }
    }

    private void toggleFares() {
        if (journey.isSelected()) {
            hideFares();
        } else {
            expandFares();
        }

        // Expanding from the default state hides the buy button, so that only the fare list stays
        // visible.
        toggleBuyButtonVisibility();
    }

    private void createFareViews() {
        for (FareModel mo2oFare : journey.getFares()) {
            FareOldView fareView = new FareOldView(getContext());
            // Clicking a row sends that row's fare to selectFare, which pairs it with the current
            // journey for the presenter.
            fareView.setClickListener(this::selectFare);
            fareView.setFareCompatibility(true);
            fareView.setFare(mo2oFare, false);
            fareViews.add(fareView);
        }
    }

    private void handleBuyAction() {
        animateBoundsChange();

        // An id of -1 marks an entry that is not a bookable journey
        if (journey.getId() == -1){
            // The label passed here is the other-dates text that updateBuyButtonText sets for this
            // id.
            presenter.onViewOtherDates(journey, viewBtnBuy.getText().toString());
        } else if (!journey.hasFares()) {
            // A journey without fares is bought directly with a null fare.
            presenter.onQuickBuy(journey.getJourney(), null);
        } else if (journey.isFareDiscounted() || journey.getBookmarkType() == BookingModel.BookmarkType.VOUCHER_REDEEM) {
            selectFare(journey.getFare());
        } else {
            toggleFares();
        }
    }

    private void selectFare(FareModel mo2oFare) {
        presenter.onQuickBuy(journey.getJourney(), mo2oFare);
    }

    @OnClick(R.id.viewBtnBuy)
    public void onActionClick() {
        handleBuyAction();
    }

    private void showRemainingBonds() {
        if (journey.getBookmarkType() == BookingModel.BookmarkType.VOUCHER_REDEEM) {
            textRemainingBonds.setVisibility(View.VISIBLE);
            // The null check guards the equals calls. For the four listed voucher type codes the
            // line shows the label followed by the redeemed trip count, and for any other code it
            // shows the formatted label with the available and total trips.
            if (journey.getDigitalVoucherType() != null &&
                    (journey.getDigitalVoucherType().equals("10")
                            || journey.getDigitalVoucherType().equals("87")
                            || journey.getDigitalVoucherType().equals("88")
                            || journey.getDigitalVoucherType().equals("89"))) {
                String concat = getContext().getString(R.string.label_payment_quedan) + " " + journey.getRedeemedTripsNumber();
                textRemainingBonds.setText(concat);
            } else{
                textRemainingBonds.setText(String.format(getContext().getResources().getString(R.string.label_remaining_bonds), journey.getVoucherTripsAvailable(), journey.getVoucherTripsTotal()));
            }
        } else {
            // Hidden for every bookmark type other than VOUCHER_REDEEM, which also clears a
            // visibility left from a previous bind.
            textRemainingBonds.setVisibility(View.GONE);
        }
    }

    private void updateBuyButtonText() {
        if (journey.getId() == -1){
            viewBtnBuy.setText(getContext().getString(R.string.btn_view_other_dates));
        }else {
            // BOOKMARKED picks continue or buy-now depending on whether the journey has legs; any
            // other bookmark type leaves the button with the text it already has.
            switch (journey.getBookmarkType()) {
                case BOOKMARKED:
                    if (journey.getJourney().hasLegs()) {
                        viewBtnBuy.setText(getContext().getString(R.string.btn_continue));
                    } else {
                        viewBtnBuy.setText(getContext().getString(R.string.btn_buy_now));
                    }
                    break;
                case VOUCHER_REDEEM:
                    viewBtnBuy.setText(getContext().getString(R.string.btn_redeem_voucher));
                    break;
                default:
                    break;
            }
        }
    }

    private void updateDepartureDate() {
        String concat;
        // There are three cases. An id of -1 joins the outbound-only and description strings, a
        // journey with legs joins the connecting label with the formatted departure day and time,
        // and any other journey shows only the description.
        if (journey.getId() == -1) {
            concat = getContext().getString(R.string.info_only_outbound_journey) + " - " + getContext().getString(R.string.info_next_journeys_description);
        } else if (journey.getJourney().hasLegs()) {
            concat = getContext().getString(R.string.label_journey_is_connecting) + " - " + dateFormatter.formatDayAndTime(journey.getDepartureDate());
        } else {
            concat = getContext().getString(R.string.info_next_journeys_description);
        }

        viewDepartureDate.setText(concat);
    }

    public void addFareViews(List<FareOldView> fareViews) {
        if (fareViews != null) {
            for (FareOldView fareView : fareViews) {
                wrapperTypeFares.addView(fareView);
            }
        }
    }

    @Override
    public void bind(P journey) {
        this.journey = journey;

        // Clearing both the attached rows and the cache before hideFares stops fare rows built for
        // an earlier item from showing under this one.
        wrapperTypeFares.removeAllViews();
        fareViews.clear();
        hideFares();
        viewBtnBuy.setVisibility(View.VISIBLE);

        showOriginDestination();
        updateDepartureDate();
        showRemainingBonds();
        updateBuyButtonText();
    }

    public void toggleBuyButtonVisibility() {
        // Only VISIBLE counts as shown, so GONE and INVISIBLE both switch to VISIBLE.
        if (viewBtnBuy.getVisibility() == View.VISIBLE) {
            viewBtnBuy.setVisibility(View.GONE);
        } else {
            viewBtnBuy.setVisibility(View.VISIBLE);
        }
    }
}
