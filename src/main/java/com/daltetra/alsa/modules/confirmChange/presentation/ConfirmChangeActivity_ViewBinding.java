/*
 * Connects the confirm-change screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the matching activity field. It also sends a debounced tap
 * on the payment-method container, and the checked state of three check boxes, to activity
 * methods. The views that carry listeners are also kept here so that unbind can detach those
 * listeners, clear every activity field and then let the parent binding release its own
 * references. unbind can run only once per instance.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;

public class ConfirmChangeActivity_ViewBinding extends DorreFenActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ConfirmChangeActivity activity;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to LinearLayout.
   */
  private View containerSpinnerMethodPaymentView;

  /**
   * This field and the next two hold the check boxes whose change listeners unbind must clear; the
   * activity has no fields for them.
   */
  private View purchaseConditionsView;

  private View changesAndCancellationsView;

  private View privacyPolicyView;

  public ConfirmChangeActivity_ViewBinding(final ConfirmChangeActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // Each lookup throws, naming the field in the message, if the id is missing from the layout or
    // the view is not of the given class. A layout that drops one of these ids therefore fails at
    // bind time rather than later.
    activity.viewNamePassenger = Utils.findRequiredViewAsType(view, R.id.view_name_passenger, "field 'viewNamePassenger'", AppCompatTextView.class);
    activity.changeOldTicketSummary = Utils.findRequiredViewAsType(view, R.id.change_old_ticket_summary, "field 'changeOldTicketSummary'", FrameLayout.class);
    activity.changeNewTicketSummary = Utils.findRequiredViewAsType(view, R.id.change_new_ticket_summary, "field 'changeNewTicketSummary'", FrameLayout.class);
    activity.spinnerPaymentMethod = Utils.findRequiredViewAsType(view, R.id.spinner_payment_method, "field 'spinnerPaymentMethod'", SpinnerLayout.class);
    // Looked up once as a plain View because the same view serves both the field and the click
    // method; the description string is what a failure message reports.
    View view_container_spinner_method_payment = Utils.findRequiredView(view, R.id.container_spinner_method_payment, "field 'containerSpinnerMethodPayment' and method 'onClickSpinnerPaymentMethod'");
    activity.containerSpinnerMethodPayment = Utils.castView(view_container_spinner_method_payment, R.id.container_spinner_method_payment, "field 'containerSpinnerMethodPayment'", LinearLayout.class);
    containerSpinnerMethodPaymentView = view_container_spinner_method_payment;
    // The debouncing listener ignores repeat taps that arrive before the first has been handled,
    // so a quick double tap calls onClickSpinnerPaymentMethod once.
    view_container_spinner_method_payment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClickSpinnerPaymentMethod();
      }
    });
    activity.viewMethodPayments = Utils.findRequiredViewAsType(view, R.id.view_method_payments, "field 'viewMethodPayments'", LinearLayout.class);
    activity.inputEmailTickets = Utils.findRequiredViewAsType(view, R.id.input_email_tickets, "field 'inputEmailTickets'", EditLayout.class);
    activity.viewSendTickets = Utils.findRequiredViewAsType(view, R.id.view_send_tickets, "field 'viewSendTickets'", LinearLayout.class);
    activity.textPurchaseConditions = Utils.findRequiredViewAsType(view, R.id.text_purchase_condition, "field 'textPurchaseConditions'", TextView.class);
    activity.textChangesAndCancellations = Utils.findRequiredViewAsType(view, R.id.text_changes_and_cancellations, "field 'textChangesAndCancellations'", TextView.class);
    activity.linearAlsaPromotions = Utils.findRequiredViewAsType(view, R.id.linear_alsa_promotions, "field 'linearAlsaPromotions'", LinearLayout.class);
    activity.textDescription = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'textDescription'", AppCompatTextView.class);
    activity.priceBackImport = Utils.findRequiredViewAsType(view, R.id.price_back_import, "field 'priceBackImport'", AppCompatTextView.class);
    activity.viewCharges = Utils.findRequiredViewAsType(view, R.id.view_charges, "field 'viewCharges'", ConstraintLayout.class);
    activity.priceCharges = Utils.findRequiredViewAsType(view, R.id.price_charges, "field 'priceCharges'", AppCompatTextView.class);
    activity.pricePaymentImport = Utils.findRequiredViewAsType(view, R.id.price_payment_import, "field 'pricePaymentImport'", AppCompatTextView.class);
    activity.viewNewTicket = Utils.findRequiredViewAsType(view, R.id.view_new_ticket, "field 'viewNewTicket'", ConstraintLayout.class);
    activity.priceNewTicket = Utils.findRequiredViewAsType(view, R.id.price_new_ticket, "field 'priceNewTicket'", AppCompatTextView.class);
    // Reused for all three check boxes; each one is saved to its own field before the variable is
    // overwritten, because unbind needs every one of them.
    View checkView;
    // The cast that follows assumes this view is a CompoundButton; any other view type throws
    // ClassCastException during binding.
    checkView = Utils.findRequiredView(view, R.id.check_purchase_conditions, "method 'purchaseConditions'");
    purchaseConditionsView = checkView;
    ((CompoundButton) checkView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.purchaseConditions(checked);
      }
    });
    checkView = Utils.findRequiredView(view, R.id.check_changes_and_cancellations, "method 'changesAndCancellations'");
    changesAndCancellationsView = checkView;
    ((CompoundButton) checkView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.changesAndCancellations(checked);
      }
    });
    checkView = Utils.findRequiredView(view, R.id.check_privacy_policy, "method 'onCheckedChangedCheckBoxPrivacyPolicy'");
    privacyPolicyView = checkView;
    ((CompoundButton) checkView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onCheckedChangedCheckBoxPrivacyPolicy(checked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmChangeActivity activity = this.activity;
    // A second unbind on the same instance fails here, because the first call nulled the activity
    // reference just below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
  
    // Clearing the fields drops the activity's references to the views once the binding is
    // released.
    activity.viewNamePassenger = null;
    activity.changeOldTicketSummary = null;
    activity.changeNewTicketSummary = null;
    activity.spinnerPaymentMethod = null;
    activity.containerSpinnerMethodPayment = null;
    activity.viewMethodPayments = null;
    activity.inputEmailTickets = null;
    activity.viewSendTickets = null;
    activity.textPurchaseConditions = null;
    activity.textChangesAndCancellations = null;
    activity.linearAlsaPromotions = null;
    activity.textDescription = null;
    activity.priceBackImport = null;
    activity.viewCharges = null;
    activity.priceCharges = null;
    activity.pricePaymentImport = null;
    activity.viewNewTicket = null;
    activity.priceNewTicket = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // activity.
    containerSpinnerMethodPaymentView.setOnClickListener(null);
    containerSpinnerMethodPaymentView = null;
    ((CompoundButton) purchaseConditionsView).setOnCheckedChangeListener(null);
    purchaseConditionsView = null;
    ((CompoundButton) changesAndCancellationsView).setOnCheckedChangeListener(null);
    changesAndCancellationsView = null;
    ((CompoundButton) privacyPolicyView).setOnCheckedChangeListener(null);
    privacyPolicyView = null;

    // The parent is released last, after this screen's own fields and listeners are cleared.
    super.unbind();
  }
}
