/*
 * Binds one quick-journey row (route, departure text and buy label) and handles taps on its info
 * area. When the journey has no fare or a single fare, a tap selects it through BookingPresenter.
 * When it has more fares, a tap expands or collapses a list of TypeFareView rows, and each row
 * selects the journey with its own fare. The expanded flag lives on the bound view model, while
 * the created fare views stay cached in fareViews until the next bind.
 */
package com.daltetra.alsa.modules.booking.presentation.adapters.holders;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import adapters.BaseViewHolder;
import app.format.DateFormatter;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.booking.presentation.viewmodels.QuickJourneyViewModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.presentation.views.TypeFareView;

import java.util.ArrayList;
import java.util.List;

public class QuickJourneysViewHolder<P extends QuickJourneyViewModel> extends BaseViewHolder {

  @BindView(R.id.viewInfoJourney) ConstraintLayout viewInfoJourney;
  @BindView(R.id.viewOriginDestinationName) TextView viewOriginDestinationName;
  @BindView(R.id.viewDepartureDate) TextView viewDepartureDate;
  @BindView(R.id.viewBtnBuy) TextView viewBtnBuy;
  @BindView(R.id.wrapperTypeFares) ViewGroup wrapperTypeFares;

  protected final BookingPresenter presenter;
  private final DateFormatter dateFormatter;
  /**
   * Holds the fare views for the current journey, built on first expansion and emptied on each
   * bind so that a recycled holder never shows another journey's fares.
   */
  private final List<TypeFareView> fareViews;

  protected P journey;

  public QuickJourneysViewHolder(View itemView, BookingPresenter presenter,
                                 DateFormatter dateFormatter) {
    super(itemView);
    this.presenter = presenter;
    this.dateFormatter = dateFormatter;
    this.fareViews = new ArrayList<>();
  }

  public void bindJourney(P journey) {
    this.journey = journey;
    // Clearing the container and the cache and then collapsing resets a recycled holder, and
    // collapseFares also writes expanded=false back into the new view model.
    wrapperTypeFares.removeAllViews();
    fareViews.clear();
    collapseFares();

    bindRoute();
    bindDate();
    bindBuyButton();
  }

  private void bindRoute() {
    String routeName = journey.getOriginName() + " - " + journey.getDestinationName();
    viewOriginDestinationName.setText(routeName);
  }

  private void bindDate() {
    String departureDate;

    // With legs, the text is the text_fast_purchase_next string, then " - ", then the formatted
    // departure date; without legs, only the text_today string is shown.
    if (journey.getJourney().hasLegs()) {
      departureDate = getContext().getString(R.string.text_fast_purchase_next)
              + " - "
              + dateFormatter.formatDate(journey.getDepartureDate());
    } else {
      departureDate = getContext().getString(R.string.text_today);
    }

    viewDepartureDate.setText(departureDate);
  }

  private void bindBuyButton() {
    // Visible matches the collapsed state set in bindJourney, and toggleFares hides the button
    // while fares are expanded.
    viewBtnBuy.setVisibility(View.VISIBLE);
    if (journey.getJourney().hasLegs()) {
      viewBtnBuy.setText(getContext().getString(R.string.fast_purchase_next_journey));
    } else {
      viewBtnBuy.setText(getContext().getString(R.string.fast_purchase_next_journey_out_return));
    }
  }

  public void addFareViews(List<TypeFareView> typeFares) {
    if (typeFares != null) {
      for (TypeFareView typeFareView : typeFares) {
        wrapperTypeFares.addView(typeFareView);
      }
    }
  }

  @Override
  public void bind(Object item) {
    // Because P erases to QuickJourneyViewModel, that is the only runtime check, and any other
    // item type throws ClassCastException here.
    bindJourney((P) item);
  }

  public void toggleBuyButton() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    viewBtnBuy.setVisibility(viewBtnBuy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.viewInfoJourney)
  public void onActionClick() {
    onBuyClick();
  }

  private void onBuyClick() {
    // Starts before any change so that the resulting bounds change inside viewInfoJourney animates
    // over 100 ms.
    beginTransition();
    // With no fares the journey is selected with a null fare, with one fare it is selected with
    // getDefaultFare, and with two or more the fare list toggles instead.
    if (!journey.hasFares()) {
      presenter.selectJourney(journey.getJourney(), null);
    } else if (journey.hasSingleFare()) {
      presenter.selectJourney(journey.getJourney(), journey.getDefaultFare());
    } else {
      toggleFares();
    }
  }

  private void beginTransition() {
      ChangeBounds transition = new ChangeBounds();
      transition.setDuration(100);
      TransitionManager.beginDelayedTransition(viewInfoJourney, transition);
  }

  private void toggleFares() {
    if (journey.isExpanded()) {
      collapseFares();
    } else {
      expandFares();
    }
    // Expanding hides the buy button and collapsing shows it again, which stays consistent because
    // bindJourney starts both in the collapsed, visible state.
    toggleBuyButton();
  }

  private void collapseFares() {
    journey.setExpanded(false);
    wrapperTypeFares.setVisibility(View.GONE);
  }

  private void expandFares() {
    journey.setExpanded(true);
    // This is needed because collapsing only hides the container: the cached views are still its
    // children, and adding a view that already has a parent throws IllegalStateException.
    wrapperTypeFares.removeAllViews();
    wrapperTypeFares.setVisibility(View.VISIBLE);
    showFares();
  }

  private void showFares() {
    // Fare views are built once per bound journey and reused on later expansions.
    if (fareViews.isEmpty()) {
      createFareViews();
    }
    attachFareViews();
  }

  private void createFareViews() {
    for (FareModel fareModel : journey.getFares()) {
      TypeFareView fareView = new TypeFareView(getContext());
      fareView.setClickListener(this::selectFare);
      fareView.setFareCompatibility(true);
      fareView.bindFare(fareModel, false);
      fareViews.add(fareView);
    }
  }

  private void attachFareViews() {
    if (!fareViews.isEmpty()) {
      addFareViews(fareViews);
    }
  }

  private void selectFare(FareModel fareModel) {
    presenter.selectJourney(journey.getJourney(), fareModel);
  }
}
