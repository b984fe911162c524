/*
 * Binds the journey summary views of CashlogPaymentActivity by id into its fields, on top of the
 * base activity binding. The constructor runs the base binding first and then its own lookups.
 * unbind clears its own fields first and delegates to the base last, so each level clears what it
 * set. A layout missing one of these ids, or holding a view of another type, fails at bind time
 * with an error naming the field.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.ContinueBookingActivity_ViewBinding;

public class CashlogPaymentActivity_ViewBinding extends ContinueBookingActivity_ViewBinding {
  private CashlogPaymentActivity target;

  public CashlogPaymentActivity_ViewBinding(CashlogPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewInfoJourney = Utils.findRequiredViewAsType(source, R.id.viewInfoJourney, "field 'viewInfoJourney'", FrameLayout.class);
    target.viewPassengerJourney = Utils.findRequiredViewAsType(source, R.id.viewPassengerJourney, "field 'viewPassengerJourney'", AppCompatTextView.class);
    target.viewOutboundJourneyTime = Utils.findRequiredViewAsType(source, R.id.viewOutboundJourneyTime, "field 'viewOutboundJourneyTime'", AppCompatTextView.class);
    target.viewTotalPassengerJourney = Utils.findRequiredViewAsType(source, R.id.viewTotalPassengerJourney, "field 'viewTotalPassengerJourney'", AppCompatTextView.class);
    target.viewReturnJourneyTime = Utils.findRequiredViewAsType(source, R.id.viewReturnJourneyTime, "field 'viewReturnJourneyTime'", AppCompatTextView.class);
    // This field is declared as a plain View, so no type check is made for it.
    target.viewInfoReturnJourneyTime = Utils.findRequiredView(source, R.id.viewInfoReturnJourneyTime, "field 'viewInfoReturnJourneyTime'");
    target.viewMoreDetails = Utils.findRequiredViewAsType(source, R.id.viewMoreDetails, "field 'viewMoreDetails'", LinearLayout.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CashlogPaymentActivity target = this.target;
    // A second unbind fails here, before the base unbind can run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInfoJourney = null;
    target.viewPassengerJourney = null;
    target.viewOutboundJourneyTime = null;
    target.viewTotalPassengerJourney = null;
    target.viewReturnJourneyTime = null;
    target.viewInfoReturnJourneyTime = null;
    target.viewMoreDetails = null;
    target.separator = null;
    target.frameLayout = null;

    // Base fields are cleared last, after this level's target has been released.
    super.unbind();
  }
}
