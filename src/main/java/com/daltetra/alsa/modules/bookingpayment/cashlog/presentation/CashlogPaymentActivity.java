/*
 * Hosts the mobile payment flow: a journey summary header on top, and a frame that holds one step
 * at a time. The frame first holds the phone-number fragment and, after the presenter's card step
 * reports an incomplete payment, the PIN fragment. onCreate sets up the toolbar and the phone
 * step, hands the presenter the PaymentModel from the launch intent, then calls updateModel. The
 * presenter then loads the booking and pushes each summary field back through the
 * CashlogPaymentView methods. The pay button calls submitPayment, presenter errors come back
 * through showDialog, and a completed cash step opens the booking confirmation.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.ContinueBookingActivity;
import com.daltetra.alsa.app.presentation.uiprint.UiText;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;

import app.format.DateFormatter;
import jobevents.JobError;
import app.presentation.notifications.DialogListener;
import toolbar.AppToolbar;

import java.util.Date;

public class CashlogPaymentActivity extends ContinueBookingActivity implements CashlogPaymentView,
    AppToolbar.ToolbarListener,
    CashlogPhoneNumberFragment.PhoneNumberInteractionListener,
    CashlogConfirmationPinFragment.PinFragmentListener {

    CashlogPaymentPresenter presenter;
    DateFormatter uiDate;
    @BindView(R.id.viewInfoJourney) FrameLayout viewInfoJourney;
    @BindView(R.id.viewPassengerJourney) AppCompatTextView viewPassengerJourney;
    @BindView(R.id.viewOutboundJourneyTime) AppCompatTextView viewOutboundJourneyTime;
    @BindView(R.id.viewTotalPassengerJourney) AppCompatTextView viewTotalPassengerJourney;
    @BindView(R.id.viewReturnJourneyTime) AppCompatTextView viewReturnJourneyTime;
    @BindView(R.id.viewInfoReturnJourneyTime) View viewInfoReturnJourneyTime;
    @BindView(R.id.viewMoreDetails) LinearLayout viewMoreDetails;
    @BindView(R.id.separator) LinearLayout separator;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;
    AppToolbar toolbar;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ResumeHeaderCustomView resumeHeader;

    /**
     * The returned intent carries no extras. readPaymentModel expects a "paymentModelArgs" extra,
     * so callers must add it before starting the activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent;
        intent = new Intent(context, CashlogPaymentActivity.class);

        return intent;
    }

    @Override
    public void showDepartureStation(String departureStation) {
        // The header is created here, so showDepartureStation must run before showArrivalStation,
        // which fills the arrival and only then adds the header to viewInfoJourney. The
        // presenter's loadBookingDetails calls them in that order.
        resumeHeader = new ResumeHeaderCustomView(this);
        resumeHeader.setArrowResource(2131231382);
        resumeHeader.setTextDepartureFromJourney(UiText.capitalizeWords(departureStation));
    }

    @Override
    public void showArrivalStation(String arrivalStation) {
        resumeHeader.setTextArriveToJourney(UiText.capitalizeWords(arrivalStation));
        viewInfoJourney.addView(resumeHeader);
    }

    @Override public void showOpenReturnTime() {
        viewReturnJourneyTime.setText(
            getString(R.string.text_payment_open_return));
    }

    @Override public void hideMoreDetails() {
        viewMoreDetails.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
    }

    @Override public void hideReturnJourney() {
        viewInfoReturnJourneyTime.setVisibility(View.GONE);
    }

    @Override public void showReturnDate(Date returnDate) {
        viewReturnJourneyTime.setText(
            uiDate.formatDate(returnDate));
    }

    @Override public void showOutboundDate(Date outboundDate) {
        viewOutboundJourneyTime.setText(uiDate.formatDate(outboundDate));
    }

    @Override public void showPassengerName(String passengerName) {
        viewPassengerJourney.setText(passengerName);
    }

    @Override public void showAdditionalPassengers(int additionalPassengers) {
        // The count both selects the plural form and fills the format placeholder. The presenter
        // passes the total minus the main passenger, e.g. 2 for a booking of 3.
        String additionalPassengersText = getResources().getQuantityString(R.plurals.plural_additional_passengers, additionalPassengers, additionalPassengers);
        viewTotalPassengerJourney.setText(additionalPassengersText);
    }

    @Override public void onClickDorreFenButton() {
        // Pay button press. submitPayment picks the card step while no payment result exists, and
        // the cash step afterwards.
        presenter.submitPayment();
    }

    public void closeScreen() {
        finish();
    }

    public void onToolbarActionClick() {
    }

    @Override public void showDialog(JobError error) {
        // A primary click only hides the notification. Cancelling it closes the whole screen, but
        // only while the phone step is still shown.
        handleNotification(error, new DialogListener() {
            @Override public void onPrimaryClick() {
                hideNotification();
            }

            @Override public void onCancel() {
                closeIfPhoneFragmentShown();
            }

            @Override public void onNeutralClick() {

            }

            @Override public void onSecondaryClick() {

            }

            @Override public void onDismiss() {

            }
        });
    }

    private void closeIfPhoneFragmentShown(){
        // Only the phone fragment is added with a tag. Once the PIN fragment is committed, replace
        // removes the phone fragment from the frame, so the lookup finds nothing and the screen
        // stays open.
        Fragment existingFragment = getFragmentManager().findFragmentByTag(CashlogPhoneNumberFragment.TAG);
        if (existingFragment instanceof CashlogPhoneNumberFragment){
            finish();
        }
    }

    @Override public void showPinFragment(String phoneNumber, String phoneCompany) {
        // fragmentManager is assigned in showPhoneNumberFragment, which onCreate runs first, so
        // this relies on onCreate having completed.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout,
            CashlogConfirmationPinFragment.newInstance(presenter, phoneNumber, phoneCompany));
        fragmentTransaction.commit();
    }

    @Override public void openConfirmation() {
        navigator.openBookingConfirmation(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_cashlog;
    }

    @Override protected int getNextButtonTextId() {
        return R.string.cashlog_pay;
    }

    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the presenter is fed, so the phone step and fragmentManager exist when the
        // presenter's results arrive.
        initViews();

        // The payment model is set before updateModel, since the update starts the booking flow
        // and later submits pass this model to the payment use cases.
        presenter.setPaymentModel(readPaymentModel());
        presenter.updateModel(this);
    }

    private PaymentModel readPaymentModel() {
        // getSerializableExtra returns null when the extra is absent, and the presenter then holds
        // a null payment.
        return (PaymentModel) getIntent().getSerializableExtra("paymentModelArgs");
    }

    private void initViews() {
        setupToolbar();
        showPhoneNumberFragment();
    }

    private void showPhoneNumberFragment() {
        // Kept for showPinFragment. The TAG lets closeIfPhoneFragmentShown find this fragment
        // later.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout,
            CashlogPhoneNumberFragment.newInstance(presenter), CashlogPhoneNumberFragment.TAG);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(R.string.mobile_payment_title);
        setToolbar(toolbar);
    }
}
