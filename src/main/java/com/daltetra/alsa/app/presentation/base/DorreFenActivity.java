/*
 * Bound views are used directly once super.onCreate returns: setupViews puts the fragment into the
 * bottom sheet, and updateNextButtonText writes the subclass's label. The fragment reports back
 * through onServiceSelected, onBack and onContinue, which relabel, disable or enable the continue
 * button. onResume installs the sheet callback that turns the chevron and notifies an optional
 * SheetListener. initGooglePay prepares the pay button and then picks a stacked or side-by-side
 * button layout.
 */
package com.daltetra.alsa.app.presentation.base;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.button.PayButton;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;

import app.resources.ResourceDimens;
import utils.DimensionUtils;
import ui.rotation.ChevronRotator;

/**
 * Shell for booking summary screens: a bottom sheet holding DorreFenFragment, a price row, a
 * continue button and a Google Pay button. Subclasses supply the content layout and the button
 * label.
 */
public abstract class DorreFenActivity extends BaseActivity implements DorreFenListener {

	/**
	 * Optional observer of the bottom sheet, set through setSheetListener; the callback registered
	 * in onResume calls it before the chevron turns.
	 */
	public interface SheetListener {

		void onSheetCollapsed();

		void onSheetHidden();
	}

	protected Navigator navigator;

	@BindView(R.id.view_appBarLayout)
	CustomAppBarLayout appBarLayout;

	@BindView(R.id.viewMainContent)
	View contentView;

	@BindView(R.id.bottom_sheet_refund)
	CustomBottomSheet bottomSheet;

	@BindView(R.id.buttonContinuar)
	RedButton360 viewNextButton;

	@BindView(R.id.buttonGpay)
	ConstraintLayout viewGPay;

	@BindView(R.id.gpay_button)
	PayButton buttonGPay;

	/**
	 * Made visible by onBack and hidden by onContinue, in step with disabling and re-enabling the
	 * continue button.
	 */
	@BindView(R.id.viewEnabled)
	View viewEnabled;

	@BindView(R.id.viewArrowExpandOrCollapse)
	View viewArrowExpandOrCollapse;

	@BindView(R.id.imageView_arrowToggle)
	ImageView viewArrowToggle;

	@BindView(R.id.viewContainerPrecioTotal)
	ConstraintLayout viewPrices;

	@BindView(R.id.viewContainerPrecioFinal)
    PriceTextView viewTotalPrice;

	@BindView(R.id.viewMainContainer)
	ConstraintLayout mainContentView;

	@BindView(R.id.constraintLayout_price)
    ConstraintLayout paymentView;

	@BindView(R.id.textPrivacyConditions)
    AppCompatTextView textPrivacyConditions;

    /**
     * These four fields are not assigned here. dorreFenFragment and expandOrCollapseAnimation
     * must be set before onCreate reaches setupViews, and navigator before a privacy link is
     * tapped.
     */
    DorreFenFragment dorreFenFragment;

    /**
     * May stay null; the sheet callback checks it before every call.
     */
    SheetListener listener;

    ResourceDimens dimenCommons;

    /**
     * toggle is called once for each expand or collapse event, so the chevron's pose follows the
     * number of events rather than reading the sheet's state.
     */
    ChevronRotator expandOrCollapseAnimation;

    //******************
    // METODOS PUBLICOS
    // *****************
    @Override
    public void onServiceSelected(String nameService) {

        // Overwrites the label that updateNextButtonText set in onCreate.
        viewNextButton.setText(nameService);
    }

    protected <T extends BaseToolbar> void setupToolbar(T baseToolbar) {

        baseToolbar.initComponents();
        appBarLayout.setToolbar(baseToolbar.getToolbar());
        setSupportActionBar(baseToolbar.getToolbar());
    }

    protected void setupViews() {

        expandOrCollapseAnimation.setView(viewArrowToggle);

        // The sheet's own view id is the container, so the fragment's views are placed inside the
        // bottom sheet.
        replaceFragment(bottomSheet.getId(), dorreFenFragment);
    }

    //******************
    // METODOS PUBLICOS
    // *****************
    public void initGooglePay(String gPayConfig, boolean useGooglePay) {
        // Returns without touching the layout when buttonGPay is null, for example after unbind
        // has cleared it.
        if(buttonGPay == null){
            return;
        }

        // gPayConfig is passed unchanged as the allowed payment methods.
        buttonGPay.initialize(ButtonOptions.newBuilder()
                .setButtonTheme(1)
                .setButtonType(1)
                .setCornerRadius(20)
                .setAllowedPaymentMethods(gPayConfig)
                .build());
        // Runs only after initialize. It also makes both pay views visible, so a screen that never
        // calls initGooglePay leaves them as its layout declares them.
        applyPaymentLayout(useGooglePay);
    }

