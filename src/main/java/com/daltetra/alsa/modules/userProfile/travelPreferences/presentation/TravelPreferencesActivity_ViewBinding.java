/*
 * Butter Knife binding for TravelPreferencesActivity. The constructor finds each view in the
 * layout by id, casts it and stores it in the activity's fields. It also wires the origin field's
 * click and the five checkboxes' checked changes to the activity's handlers, and unbind reverses
 * all of it. Binding must happen before the activity touches these fields, and unbind may be
 * called only once. References to the listened views are kept here so their listeners can still be
 * detached after the activity's fields are nulled.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class TravelPreferencesActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private TravelPreferencesActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.inputOrigins has been cleared.
   */
  private View viewInputOrigins;

  private View viewCheckPremium;

  private View viewCheckSupraPlus;

  private View viewCheckSupraEconomy;

  private View viewCheckEurobus;

  private View viewCheckNormal;

  public TravelPreferencesActivity_ViewBinding(TravelPreferencesActivity target, View source) {
    // Lets DetailsActivity_ViewBinding bind its own part before this class binds its views.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a SpinnerLayout, naming the field in
    // the message.
    target.spinnerSeatPreferences = Utils.findRequiredViewAsType(source, R.id.spinner_seat_preferences, "field 'spinnerSeatPreferences'", SpinnerLayout.class);
    target.spinnerAisleWindowSeat = Utils.findRequiredViewAsType(source, R.id.spinner_aisle_window, "field 'spinnerAisleWindowSeat'", SpinnerLayout.class);
    // Looked up as a plain View first, so the same object can be cast to TextView and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.input_origins, "field 'inputOrigins' and method 'onClickInputOrigins'");
    target.inputOrigins = Utils.castView(view, R.id.input_origins, "field 'inputOrigins'", TextView.class);
    viewInputOrigins = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // station list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickInputOrigins();
      }
    });
    target.spinnerTimePreferences = Utils.findRequiredViewAsType(source, R.id.spinner_time_preferences, "field 'spinnerTimePreferences'", SpinnerLayout.class);
    target.spinnerAlertLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_alert_language, "field 'spinnerAlertLanguage'", SpinnerLayout.class);
    view = Utils.findRequiredView(source, R.id.check_premium, "field 'checkPremium' and method 'onChangeCheckPremium'");
    target.checkPremium = Utils.castView(view, R.id.check_premium, "field 'checkPremium'", CheckBox.class);
    // Checked listeners are attached at bind time, so later setChecked calls from
    // checkServiceTypes also reach the activity's handlers.
    viewCheckPremium = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeCheckPremium(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_supra_plus, "field 'checkSupraPlus' and method 'onChangeCheckSupraPlus'");
    target.checkSupraPlus = Utils.castView(view, R.id.check_supra_plus, "field 'checkSupraPlus'", CheckBox.class);
    viewCheckSupraPlus = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeCheckSupraPlus(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_supra_economy, "field 'checkSupraEconomy' and method 'onChangeCheckSupraEconomy'");
    target.checkSupraEconomy = Utils.castView(view, R.id.check_supra_economy, "field 'checkSupraEconomy'", CheckBox.class);
    viewCheckSupraEconomy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeCheckSupraEconomy(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_eurobus, "field 'checkEurobus' and method 'onChangeCheckEurobus'");
    target.checkEurobus = Utils.castView(view, R.id.check_eurobus, "field 'checkEurobus'", CheckBox.class);
    viewCheckEurobus = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeCheckEurobus(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_normal, "field 'checkNormal' and method 'onChangeCheckNormal'");
    target.checkNormal = Utils.castView(view, R.id.check_normal, "field 'checkNormal'", CheckBox.class);
    viewCheckNormal = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeCheckNormal(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    TravelPreferencesActivity target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.spinnerSeatPreferences = null;
    target.spinnerAisleWindowSeat = null;
    target.inputOrigins = null;
    target.spinnerTimePreferences = null;
    target.spinnerAlertLanguage = null;
    target.checkPremium = null;
    target.checkSupraPlus = null;
    target.checkSupraEconomy = null;
    target.checkEurobus = null;
    target.checkNormal = null;

    // The listeners are removed so that these views no longer call into the activity.
    viewInputOrigins.setOnClickListener(null);
    viewInputOrigins = null;
    ((CompoundButton) viewCheckPremium).setOnCheckedChangeListener(null);
    viewCheckPremium = null;
    ((CompoundButton) viewCheckSupraPlus).setOnCheckedChangeListener(null);
    viewCheckSupraPlus = null;
    ((CompoundButton) viewCheckSupraEconomy).setOnCheckedChangeListener(null);
    viewCheckSupraEconomy = null;
    ((CompoundButton) viewCheckEurobus).setOnCheckedChangeListener(null);
    viewCheckEurobus = null;
    ((CompoundButton) viewCheckNormal).setOnCheckedChangeListener(null);
    viewCheckNormal = null;

    // The superclass unbinds its own part last, after this class's views are released.
    super.unbind();
  }
}
