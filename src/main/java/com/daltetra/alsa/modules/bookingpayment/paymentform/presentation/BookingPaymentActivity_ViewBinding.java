/*
 * Connects BookingPaymentActivity to its layout. The constructor looks up each listed view in
 * source by resource id and assigns it to the matching activity field. It also attaches click and
 * checked-change listeners that forward to activity methods. unbind reverses this by clearing
 * those fields and detaching the listeners, and it may run only once: a second call throws
 * IllegalStateException. The constructor calls the DorreFenActivity_ViewBinding constructor before
 * doing its own work, and unbind calls the superclass unbind after clearing its own state.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

public class BookingPaymentActivity_ViewBinding extends DorreFenActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; a null value means the bindings are already
     * cleared.
     */
    private BookingPaymentActivity target;

    /**
     * These five fields keep the views that carry listeners, so unbind can detach those listeners.
     * sendSmsView has no matching activity field, because the SMS switch is bound only for its
     * checked-change callback.
     */
    private View sendSmsView;

    private View spinnerMethodPaymentView;

    private View switchSaveDataView;

    private View moreDetailsView;

    private View switchRegisterAPView;

    /**
     * Each Utils lookup throws if the id is missing from source or the view has the wrong type,
     * and the quoted description names the field in that error. The layout must therefore contain
     * every id used here.
     */
    public BookingPaymentActivity_ViewBinding(final BookingPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that needs both a field and a listener. The raw view is found once,
        // cast for the activity field, then stored for unbind.
        View view;
        target.viewOutboundJourneyTime = Utils.findRequiredViewAsType(source, R.id.viewOutboundJourneyTime, "field 'viewOutboundJourneyTime'", AppCompatTextView.class);
        target.viewReturnJourneyTime = Utils.findRequiredViewAsType(source, R.id.viewReturnJourneyTime, "field 'viewReturnJourneyTime'", AppCompatTextView.class);
        target.viewPassengerJourney = Utils.findRequiredViewAsType(source, R.id.viewPassengerJourney, "field 'viewPassengerJourney'", AppCompatTextView.class);
        // Found without a type, so the activity receives this view as a plain View;
        // layoutSaveDataPayment is bound the same way.
        target.viewInfoReturnJourneyTime = Utils.findRequiredView(source, R.id.viewInfoReturnJourneyTime, "field 'viewInfoReturnJourneyTime'");
        target.viewTotalPassengerJourney = Utils.findRequiredViewAsType(source, R.id.viewTotalPassengerJourney, "field 'viewTotalPassengerJourney'", AppCompatTextView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditLayout.class);
        target.inputSurname = Utils.findRequiredViewAsType(source, R.id.inputSurname, "field 'inputSurname'", EditLayout.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditLayout.class);
        target.spinnerTypeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDocument, "field 'spinnerTypeDocument'", SpinnerLayout.class);
        target.inputNumIdentity = Utils.findRequiredViewAsType(source, R.id.inputNumIdentity, "field 'inputNumIdentity'", EditLayout.class);
        target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.inputPhoneNumber, "field 'inputPhoneNumber'", EditLayout.class);
        // The container takes the click, not the spinner. DebouncingOnClickListener ignores taps
        // that arrive while an earlier tap is still being handled, so rapid repeated taps call
        // onClickSpinnerPaymentMethod once rather than several times.
        view = Utils.findRequiredView(source, R.id.containerSpinnerMethodPayment, "field 'containerSpinnerMethodPayment' and method 'onClickSpinnerPaymentMethod'");
        target.containerSpinnerMethodPayment = Utils.castView(view, R.id.containerSpinnerMethodPayment, "field 'containerSpinnerMethodPayment'", ViewGroup.class);
        spinnerMethodPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpinnerPaymentMethod();
            }
        });
        // Bound as a field only; this class attaches no listener to it, only to its container.
        target.spinnerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spinnerPaymentMethod, "field 'spinnerPaymentMethod'", SpinnerLayout.class);
        // Same debounced click pattern as the container above, forwarding to onClickMoreDetails.
        view = Utils.findRequiredView(source, R.id.viewMoreDetails, "field 'viewMoreDetails' and method 'onClickMoreDetails'");
        target.viewMoreDetails = Utils.castView(view, R.id.viewMoreDetails, "field 'viewMoreDetails'", AppCompatTextView.class);
        moreDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreDetails();
            }
        });
        target.viewInfoJourney = Utils.findRequiredViewAsType(source, R.id.viewInfoJourney, "field 'viewInfoJourney'", FrameLayout.class);
        target.layoutSaveDataPayment = Utils.findRequiredView(source, R.id.layoutSaveDataPayment, "field 'layoutSaveDataPayment'");
        // The cast to CompoundButton is needed because that class declares
        // setOnCheckedChangeListener. The new state goes straight to
        // onCheckedChangedSwitchSaveDataPayments. The listener fires on user toggles and also on
        // setChecked calls that change the state.
        view = Utils.findRequiredView(source, R.id.switchSaveData, "field 'switchSaveData' and method 'onCheckedChangedSwitchSaveDataPayments'");
        target.switchSaveData = Utils.castView(view, R.id.switchSaveData, "field 'switchSaveData'", SwitchCompat.class);
        switchSaveDataView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChangedSwitchSaveDataPayments(isChecked);
            }
        });
        target.viewWalletText = Utils.findRequiredViewAsType(source, R.id.viewWalletText, "field 'viewWalletText'", AppCompatTextView.class);
        target.viewSendTicketSms = Utils.findRequiredViewAsType(source, R.id.viewSendTicketSms, "field 'viewSendTicketSms'", TextView.class);
        target.viewSMS = Utils.findRequiredViewAsType(source, R.id.viewSMS, "field 'viewSMS'", ConstraintLayout.class);
        target.recyclerViewPoints = Utils.findRequiredViewAsType(source, R.id.recyclerViewPoints, "field 'recyclerViewPoints'", RecyclerView.class);
        target.linearPaymentWithPoints = Utils.findRequiredViewAsType(source, R.id.linearPaymentWithPoints, "field 'linearPaymentWithPoints'", LinearLayout.class);
        target.viewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.viewPaymentMethods, "field 'viewPaymentMethods'", LinearLayout.class);
        target.spinnerPhonePrefix = Utils.findRequiredViewAsType(source, R.id.spinnerPhonePrefix, "field 'spinnerPhonePrefix'", CountryCodePicker.class);
        target.containerContactData = Utils.findRequiredViewAsType(source, R.id.containerContactData, "field 'containerContactData'", ConstraintLayout.class);
        target.editContact = Utils.findRequiredViewAsType(source, R.id.editContact, "field 'editContact'", ConstraintLayout.class);
        target.avatarPassenger = Utils.findRequiredViewAsType(source, R.id.avatarPassenger, "field 'avatarPassenger'", NameAvatarView.class);
        target.labelNameSurname = Utils.findRequiredViewAsType(source, R.id.labelNameSurname, "field 'labelNameSurname'", TextView.class);
        target.labelDocumentIdentity = Utils.findRequiredViewAsType(source, R.id.labelDocumentIdentity, "field 'labelDocumentIdentity'", TextView.class);
        target.labelInfoDtos = Utils.findRequiredViewAsType(source, R.id.labelInfoDtos, "field 'labelInfoDtos'", TextView.class);
        target.viewEmail = Utils.findRequiredViewAsType(source, R.id.viewEmail, "field 'viewEmail'", ConstraintLayout.class);
        target.viewEmailInfo = Utils.findRequiredViewAsType(source, R.id.viewEmailInfo, "field 'viewEmailInfo'", TextView.class);
        target.imgEditPassenger = Utils.findRequiredViewAsType(source, R.id.imgEditPassenger, "field 'imgEditPassenger'", ImageView.class);
        target.linearDonation = Utils.findRequiredViewAsType(source, R.id.linearDonation, "field 'linearDonation'", LinearLayout.class);
        target.viewRegisterAP = Utils.findRequiredViewAsType(source, R.id.viewRegisterAP, "field 'viewRegisterAP'", ConstraintLayout.class);
        // Bound as a CheckBox despite its name. The listener ignores isChecked and calls
        // onCheckedCompleteRegister with no argument.
        view = Utils.findRequiredView(source, R.id.switchRegisterAP, "field 'switchRegisterAP' and method 'onCheckedCompleteRegister'");
        target.switchRegisterAP = Utils.castView(view, R.id.switchRegisterAP, "field 'switchRegisterAP'", CheckBox.class);
        switchRegisterAPView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedCompleteRegister();
            }
        });
        target.textRegisterAP = Utils.findRequiredViewAsType(source, R.id.textRegisterAP, "field 'textRegisterAP'", TextView.class);
        target.viewDoublePoints = Utils.findRequiredViewAsType(source, R.id.viewDoublePoints, "field 'viewDoublePoints'", LinearLayout.class);
        target.textDoublePointsDesc = Utils.findRequiredViewAsType(source, R.id.textDoublePointsDesc, "field 'textDoublePointsDesc'", TextView.class);
        target.textDoublePointsNewBold = Utils.findRequiredViewAsType(source, R.id.textDoublePointsNewBold, "field 'textDoublePointsNewBold'", TextView.class);
        target.textBalance = Utils.findRequiredViewAsType(source, R.id.textBalance, "field 'textBalance'", SpannableView.class);
        target.viewCarbonFootprint = Utils.findRequiredViewAsType(source, R.id.viewCarbonFootprint, "field 'viewCarbonFootprint'", ConstraintLayout.class);
        target.textFootprint = Utils.findRequiredViewAsType(source, R.id.textFootprint, "field 'textFootprint'", AppCompatTextView.class);
        target.textFootprintMoreInfo = Utils.findRequiredViewAsType(source, R.id.textFootprintMoreInfo, "field 'textFootprintMoreInfo'", AppCompatTextView.class);
        // Bound as a field only; this class attaches no listener to it.
        target.switchFootprint = Utils.findRequiredViewAsType(source, R.id.switchFootprint, "field 'switchFootprint'", SwitchCompat.class);
        target.textPriceFootprint = Utils.findRequiredViewAsType(source, R.id.textPriceFootprint, "field 'textPriceFootprint'", PriceTextView.class);
        // Looked up with findRequiredView and never cast for a field, so sendSmsView is this
        // class's only reference to the switch. The cast below throws ClassCastException if the
        // view is not a CompoundButton.
        view = Utils.findRequiredView(source, R.id.switchSendSms, "method 'onCheckedChangedSendSmsPayment'");
        sendSmsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the new state: onCheckedChangedSendSmsPayment gets true when the switch
                // turns on and false when it turns off.
                target.onCheckedChangedSendSmsPayment(isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before doing anything else. A second unbind
        // then sees null and throws instead of clearing twice.
        BookingPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, the activity no longer holds references into the view hierarchy,
        // and any later read of these fields in the activity gets null.
        target.viewOutboundJourneyTime = null;
        target.viewReturnJourneyTime = null;
        target.viewPassengerJourney = null;
        target.viewInfoReturnJourneyTime = null;
        target.viewTotalPassengerJourney = null;
        target.inputName = null;
        target.inputSurname = null;
        target.inputEmail = null;
        target.spinnerTypeDocument = null;
        target.inputNumIdentity = null;
        target.inputPhoneNumber = null;
        target.containerSpinnerMethodPayment = null;
        target.spinnerPaymentMethod = null;
        target.viewMoreDetails = null;
        target.viewInfoJourney = null;
        target.layoutSaveDataPayment = null;
        target.switchSaveData = null;
        target.viewWalletText = null;
        target.viewSendTicketSms = null;
        target.viewSMS = null;
        target.recyclerViewPoints = null;
        target.linearPaymentWithPoints = null;
        target.viewPaymentMethods = null;
        target.spinnerPhonePrefix = null;
        target.containerContactData = null;
        target.editContact = null;
        target.avatarPassenger = null;
        target.labelNameSurname = null;
        target.labelDocumentIdentity = null;
        target.labelInfoDtos = null;
        target.viewEmail = null;
        target.viewEmailInfo = null;
        target.imgEditPassenger = null;
        target.linearDonation = null;
        target.viewRegisterAP = null;
        target.switchRegisterAP = null;
        target.textRegisterAP = null;
        target.viewDoublePoints = null;
        target.textDoublePointsDesc = null;
        target.textDoublePointsNewBold = null;
        target.textBalance = null;
        target.viewCarbonFootprint = null;
        target.textFootprint = null;
        target.textFootprintMoreInfo = null;
        target.switchFootprint = null;
        target.textPriceFootprint = null;

        // Listeners are removed through the stored views, because the activity fields are already
        // null at this point. The anonymous listeners capture target, so leaving them attached
        // would keep the activity reachable from the views.
        spinnerMethodPaymentView.setOnClickListener(null);
        spinnerMethodPaymentView = null;
        moreDetailsView.setOnClickListener(null);
        moreDetailsView = null;
        ((CompoundButton) switchSaveDataView).setOnCheckedChangeListener(null);
        switchSaveDataView = null;
        ((CompoundButton) switchRegisterAPView).setOnCheckedChangeListener(null);
        switchRegisterAPView = null;
        ((CompoundButton) sendSmsView).setOnCheckedChangeListener(null);
        sendSmsView = null;

        // The base class is unbound last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