    /**
     * Builds the privacy sentence from pdp_privacy_message and makes its privacy and conditions
     * words clickable. Index 0 pairs the privacy label with the legal link and index 1 pairs the
     * conditions label with the sales link, so the three arrays must keep the same order.
     */
    protected void setupPrivacyLinks() {
        textPrivacyConditions.setVisibility(View.VISIBLE);
        // 150 matches the side-by-side payment layout; called after initGooglePay with true, this
        // replaces the 130 that the stacked layout set.
        setContentHeight(150);
        // The same lower-cased strings are put into the message and passed as the clickable texts,
        // so each clickable text appears word for word in the sentence.
        final String[] lowerTexts = new String[]{getString(R.string.resume_booking_label_privacy_low).toLowerCase(), getString(R.string.resume_booking_label_conditions_low).toLowerCase()};
        final String[] links = new String[]{getString(R.string.bookingSuccess_summary_link_legal), getString(R.string.bookingSuccess_summary_link_sales)};
        // Original-case labels, handed to the navigator together with the matching link.
        final String[] names = new String[]{getString(R.string.resume_booking_label_privacy_low), getString(R.string.resume_booking_label_conditions_low)};
        final String text = getString(R.string.pdp_privacy_message, lowerTexts[0], lowerTexts[1]);
        SpannableString content = new SpannableListBuilder(this)
                .buildSpannableListStringClickable(text, lowerTexts, R.color.prp_privacy_link_color,
                        linkIndex -> {
                            openLink(names, links, linkIndex);
                        });

        // Without LinkMovementMethod the clickable spans would not receive taps.
        textPrivacyConditions.setMovementMethod(LinkMovementMethod.getInstance());
        textPrivacyConditions.setText(content, TextView.BufferType.SPANNABLE);
    }

    private void openLink(String[] names, String[] links, int linkIndex) {
        // linkIndex indexes names and links alike; navigator must already be set.
        navigator.openWebInformationWithJavascript(this, names[linkIndex], links[linkIndex], null);
    }

    /**
     * Does nothing here; a screen that shows the Google Pay button overrides it.
     */
    @OnClick(R.id.gpay_button)
    public void onClickGooglePayButton() {
    }

    @OnClick(R.id.buttonContinuar)
    public void onClickResumeButton() {
        // A continue tap goes on to onClickDorreFenButton and is not handled here.
        onClickDorreFenButton();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_resume_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, since setupViews uses the bound bottomSheet and
        // viewArrowToggle fields.
        setupViews();
        updateNextButtonText();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new callback object is set on every resume.
        bottomSheet.setCallback(new BottomSheetController.BottomSheetListener() {
            @Override
            public void onExpandRequested() {

            }

            @Override
            public void onExpanded() {
                // Expanding the sheet is reported as onSheetHidden, and collapsing it as
                // onSheetCollapsed.
                if (listener != null) {
                    listener.onSheetHidden();
                }

                // Turns whether or not a listener is set.
                expandOrCollapseAnimation.toggle();
            }

            @Override
            public void onCollapsed() {
                if (listener != null) {
                    listener.onSheetCollapsed();
                }
                expandOrCollapseAnimation.toggle();
            }

            @Override
            public void onDragging() {

            }
        });
    }

    public void showNextButton(){
        viewNextButton.setVisibility(View.VISIBLE);
    }

    public void hideNextButton(){
        viewNextButton.setVisibility(View.GONE);
    }

    public void hideGPayButton(){
        viewGPay.setVisibility(View.GONE);
    }

    public void hideBottomSheet(){
        bottomSheet.setVisibility(View.GONE);
        // Zeroes contentView's padding on all four sides once the sheet is gone.
        contentView.setPadding(0, 0, 0, 0);
    }

    public boolean isBottomSheetVisible(){
        // Gives false for INVISIBLE as well as GONE.
        return bottomSheet.getVisibility() == View.VISIBLE;
    }

    public String getButtonText(){
        return viewNextButton.getText().toString();
    }

