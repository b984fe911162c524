/*
 * Runs a booking screen whose bottom sheet holds dorreFenFragment under a header with next, extras
 * and Google Pay buttons, a chevron arrow and the total price. initBottomSheet finds the header
 * views, wires their clicks and places the fragment in the sheet. onResume then registers the
 * sheet callback, which turns the chevron and tells an optional SheetStateListener. onBack and
 * onContinue disable or enable the header buttons, and the show methods push a SummaryBookingModel
 * into the header and the fragment.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.rotation.ChevronRotator;

import com.google.android.gms.wallet.button.PayButton;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithOrangeBorderButton;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;

import app.resources.ResourceDimens;

/**
 * Booking screen with a bottom sheet that holds dorreFenFragment and a header of buttons and
 * prices. initBottomSheet must run before onResume and before any show or enable call.
 */
public abstract class DorreFenBindingActivity extends BaseBindingActivity implements DorreFenListener {

  /**
   * These package-private fields stay null until bindSheetViews runs.
   */
  View arrowExpandOrCollapse;
  ImageView arrowToggle;
  View extrasLayout;
  LinearLayout pricesLayout;
  PriceTextView totalPrice;
    AppCompatTextView freeManagementCosts;

  protected Navigator navigator;
  protected ResourceDimens dimenCommons;
  /**
   * Must be assigned before initBottomSheet, because setBottomSheet calls setView on it.
   */
  ChevronRotator expandOrCollapseAnimation;

  protected DorreFenFragment dorreFenFragment;
  /**
   * May stay null, and every callback checks for that before use.
   */
  SheetStateListener listener;
  CustomBottomSheet bottomSheet;
  RedButton nextButton;
  TransparentWithOrangeBorderButton extrasButton;
  ConstraintLayout gPayLayout;
  /**
   * Shown by onBack while the buttons are disabled and hidden again by onContinue.
   */
  View enabledView;
  PayButton gPayButton;

  private void onNextButtonClick(View view) {
    onClickDorreFenButton();
  }

  private void onExtrasButtonClick(View view) {
    onClickExtrasButton();
  }

  private void onGPayButtonClick(View view) {
    onClickGooglePayButton();
  }

  /**
   * The chevron is not turned here; it turns only when the sheet reports the resulting collapse or
   * expand through the callback set in onResume.
   */
  private void onArrowClick(View view) {
    bottomSheet.toggle();
  }

