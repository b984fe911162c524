/*
 * Connects a JourneyActivity to its inflated layout. The constructor lets the parent binding run
 * first, then looks up each view by id in source, casts it to its field's type and stores it in
 * the activity. It also attaches debounced click listeners that call onClickFilters,
 * onClickCurrentDay, onClickPreviousDay and onClickNextDay. unbind reverses this: it clears the
 * same fields, detaches those four listeners and then lets the parent clear its own bindings. A
 * second unbind throws.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class JourneyActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. The null value is what marks the bindings as already
   * cleared.
   */
  private JourneyActivity target;

  /**
   * The four clickable views are also kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewFabFilters;

  private View viewToggleCurrentDay;

  private View viewTogglePreviousDay;

  private View viewToggleNextDay;

  public JourneyActivity_ViewBinding(final JourneyActivity target, View source) {
    // The parent binding handles its own views first, so they are bound before any of the views
    // below.
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is missing from source or the view is not a
    // RecyclerView. A layout mismatch therefore fails here, not later as a null field.
    target.recyclerJourney = Utils.findRequiredViewAsType(source, R.id.viewFlightsList, "field 'recyclerJourney'", RecyclerView.class);
    target.viewBonusJourneysList = Utils.findRequiredViewAsType(source, R.id.viewBonusJourneysList, "field 'viewBonusJourneysList'", NestedScrollView.class);
    target.viewFixedBottom = Utils.findRequiredViewAsType(source, R.id.viewFixedBottom, "field 'viewFixedBottom'", ViewGroup.class);
    View view;
    // Looked up once as a plain View so it can both be cast into the field and kept for unbinding.
    // The description string names the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.fabFilters, "field 'fabFilters' and method 'onClickFilters'");
    target.fabFilters = Utils.castView(view, R.id.fabFilters, "field 'fabFilters'", FloatingActionButton.class);
    viewFabFilters = view;
    // The listener holds the constructor's target parameter, not this.target. It would keep
    // calling into the activity after unbind if unbind did not remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilters();
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewEmptyLayout = Utils.findRequiredView(source, R.id.viewEmptyLayout, "field 'viewEmptyLayout'");
    target.viewListJourneys = Utils.findRequiredView(source, R.id.viewListJourneys, "field 'viewListJourneys'");
    target.viewBonus = Utils.findRequiredViewAsType(source, R.id.viewBonus, "field 'viewBonus'", LinearLayout.class);
    target.viewBonusAlert = Utils.findRequiredViewAsType(source, R.id.viewBonusAlert, "field 'viewBonusAlert'", LinearLayout.class);
    target.textBonusAlert = Utils.findRequiredViewAsType(source, R.id.textBonusAlert, "field 'textBonusAlert'", TextView.class);
    target.textCovadongaMoreTimes = Utils.findRequiredViewAsType(source, R.id.textCovadongaMoreTimes, "field 'textCovadongaMoreTimes'", TextView.class);
    target.textInternationalDirectMoreTimes = Utils.findRequiredViewAsType(source, R.id.textInternationalDirectMoreTimes, "field 'textInternationalDirectMoreTimes'", TextView.class);
    target.linearJourneyTabs = Utils.findRequiredViewAsType(source, R.id.linearJourneyTabs, "field 'linearJourneyTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toggleCurrentDay, "field 'toggleCurrentDay' and method 'onClickCurrentDay'");
    target.toggleCurrentDay = Utils.castView(view, R.id.toggleCurrentDay, "field 'toggleCurrentDay'", ToggleButton.class);
    viewToggleCurrentDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.togglePreviousDay, "field 'togglePreviousDay' and method 'onClickPreviousDay'");
    target.togglePreviousDay = Utils.castView(view, R.id.togglePreviousDay, "field 'togglePreviousDay'", ToggleButton.class);
    viewTogglePreviousDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleNextDay, "field 'toggleNextDay' and method 'onClickNextDay'");
    target.toggleNextDay = Utils.castView(view, R.id.toggleNextDay, "field 'toggleNextDay'", ToggleButton.class);
    viewToggleNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextDay();
      }
    });
    target.nauticInformationView = Utils.findRequiredViewAsType(source, R.id.nauticInformationView, "field 'nauticInformationView'", ConstraintLayout.class);
    target.viewUserLevel = Utils.findRequiredViewAsType(source, R.id.viewUserLevel, "field 'viewUserLevel'", LinearLayout.class);
    target.imageUserLevel = Utils.findRequiredViewAsType(source, R.id.imageUserLevel, "field 'imageUserLevel'", ImageView.class);
    target.textUserLevel = Utils.findRequiredViewAsType(source, R.id.textUserLevel, "field 'textUserLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    JourneyActivity target = this.target;
    // Copying to a local first lets the check and the clearing share one read. A second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJourney = null;
    target.viewBonusJourneysList = null;
    target.viewFixedBottom = null;
    target.fabFilters = null;
    target.viewEmptyLayout = null;
    target.viewListJourneys = null;
    target.viewBonus = null;
    target.viewBonusAlert = null;
    target.textBonusAlert = null;
    target.textCovadongaMoreTimes = null;
    target.textInternationalDirectMoreTimes = null;
    target.linearJourneyTabs = null;
    target.toggleCurrentDay = null;
    target.togglePreviousDay = null;
    target.toggleNextDay = null;
    target.nauticInformationView = null;
    target.viewUserLevel = null;
    target.imageUserLevel = null;
    target.textUserLevel = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // already cleared above.
    viewFabFilters.setOnClickListener(null);
    viewFabFilters = null;
    viewToggleCurrentDay.setOnClickListener(null);
    viewToggleCurrentDay = null;
    viewTogglePreviousDay.setOnClickListener(null);
    viewTogglePreviousDay = null;
    viewToggleNextDay.setOnClickListener(null);
    viewToggleNextDay = null;

    // Called last, so the parent's fields stay bound until this class has finished its own
    // cleanup.
    super.unbind();
  }
}