    @Override
    public void onBack() {
        // onContinue reverses both of these steps.
        viewNextButton.setEnabled(false);
        viewEnabled.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContinue() {
        viewNextButton.setEnabled(true);
        viewEnabled.setVisibility(View.GONE);
    }


    protected void setSheetListener(SheetListener listener) {
        this.listener = listener;
    }

    public void showSummary(SummaryBookingModel summaryBookingModel) {
        // summaryBookingModel itself must be non-null because getPrice is called on it directly;
        // setPrice ignores a null price.
        setPrice(summaryBookingModel.getPrice());
        dorreFenFragment.loadSummary(summaryBookingModel);
    }

    @OnClick(R.id.viewArrowExpandOrCollapse)
    public void viewArrowExpandOrCollapseClicked() {
        // The chevron turns later, through the sheet callback, not here.
        bottomSheet.toggle();
    }

    public void setPrice(PriceModel priceModel) {
        // Returns early when the views are unbound or there is no price, and the arrow and price
        // row then keep their previous visibility.
        if(viewTotalPrice == null || priceModel == null){
            return;
        }

        // The expand arrow appears only once a price is shown.
        viewArrowExpandOrCollapse.setVisibility(View.VISIBLE);
        viewPrices.setVisibility(View.VISIBLE);
        viewTotalPrice.setPriceModel(priceModel);
    }
    //******************
	// METODOS PRIVADOS
	// *****************
	private void applyPaymentLayout(boolean ids) {
        if(ids){
            setContentHeight(130);
            // The cast requires the pay container's parent to supply MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewGPay.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMargins(0, DimensionUtils.toPixels(24), 0, 0);
            viewGPay.setLayoutParams(params);
            // Padding is removed only in the stacked branch.
            mainContentView.findViewById(R.id.clNestedScroll).setPadding(0,0,0,0);
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) viewNextButton.getLayoutParams();
            params1.setMargins(0, DimensionUtils.toPixels(18), 0, 0);

            viewNextButton.setLayoutParams(params1);
        }else{
            setContentHeight(150);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewNextButton.getLayoutParams();
            params.width = DimensionUtils.toPixels(220);
            params.setMargins(0, 0, 0, 0);
            viewNextButton.setLayoutParams(params);
            params = (ViewGroup.MarginLayoutParams) viewGPay.getLayoutParams();
            params.setMargins(0, 0, DimensionUtils.toPixels(8), 0);
            viewGPay.setLayoutParams(params);
            ConstraintSet ids2 = new ConstraintSet();
            // Cloning copies the current constraints so only the connections below change.
            ids2.clone(paymentView);
            // Pins the arrow below the price container and to the parent's start.
            ids2.connect(R.id.viewArrowExpandOrCollapse, ConstraintSet.TOP, R.id.viewContainerPrecioTotal, ConstraintSet.BOTTOM);
            ids2.connect(R.id.viewArrowExpandOrCollapse, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            // Places the pay container below the privacy text and above the footer, between the
            // continue button and the parent's end.
            ids2.connect(R.id.buttonGpay, ConstraintSet.BOTTOM, R.id.viewPaymentFooter, ConstraintSet.TOP);
            ids2.connect(R.id.buttonGpay, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            ids2.connect(R.id.buttonGpay, ConstraintSet.START, R.id.buttonContinuar, ConstraintSet.END);
            ids2.connect(R.id.buttonGpay, ConstraintSet.TOP, R.id.textPrivacyConditions, ConstraintSet.BOTTOM);
            ids2.applyTo(paymentView);
        }
        // Both branches end by showing the pay container and the button.
        viewGPay.setVisibility(View.VISIBLE);
        buttonGPay.setVisibility(View.VISIBLE);
    }

	private void setContentHeight(int dp) {
		View viewById = mainContentView.findViewById(R.id.clNestedScroll);
		// Writes into the view's existing LayoutParams after DimensionUtils.toPixels converts the
		// dp value.
		viewById.getLayoutParams().height = DimensionUtils.toPixels(dp);
	}

	private void updateNextButtonText() {
		// getButtonLabel comes from the subclass and is read once per onCreate.
		viewNextButton.setText(getButtonLabel());
	}

    @Override
	protected int getLayoutResId() {

    	// getLayoutId gives the shared activity_resume_booking shell, and this returns the
    	// subclass's inner layout.
    	return getResumeContentLayoutId();
    }

	public abstract String getButtonLabel();

	protected abstract int getResumeContentLayoutId();
}