  /**
   * Called only from showPrice when a price is present, so the arrow stays in its layout state
   * until then.
   */
  private void showPricesAndButtons() {
    arrowExpandOrCollapse.setVisibility(View.VISIBLE);
    extrasLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  /**
   * dorreFenFragment must be set beforehand; it is placed into the sheet by the sheet's view
   * id.
   */
  private void setBottomSheet(CustomBottomSheet bottomSheet) {
    // The fragment goes into the container whose id is the sheet's own id, so the sheet view must
    // carry an id.
    this.bottomSheet = bottomSheet;
    this.expandOrCollapseAnimation.setView(arrowToggle);
    this.replaceFragment(bottomSheet.getId(), dorreFenFragment);
  }

  /**
   * Every id is looked up in the header view, not the activity. If the header lacks one of the
   * clicked or texted ids, findViewById returns null and the following call fails.
   */
  private void bindSheetViews(View headerVIew) {
    nextButton = headerVIew.findViewById(R.id.viewNextButton);
    // Uses the subclass's text at bind time; setNextButtonText can replace it later.
    nextButton.setText(getNextButtonText());
    nextButton.setOnClickListener(this::onNextButtonClick);
    extrasButton = headerVIew.findViewById(R.id.viewExtrasButton);
    extrasButton.setOnClickListener(this::onExtrasButtonClick);
    gPayLayout = headerVIew.findViewById(R.id.viewGPay);
    enabledView = headerVIew.findViewById(R.id.viewEnabled);
    gPayButton = headerVIew.findViewById(R.id.buttonGPay);
    gPayButton.setOnClickListener(this::onGPayButtonClick);
    arrowExpandOrCollapse = headerVIew.findViewById(R.id.viewArrowExpandOrCollapse);
    arrowExpandOrCollapse.setOnClickListener(this::onArrowClick);
    extrasLayout = headerVIew.findViewById(R.id.viewResumeButtons);
    arrowToggle = headerVIew.findViewById(R.id.viewArrowToggle);
    pricesLayout = headerVIew.findViewById(R.id.viewPrices);
    totalPrice = headerVIew.findViewById(R.id.viewTotalPrice);
      freeManagementCosts = headerVIew.findViewById(R.id.viewFreeManagementCosts);
  }

    /**
     * A summary with management costs hides this view, and one without them shows it.
     */
    private void updateManagementCosts(SummaryBookingModel summary) {
        if (summary.hasManagementCosts()) {
            freeManagementCosts.setVisibility(View.GONE);
        } else {
            freeManagementCosts.setVisibility(View.VISIBLE);
        }
    }

  @Override
  public void onBack() {
    // The Google Pay button is left as it is; only next and extras are disabled.
    nextButton.setEnabled(false);
    extrasButton.setEnabled(false);
    enabledView.setVisibility(View.VISIBLE);
  }

  public void setNextButtonText(String paypal) {
    nextButton.setText(paypal);
  }

  @Override
  public void onContinue() {
    nextButton.setEnabled(true);
    extrasButton.setEnabled(true);
    enabledView.setVisibility(View.GONE);
  }

  protected void setListener(SheetStateListener listener) {
    this.listener = listener;
  }

  /**
   * Empty hooks that subclasses override; the clicks wired in bindSheetViews land here.
   */
  public void onClickExtrasButton() {

  }

  public void onClickGooglePayButton() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // bottomSheet is read here, so initBottomSheet must run before the first onResume.
    bottomSheet.setCallback(new BottomSheetController.BottomSheetListener() {

      @Override
      public void onExpandRequested() {

      }

      @Override
      public void onCollapsed() {
        if (listener != null) {
          listener.onSheetClosedByUser();
        }
        // toggle flips the chevron rather than setting a direction, so it stays in step only while
        // collapse and expand events alternate from the initial state.
        expandOrCollapseAnimation.toggle();
      }

      @Override
      public void onExpanded() {
        if (listener != null) {
          listener.onSheetOpened();
        }
        expandOrCollapseAnimation.toggle();
      }

      @Override
      public void onDragging() {

      }
    });
  }

  /**
   * bindSheetViews must come first, because setBottomSheet hands arrowToggle to the chevron
   * animation and arrowToggle is found there.
   */
  public void initBottomSheet(CustomBottomSheet bottomSheet, View headerView) {
    bindSheetViews(headerView);
    setBottomSheet(bottomSheet);
  }

  public void showSummary(SummaryBookingModel summaryBookingModel) {
    showPrice(summaryBookingModel.getPrice());
      updateManagementCosts(summaryBookingModel);
    dorreFenFragment.loadSummary(summaryBookingModel);
  }

  /**
   * Same as showSummary but also reveals the extras button; otherwise that button keeps whatever
   * visibility it already has.
   */
  public void showSummaryWithExtras(SummaryBookingModel summaryBookingModel) {
    showPrice(summaryBookingModel.getPrice());
      updateManagementCosts(summaryBookingModel);
    dorreFenFragment.loadSummary(summaryBookingModel);
    extrasButton.setVisibility(View.VISIBLE);
  }

  /**
   * If totalPrice is unbound or price is null, the header is left unchanged. A summary with a null
   * price still updates the management-cost view and the fragment.
   */
  public void showPrice(PriceModel price) {
    if (totalPrice != null && price != null) {
      showPricesAndButtons();
      pricesLayout.setVisibility(View.VISIBLE);
      totalPrice.setPriceModel(price);
    }
  }

  public abstract String getNextButtonText();

  /**
   * Told when the user opens the sheet and when the sheet collapses.
   */
  public interface SheetStateListener {
    void onSheetOpened();

    void onSheetClosedByUser();
  }
}
