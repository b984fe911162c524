/*
 * ButterKnife-style binding for ResumeOpenReturnJourneyCustomView. The constructor looks up each
 * of the four views by id, and a missing view or one of the wrong type throws. unbind nulls them
 * all and can run only once.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetra.alsa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeOpenReturnJourneyCustomView_ViewBinding implements Unbinder {
  private ResumeOpenReturnJourneyCustomView target;

  public ResumeOpenReturnJourneyCustomView_ViewBinding(ResumeOpenReturnJourneyCustomView target,
      View source) {
    // The target is kept so unbind can clear the same object's fields later.
    this.target = target;

    // The message string names the field, so a failed lookup reports which binding is missing.
    target.viewLabelJourneyDate = Utils.findRequiredViewAsType(source, R.id.labelJourneyDate, "field 'viewLabelJourneyDate'", AppCompatTextView.class);
    target.viewJourneyDate = Utils.findRequiredViewAsType(source, R.id.journeyDate, "field 'viewJourneyDate'", AppCompatTextView.class);
    target.viewTotalPassenger = Utils.findRequiredViewAsType(source, R.id.totalPassegers, "field 'viewTotalPassenger'", AppCompatTextView.class);
    target.viewJourney = Utils.findRequiredViewAsType(source, R.id.journey, "field 'viewJourney'", ContentOpenReturnJourneyView.class);
  }

  @Override
  public void unbind() {
    ResumeOpenReturnJourneyCustomView target = this.target;
    // After the first unbind the stored target is null, so a repeat call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLabelJourneyDate = null;
    target.viewJourneyDate = null;
    target.viewTotalPassenger = null;
    target.viewJourney = null;
  }
}
