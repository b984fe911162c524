/*
 * Connects DorreFenFragment's view fields to the inflated layout. The constructor looks up each id
 * in the source view and stores the result on the target, and unbind sets those fields back to
 * null. The fragment's null checks rely on that clearing.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;

public class DorreFenFragment_ViewBinding implements Unbinder {
  private DorreFenFragment target;

  public DorreFenFragment_ViewBinding(DorreFenFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type. The quoted string
    // names the field in that error.
    target.viewDepartureJourney = Utils.findRequiredViewAsType(source, R.id.view_departure_journey, "field 'viewDepartureJourney'", ViewGroup.class);
    target.viewArriveJourney = Utils.findRequiredViewAsType(source, R.id.view_arrive_journey, "field 'viewArriveJourney'", ViewGroup.class);
    target.viewServiceJourney = Utils.findRequiredViewAsType(source, R.id.view_service_journey, "field 'viewServiceJourney'", ViewGroup.class);
    target.headerOutboundJourneyView = Utils.findRequiredViewAsType(source, R.id.header_outbound_journey_view, "field 'headerOutboundJourneyView'", ResumeHeaderCustomView.class);
    target.headerReturnJourneyView = Utils.findRequiredViewAsType(source, R.id.header_return_journey_view, "field 'headerReturnJourneyView'", ResumeHeaderCustomView.class);
    target.textOutboundDate = Utils.findRequiredViewAsType(source, R.id.text_outbound_date, "field 'textOutboundDate'", SpannableView.class);
    target.textReturnDate = Utils.findRequiredViewAsType(source, R.id.text_return_date, "field 'textReturnDate'", SpannableView.class);
    // separatorReturn is only needed as a plain View, so no type is requested for it.
    target.separatorReturn = Utils.findRequiredView(source, R.id.separator_return, "field 'separatorReturn'");
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws IllegalStateException
    // instead of clearing the fields twice.
    DorreFenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the fragment's null-checked setters do nothing.
    target.viewDepartureJourney = null;
    target.viewArriveJourney = null;
    target.viewServiceJourney = null;
    target.headerOutboundJourneyView = null;
    target.headerReturnJourneyView = null;
    target.textOutboundDate = null;
    target.textReturnDate = null;
    target.separatorReturn = null;
  }
}
