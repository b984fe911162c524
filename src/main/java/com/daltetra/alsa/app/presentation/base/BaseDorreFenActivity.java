/*
 * Drives the price bar and summary bottom sheet of booking screens. initBottomSheet binds the
 * bar's views, wires the pay, close and price-toggle clicks, and places the injected summary
 * fragment in the sheet. The showSummary methods then push a booking summary to both the price
 * text and the fragment. The fragment reports back through the DorreFenListener methods, which
 * relabel and enable or disable the buttons. The sheet listener registered in onResume forwards
 * collapse and expand to the SheetCallback and flips the chevron.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButtonTransparent360;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;

import utils.DimensionUtils;
import app.resources.ResourceDimens;
import ui.rotation.ChevronRotator;

/**
 * Booking summary base with a bottom price bar, pay and close buttons, and a bottom sheet that
 * holds DorreFenFragment. initBottomSheet must run before onResume, which dereferences
 * bottomSheet.
 */
public abstract class BaseDorreFenActivity extends BaseActivity2 implements DorreFenListener {

    ConstraintLayout container;
    RedButton360 payButton;
    RedButtonTransparent360 transparentButton;
    View priceLayout;
    ImageView bottomSheetArrow;
    ConstraintLayout priceBar;
    PriceTextView priceText;

    ChevronRotator expandOrCollapseAnimation;
    /**
     * Declared here as well as on BaseActivity2; code in this class reads this field, which
     * DorreFenBaseInjector sets.
     */
    protected Navigator navigator;
    protected DorreFenFragment dorreFenFragment;
    protected ResourceDimens dimenCommons;

    /**
     * Optional; when null, sheet collapse and expand only rotate the chevron.
     */
    SheetCallback callback;
    CustomBottomSheet bottomSheet;

    protected void setSheetCallback(SheetCallback callback) {
        this.callback = callback;
    }

    public interface SheetCallback {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    public void initBottomSheet(CustomBottomSheet customBottomSheet, View rootView) {
        // Views are bound first because setupBottomSheet uses bottomSheetArrow.
        bindViews(rootView);
        setupBottomSheet(customBottomSheet);
    }

    public void showSummaryInBar(SummaryBookingModel summaryBookingViewModel) {
        showPrice(summaryBookingViewModel.getPrice());
        // showPrice skips a null price, but the fragment still receives the summary.
        dorreFenFragment.loadSummary(summaryBookingViewModel);
    }

    /**
     * Same as showSummaryInBar, then switches the bar to the compact layout.
     */
    public void showSummaryCompact(SummaryBookingModel summaryBookingViewModel) {
        showPrice(summaryBookingViewModel.getPrice());
        dorreFenFragment.loadSummary(summaryBookingViewModel);
        applyCompactLayout();
    }

    private void onPayClick(View view) {
        onClickDorreFenButton();
    }

    private void onTransparentButtonClick(View view) {
        onClose();
    }

    private void onBottomSheetToggleClick(View view) {
        // Tapping the price area toggles the sheet; bottomSheet must already be set.
        bottomSheet.toggle();
    }

    private void applyCompactLayout() {
        container.getLayoutParams().height = DimensionUtils.dpToPx(120);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payButton.getLayoutParams();
        params.width = DimensionUtils.dpToPx(220);
        // setMargins takes left, top, right, bottom, so this adds a 12 dp right margin only.
        params.setMargins(0, 0, DimensionUtils.dpToPx(12), 0);
        payButton.setLayoutParams(params);

        // Cloning copies the container's current constraints so only the two price_layout links
        // change: its top to the price bar's bottom and its start to the parent's start, placing
        // the price under the bar at the left edge.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        constraintSet.connect(R.id.price_layout, ConstraintSet.TOP, R.id.price_bar, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.price_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.applyTo(container);

        transparentButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is set on every resume, replacing the one from the previous resume.
        bottomSheet.setCallback(new BottomSheetController.BottomSheetListener() {
            @Override
            public void onCollapsed() {
                if (callback != null) callback.onPrimaryAction();
                // The chevron flips on both collapse and expand, so it alternates with each state
                // change.
                expandOrCollapseAnimation.toggle();
            }

            @Override
            public void onExpanded() {
                if (callback != null) callback.onSecondaryAction();
                expandOrCollapseAnimation.toggle();
            }

            @Override
            public void onDragging() {
            }

            @Override
            public void onExpandRequested() {

            }
        });
    }

    private void setupBottomSheet(CustomBottomSheet customBottomSheet) {
        bottomSheet = customBottomSheet;
        // expandOrCollapseAnimation must be injected before this; from here on it rotates the
        // arrow view.
        expandOrCollapseAnimation.setView(bottomSheetArrow);
        // Place the summary fragment inside the bottom sheet
        replaceFragment(bottomSheet.getId(), dorreFenFragment);
    }

    private void bindViews(View rootView) {
        container = rootView.findViewById(R.id.container);
        payButton = rootView.findViewById(R.id.pay_button);
        // The initial label comes from the subclass; onServiceSelected later replaces it.
        payButton.setText(getPayButtonText());
        payButton.setOnClickListener(this::onPayClick);
        transparentButton = rootView.findViewById(R.id.transparent_button);
        transparentButton.setOnClickListener(this::onTransparentButtonClick);
        priceLayout = rootView.findViewById(R.id.price_layout);
        priceLayout.setOnClickListener(this::onBottomSheetToggleClick);
        bottomSheetArrow = rootView.findViewById(R.id.down_arrow);
        priceBar = rootView.findViewById(R.id.price_bar);
        priceText = rootView.findViewById(R.id.price_text);
    }

    public void showPrice(PriceModel priceModel) {
        // Returns quietly before initBottomSheet has bound the views or when there is no price.
        if (priceText == null || priceModel == null) return;
        priceLayout.setVisibility(View.VISIBLE);
        priceBar.setVisibility(View.VISIBLE);
        priceText.setPriceModel(priceModel);
    }

    public abstract String getPayButtonText();

    @Override public void onServiceSelected(String service) {
        // The chosen service name replaces the subclass label on the pay button.
        payButton.setText(service);
    }

    @Override public void onContinue() {
        // Pay and close buttons are enabled together here and disabled together in onBack.
        payButton.setEnabled(true);
        transparentButton.setEnabled(true);
    }

    @Override public void onBack() {
        payButton.setEnabled(false);
        transparentButton.setEnabled(false);
    }
}
