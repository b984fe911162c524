/*
 * Connects a CancelActivity to the views of its inflated layout. The constructor looks up each
 * required view by resource ID, casts it to the expected widget type and stores it in the
 * activity's fields. It then attaches click and checked-change listeners that forward into
 * activity methods. The four views that carry listeners are also kept in this binding's own
 * fields, so that unbind can detach them later. unbind reverses the work: it clears the activity
 * fields, removes the listeners, then lets DetailsActivity_ViewBinding clear its part, and it may
 * run only once per binding.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;

/**
 * The type Cancel activity view binding.
 */
public class CancelActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private CancelActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity itself never receives these four
   * references.
   */
  private View cancelButtonView;
  private View checkAllTicketsView;
  private View privacyPolicyView;
  private View chargeView;

  /**
   * The superclass constructor runs first, so the inherited bindings exist before this class fills
   * in the activity's own fields.
   */
  public CancelActivity_ViewBinding(CancelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch reference: each view that needs a listener is first fetched as a plain View,
    // then cast for the field and kept for unbind.
    View view;
    // Each findRequiredViewAsType call throws if the layout lacks the ID or the view is not of the
    // given class; the quoted string only names the field in that error.
    target.singleTicket = Utils.findRequiredViewAsType(source, 2131363123, "field 'singleTicket'",
        LinearLayout.class);
    target.allTicketsView = Utils.findRequiredViewAsType(source, 2131361950, "field 'allTicketsView'",
        ConstraintLayout.class);
    target.priceAllTickets = Utils.findRequiredViewAsType(source, 2131362978, "field 'priceAllTickets'",
        AppCompatTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, 2131363425, "field 'textPrice'",
        AppCompatTextView.class);
    target.textCharge = Utils.findRequiredViewAsType(source, 2131363276, "field 'textCharge'",
        AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131363806, "field 'viewCancelButton' and method 'onClickDorreFenButton'");
    // castView checks the view fetched just above against RedButton360, so the field and the
    // listener share one object.
    target.viewCancelButton = Utils.castView(view, 2131363806, "field 'viewCancelButton'", RedButton360.class);
    this.cancelButtonView = view;
    // Rapid repeated taps are debounced, so one burst of taps calls onClickDorreFenButton
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View source) {
        target.onClickDorreFenButton();
      }
    });
    target.textRefund = Utils.findRequiredViewAsType(source, 2131363447, "field 'textRefund'",
        AppCompatTextView.class);
    target.textPrivacyPolicy = Utils.findRequiredViewAsType(source, 2131363432, "field 'textPrivacyPolicy'",
        TextView.class);
    target.journeysView = Utils.findRequiredViewAsType(source, 2131362590, "field 'journeysView'",
        LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362150, "field 'checkAllTickets' and method 'checkAllTickets'");
    target.checkAllTickets = Utils.castView(view, 2131362150, "field 'checkAllTickets'", CheckBox.class);
    this.checkAllTicketsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {
      @Override
      public void onCheckedChanged(CompoundButton source, boolean isChecked) {
        target.checkAllTickets(isChecked);
      }
    });
    // These two are bound as plain View with no type check, so any widget kind at that ID is
    // accepted.
    target.viewMoreDetails = Utils.findRequiredView(source, 2131363906, "field 'viewMoreDetails'");
    target.separator = Utils.findRequiredView(source, 2131363108, "field 'separator'");
    target.viewInfoJourney = Utils.findRequiredViewAsType(source, 2131363873, "field 'viewInfoJourney'",
        FrameLayout.class);
    target.viewOutboundJourneyTime = Utils.findRequiredViewAsType(source, 2131363929, "field 'viewOutboundJourneyTime'",
        AppCompatTextView.class);
    target.viewInfoReturnJourneyTime = Utils.findRequiredViewAsType(source, 2131363876, "field 'viewInfoReturnJourneyTime'",
        LinearLayout.class);
    target.viewPassengerJourney = Utils.findRequiredViewAsType(source, 2131363941, "field 'viewPassengerJourney'",
        AppCompatTextView.class);
    target.viewRefundMethod = Utils.findRequiredViewAsType(source, 2131363967, "field 'viewRefundMethod'",
        ConstraintLayout.class);
    target.listRefundMethod = Utils.findRequiredViewAsType(source, 2131362722, "field 'listRefundMethod'",
        LinearLayout.class);
    target.viewAmountNotRefunded = Utils.findRequiredViewAsType(source, 2131363767, "field 'viewAmountNotRefunded'",
        LinearLayout.class);
    target.textAmountNotRefunded = Utils.findRequiredViewAsType(source, 2131363248, "field 'textAmountNotRefunded'",
        AppCompatTextView.class);
    // Only a listener is bound here, with no activity field; the view must be a CompoundButton or
    // the cast below throws ClassCastException.
    this.privacyPolicyView = view = Utils.findRequiredView(source, 2131362175, "method 'privacyPolicy'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {
      @Override
      public void onCheckedChanged(CompoundButton source, boolean isChecked) {
        target.privacyPolicy(isChecked);
      }
    });

    // Same pattern for the charge view: no activity field, just a click handler whose view is
    // stored for unbind.
    this.chargeView = view = Utils.findRequiredView(source, 2131363277, "method 'onClickChargeView'");
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View source) {
        target.onClickChargeView();
      }
    });
  }

  @Override
  public void unbind() {
    CancelActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before any other step, so the binding counts as spent even if a later step throws.
      this.target = null;

      target.singleTicket = null;
      target.allTicketsView = null;
      target.priceAllTickets = null;
      target.textPrice = null;
      target.textCharge = null;
      target.viewCancelButton = null;
      target.textRefund = null;
      target.textPrivacyPolicy = null;
      target.journeysView = null;
      target.checkAllTickets = null;
      target.viewMoreDetails = null;
      target.separator = null;
      target.viewInfoJourney = null;
      target.viewOutboundJourneyTime = null;
      target.viewInfoReturnJourneyTime = null;
      target.viewPassengerJourney = null;
      target.viewRefundMethod = null;
      target.listRefundMethod = null;
      target.viewAmountNotRefunded = null;
      target.textAmountNotRefunded = null;

      // Setting the listeners to null stops the views from holding the anonymous classes, which
      // reach the activity through target.
      this.cancelButtonView.setOnClickListener((View.OnClickListener)null);
      this.cancelButtonView = null;
      ((CompoundButton) this.checkAllTicketsView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
      this.checkAllTicketsView = null;
      ((CompoundButton) this.privacyPolicyView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
      this.privacyPolicyView = null;
      this.chargeView.setOnClickListener((View.OnClickListener)null);
      this.chargeView = null;

      // Runs last, after this class has cleared its own fields and listeners.
      super.unbind();
    }
  }
}
