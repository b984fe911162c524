/*
 * Reuses the booking payment screen to close an open return. It swaps in its own title, relabels
 * the three amount rows and fills its summary views when the presenter reports the payment method.
 * The presenter field is filled from outside through CloseOpenReturnPaymentInjector and returned
 * to the parent through getPresenter. View fields are set by the companion view binding class, so
 * they hold views only between binding and unbind.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.booking.summary.BookingSummary;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

public class CloseOpenReturnPaymentActivity extends BookingPaymentActivity {

    /**
     * Stays null until injectPresenter runs; getPresenter hands back whatever is stored here at
     * that moment.
     */
    BookingPaymentPresenter presenter;

    @BindView(R.id.textView_costBackTicket_value)
    AppCompatTextView newNetPrice;
    @BindView(R.id.textView_costBackTicketUpdated_value)
    AppCompatTextView totalNetPrice;
    @BindView(R.id.textView_costBackTicketMinus_value)
    AppCompatTextView originalNetPrice;

    @BindView(R.id.layout_info_change_costs)
    TextView infoChangeCosts;

    @BindView(R.id.layout_final_import)
    View viewFinalImport;
    @BindView(R.id.text_import_back_ticket)
    TextView textImportBack;
    @BindView(R.id.text_import_pay)
    TextView textImportPay;
    @BindView(R.id.text_import_total)
    TextView textImportFinal;

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_booking_payment_close_open_return;
    }

    @Override
    protected BookingPaymentPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because the label views must already be bound here, or these
        // setText calls would throw.
        setImportLabels();
    }

    private void setImportLabels() {
        // Each of the three import rows gets a label specific to closing an open return.
        textImportBack.setText(R.string.flow_completePayment_close_returnPrice_summary_total);
        textImportPay.setText(R.string.flow_completePayment_close_returnPrice_summary_restToPay);
        textImportFinal.setText(R.string.flow_completePayment_close_returnPrice_summary_finalPay);
    }

    @Override
    public void showPaymentMethod(BookingSummary bookingSummary) {
        // Makes the final-amount block visible, writes three values from the summary into their
        // views and hides the change-costs note.
        viewFinalImport.setVisibility(View.VISIBLE);
        originalNetPrice.setText(bookingSummary.getContactEmail());
        newNetPrice.setText(bookingSummary.getPaymentMethod());
        totalNetPrice.setText(bookingSummary.getTotalPriceLabel());
        infoChangeCosts.setVisibility(View.GONE);
    }

    /**
     * Builds a bare intent with no extras for launching this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CloseOpenReturnPaymentActivity.class);
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void showBookingConfirmed() {
        // Confirmation goes through the parent's onServiceSelected path, with the upper-cased
        // purchase label as its argument.
        onServiceSelected(getString(R.string.summary_calendar_purchase).toUpperCase());
    }

}
