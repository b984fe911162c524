/*
 * Connects each bound field of ContentJourneyView to the view with the matching id under the
 * source view, and clears those fields again on unbind. The constructor runs on the
 * ButterKnife.bind call from the view's own inflate step, with the view itself as both target and
 * source. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type under it, fails during construction rather than leaving a null field. unbind works
 * once: the held target is cleared first, so a second call throws.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ContentJourneyView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields to clear; null means the bindings were already
   * released.
   */
  private ContentJourneyView target;

  public ContentJourneyView_ViewBinding(ContentJourneyView target, View source) {
    this.target = target;

    // Each call searches source for the id, checks the view against the given class and returns it
    // cast; the quoted string names the field in the failure message.
    target.viewBustType = Utils.findRequiredViewAsType(source, R.id.bust_type, "field 'viewBustType'", LinearLayout.class);
    target.viewOutboundTimeJourney = Utils.findRequiredViewAsType(source, R.id.view_outbound_time_journey, "field 'viewOutboundTimeJourney'", AppCompatTextView.class);
    target.viewDayOutboundTime = Utils.findRequiredViewAsType(source, R.id.view_day_outbound_time, "field 'viewDayOutboundTime'", AppCompatTextView.class);
    target.viewOriginName = Utils.findRequiredViewAsType(source, R.id.view_origin_name, "field 'viewOriginName'", AppCompatTextView.class);
    target.viewReturnTimeJourney = Utils.findRequiredViewAsType(source, R.id.view_return_time_journey, "field 'viewReturnTimeJourney'", AppCompatTextView.class);
    target.viewDayReturnTime = Utils.findRequiredViewAsType(source, R.id.view_day_return_time, "field 'viewDayReturnTime'", AppCompatTextView.class);
    target.viewDestinationName = Utils.findRequiredViewAsType(source, R.id.view_destination_name, "field 'viewDestinationName'", AppCompatTextView.class);
    target.viewDuration = Utils.findRequiredViewAsType(source, R.id.view_duration, "field 'viewDuration'", AppCompatTextView.class);
    target.viewLabelFromPrice = Utils.findRequiredViewAsType(source, R.id.view_label_from_price, "field 'viewLabelFromPrice'", AppCompatTextView.class);
    // wrapperTypeFares is looked up as a plain ViewGroup, so any container type in the layout
    // satisfies the check.
    target.wrapperTypeFares = Utils.findRequiredViewAsType(source, R.id.wrapper_type_fares, "field 'wrapperTypeFares'", ViewGroup.class);
    target.viewBtnBuyPrice = Utils.findRequiredViewAsType(source, R.id.view_btn_buy_price, "field 'viewBtnBuyPrice'", TextView.class);
    target.textGrossPrice = Utils.findRequiredViewAsType(source, R.id.text_gross_price, "field 'textGrossPrice'", AppCompatTextView.class);
    target.amenities = Utils.findRequiredViewAsType(source, R.id.amenities, "field 'amenities'", LinearLayout.class);
    // text_bus_steps feeds textSteps, the field that setStops and setTransfers write.
    target.textSteps = Utils.findRequiredViewAsType(source, R.id.text_bus_steps, "field 'textSteps'", AppCompatTextView.class);
    // view_state_full feeds textFull, whose visibility gates setPriceJourney.
    target.textFull = Utils.findRequiredViewAsType(source, R.id.view_state_full, "field 'textFull'", AppCompatTextView.class);
    // viewParent is declared as a plain View, so the untyped lookup is used and no class check is
    // made.
    target.viewParent = Utils.findRequiredView(source, R.id.view_parent, "field 'viewParent'");
    target.viewContainerPrice = Utils.findRequiredViewAsType(source, R.id.view_container_price, "field 'viewContainerPrice'", ViewGroup.class);
    target.imageBonusStar = Utils.findRequiredViewAsType(source, R.id.image_button_bonus_star, "field 'imageBonusStar'", ImageView.class);
    target.iconArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'iconArrow'", ImageView.class);
    target.iconNauticArrow = Utils.findRequiredViewAsType(source, R.id.iconNauticArrow, "field 'iconNauticArrow'", ImageView.class);
    target.textWarning = Utils.findRequiredViewAsType(source, R.id.view_state_warning, "field 'textWarning'", AppCompatTextView.class);
    target.viewMenuSupra = Utils.findRequiredViewAsType(source, R.id.view_menu_supra, "field 'viewMenuSupra'", AppCompatTextView.class);
    // text_btn_buy feeds textSeeFares.
    target.textSeeFares = Utils.findRequiredViewAsType(source, R.id.text_btn_buy, "field 'textSeeFares'", AppCompatTextView.class);
    target.textMoreInfo = Utils.findRequiredViewAsType(source, R.id.text_more_info, "field 'textMoreInfo'", AppCompatTextView.class);
    target.textFaster = Utils.findRequiredViewAsType(source, R.id.text_faster, "field 'textFaster'", AppCompatTextView.class);
    target.textCheaper = Utils.findRequiredViewAsType(source, R.id.text_cheaper, "field 'textCheaper'", AppCompatTextView.class);
    target.textLabelText = Utils.findRequiredViewAsType(source, R.id.text_label_text, "field 'textLabelText'", AppCompatTextView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ContentJourneyView target = this.target;
    // The target reference is the only record of whether binding is still active, so a null here
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any ContentJourneyView method that touches one of the cleared
    // fields, such as showTop on viewTop, throws a NullPointerException.
    target.viewBustType = null;
    target.viewOutboundTimeJourney = null;
    target.viewDayOutboundTime = null;
    target.viewOriginName = null;
    target.viewReturnTimeJourney = null;
    target.viewDayReturnTime = null;
    target.viewDestinationName = null;
    target.viewDuration = null;
    target.viewLabelFromPrice = null;
    target.wrapperTypeFares = null;
    target.viewBtnBuyPrice = null;
    target.textGrossPrice = null;
    target.amenities = null;
    target.textSteps = null;
    target.textFull = null;
    target.viewParent = null;
    target.viewContainerPrice = null;
    target.imageBonusStar = null;
    target.iconArrow = null;
    target.iconNauticArrow = null;
    target.textWarning = null;
    target.viewMenuSupra = null;
    target.textSeeFares = null;
    target.textMoreInfo = null;
    target.textFaster = null;
    target.textCheaper = null;
    target.textLabelText = null;
    target.viewTop = null;
  }
}
