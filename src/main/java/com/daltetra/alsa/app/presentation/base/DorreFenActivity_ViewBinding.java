/*
 * Binds DorreFenActivity's fourteen view fields by id from a source view and attaches click
 * listeners to the continue button, the Google Pay button and the expand arrow. The three clicked
 * views are kept in fields of their own, because unbind nulls the activity's fields before it
 * detaches those listeners. The sheet listener, fragment and other unannotated fields are not
 * touched here.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.wallet.button.PayButton;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;

public class DorreFenActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; the check in unbind uses it to refuse a second call.
	 */
	private DorreFenActivity target;

	private View nextButtonView;
	private View googlePayButtonView;
	private View arrowView;

	public DorreFenActivity_ViewBinding(final DorreFenActivity target, View source) {
		this.target = target;


		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.view_appBarLayout, "field 'appBarLayout'", CustomAppBarLayout.class);
		target.contentView = Utils.findRequiredView(source, R.id.viewMainContent, "field 'contentView'");
		target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_refund, "field 'bottomSheet'", CustomBottomSheet.class);
		// One lookup serves both the field and the click method, so the error message names both.
		View view = Utils.findRequiredView(source, R.id.buttonContinuar, "field 'viewNextButton' and method 'onClickResumeButton'");
		// castView throws when the found view is not a RedButton360.
		target.viewNextButton = Utils.castView(view, R.id.buttonContinuar, "field 'viewNextButton'", RedButton360.class);
		nextButtonView = view;
		// ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
		// instances, so quick repeated taps, even on different bound buttons, run only the first
		// handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {

				// target is the final constructor parameter captured by the listener, not the
				// field, so it still works after this.target is cleared.
				target.onClickResumeButton();
			}
		});
		// viewGPay is the container with id buttonGpay, distinct from the gpay_button PayButton
		// bound next.
		target.viewGPay = Utils.findRequiredViewAsType(source, R.id.buttonGpay, "field 'viewGPay'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.gpay_button, "field 'buttonGPay' and method 'onClickGooglePayButton'");
		target.buttonGPay = Utils.castView(view, R.id.gpay_button, "field 'buttonGPay'", PayButton.class);
		googlePayButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {

				target.onClickGooglePayButton();
			}
		});
		target.viewEnabled = Utils.findRequiredView(source, R.id.viewEnabled, "field 'viewEnabled'");
		view = Utils.findRequiredView(source, R.id.viewArrowExpandOrCollapse, "field 'viewArrowExpandOrCollapse' and method 'viewArrowExpandOrCollapseClicked'");
		// Stored as a plain View; no cast is needed for this field.
		target.viewArrowExpandOrCollapse = view;
		arrowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {

				target.viewArrowExpandOrCollapseClicked();
			}
		});
		target.viewArrowToggle = Utils.findRequiredViewAsType(source, R.id.imageView_arrowToggle, "field 'viewArrowToggle'", ImageView.class);
		target.viewPrices = Utils.findRequiredViewAsType(source, R.id.viewContainerPrecioTotal, "field 'viewPrices'", ConstraintLayout.class);
		target.viewTotalPrice = Utils.findRequiredViewAsType(source, R.id.viewContainerPrecioFinal, "field 'viewTotalPrice'", PriceTextView.class);
		target.mainContentView = Utils.findRequiredViewAsType(source, R.id.viewMainContainer, "field 'mainContentView'", ConstraintLayout.class);
		target.paymentView = Utils.findRequiredViewAsType(source, R.id.constraintLayout_price, "field 'paymentView'", ConstraintLayout.class);
		target.textPrivacyConditions = Utils.findRequiredViewAsType(source, R.id.textPrivacyConditions, "field 'textPrivacyConditions'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		DorreFenActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.appBarLayout = null;
		target.contentView = null;
		target.bottomSheet = null;
		target.viewNextButton = null;
		target.viewGPay = null;
		target.buttonGPay = null;
		target.viewEnabled = null;
		target.viewArrowExpandOrCollapse = null;
		target.viewArrowToggle = null;
		target.viewPrices = null;
		target.viewTotalPrice = null;
		target.mainContentView = null;
		target.paymentView = null;
		target.textPrivacyConditions = null;

		// Uses the views kept by this binding, since the activity's fields were just nulled.
		nextButtonView.setOnClickListener(null);
		nextButtonView = null;
		googlePayButtonView.setOnClickListener(null);
		googlePayButtonView = null;
		arrowView.setOnClickListener(null);
		arrowView = null;
	}
}
