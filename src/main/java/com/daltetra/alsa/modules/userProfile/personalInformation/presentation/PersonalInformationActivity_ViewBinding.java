/*
 * Connects a PersonalInformationActivity to its layout. The constructor looks up four spinners,
 * one edit field and twelve checkboxes by id in source, stores each on the target's matching
 * field, and routes each checkbox's checked-change event to a handler on the target. Each checkbox
 * view is also kept in a field of this class, so unbind can still reach it after the target's
 * field is cleared. unbind undoes all of this once: it clears the target's fields, removes the
 * listeners, then hands over to DetailsActivity_ViewBinding. The super constructor runs first and
 * super.unbind runs last, so the base bindings are set before these and released after them.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class PersonalInformationActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it already ran.
   */
  private PersonalInformationActivity target;

  /**
   * These view fields exist only so unbind can remove each checkbox's listener; the spinners and
   * the edit field get no listener, so they have no such field.
   */
  private View viewCheckTrain;

  private View viewCheckPlane;

  private View viewCheckOwnCar;

  private View viewCheckSharedCar;

  private View viewCheckOthers;

  private View viewCheckTravel;

  private View viewCheckMusic;

  private View viewCheckSport;

  private View viewCheckArt;

  private View viewCheckFestival;

  private View viewCheckAdventure;

  private View viewCheckOtherHobbies;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    // The base class binds its own views from the same source before any field here is set.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each checkbox: find it, cast it into the target field, keep it
    // here, then attach its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException, using the quoted description, when
    // the id is missing from source or the view has another type, so a layout change fails at bind
    // time instead of later.
    target.spinnerTravelReason = Utils.findRequiredViewAsType(source, R.id.spinnerTravelReason, "field 'spinnerTravelReason'", SpinnerLayout.class);
    target.spinnerLaboralSituation = Utils.findRequiredViewAsType(source, R.id.spinnerLaboralSituation, "field 'spinnerLaboralSituation'", SpinnerLayout.class);
    target.editFamilyMembers = Utils.findRequiredViewAsType(source, R.id.editFamilyMembers, "field 'editFamilyMembers'", EditLayout.class);
    target.spinnerChildren = Utils.findRequiredViewAsType(source, R.id.spinnerChildren, "field 'spinnerChildren'", SpinnerLayout.class);
    target.spinnerVehicle = Utils.findRequiredViewAsType(source, R.id.spinnerVehicle, "field 'spinnerVehicle'", SpinnerLayout.class);
    // Found as a plain View first because it serves two bindings, the field and the handler named
    // in the message.
    view = Utils.findRequiredView(source, R.id.checkTrain, "field 'checkTrain' and method 'onChangeCheckTrain'");
    // castView checks that the found view is a CheckBox before it is stored on the activity.
    target.checkTrain = Utils.castView(view, R.id.checkTrain, "field 'checkTrain'", CheckBox.class);
    // Kept so unbind can detach the listener even after target.checkTrain has been nulled.
    viewCheckTrain = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              // The listener calls back through the constructor's target parameter, not
              // this.target, so nulling the field in unbind does not silence it; only removing the
              // listener does.
              target.onChangeCheckTrain(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkPlane, "field 'checkPlane' and method 'onChangeCheckPlane'");
    target.checkPlane = Utils.castView(view, R.id.checkPlane, "field 'checkPlane'", CheckBox.class);
    viewCheckPlane = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckPlane(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkOwnCar, "field 'checkOwnCar' and method 'onChangeCheckOwnCar'");
    target.checkOwnCar = Utils.castView(view, R.id.checkOwnCar, "field 'checkOwnCar'", CheckBox.class);
    viewCheckOwnCar = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckOwnCar(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkSharedCar, "field 'checkSharedCar' and method 'onChangeCheckSharedCar'");
    target.checkSharedCar = Utils.castView(view, R.id.checkSharedCar, "field 'checkSharedCar'", CheckBox.class);
    viewCheckSharedCar = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckSharedCar(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkOthers, "field 'checkOthers' and method 'onChangeCheckOthers'");
    target.checkOthers = Utils.castView(view, R.id.checkOthers, "field 'checkOthers'", CheckBox.class);
    viewCheckOthers = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckOthers(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkTravel, "field 'checkTravel' and method 'onChangeCheckTravel'");
    target.checkTravel = Utils.castView(view, R.id.checkTravel, "field 'checkTravel'", CheckBox.class);
    viewCheckTravel = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckTravel(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkMusic, "field 'checkMusic' and method 'onChangeCheckMusic'");
    target.checkMusic = Utils.castView(view, R.id.checkMusic, "field 'checkMusic'", CheckBox.class);
    viewCheckMusic = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckMusic(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkSport, "field 'checkSport' and method 'onChangeCheckSport'");
    target.checkSport = Utils.castView(view, R.id.checkSport, "field 'checkSport'", CheckBox.class);
    viewCheckSport = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckSport(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkArt, "field 'checkArt' and method 'onChangeCheckArt'");
    target.checkArt = Utils.castView(view, R.id.checkArt, "field 'checkArt'", CheckBox.class);
    viewCheckArt = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckArt(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkFestival, "field 'checkFestival' and method 'onChangeCheckFestival'");
    target.checkFestival = Utils.castView(view, R.id.checkFestival, "field 'checkFestival'", CheckBox.class);
    viewCheckFestival = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckFestival(checkbox, checked);
            }
      });
    view = Utils.findRequiredView(source, R.id.checkAdventure, "field 'checkAdventure' and method 'onChangeCheckAdventure'");
    target.checkAdventure = Utils.castView(view, R.id.checkAdventure, "field 'checkAdventure'", CheckBox.class);
    viewCheckAdventure = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckAdventure(checkbox, checked);
            }
      });
    // This box forwards to onChangeCheckOthersHobbiers; renaming that handler on the activity
    // means changing both the call and the quoted message here.
    view = Utils.findRequiredView(source, R.id.checkOtherHobbies, "field 'checkOtherHobbies' and method 'onChangeCheckOthersHobbiers'");
    target.checkOtherHobbies = Utils.castView(view, R.id.checkOtherHobbies, "field 'checkOtherHobbies'", CheckBox.class);
    viewCheckOtherHobbies = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
              target.onChangeCheckOthersHobbiers(checkbox, checked);
            }
      });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    PersonalInformationActivity target = this.target;
    // A second unbind fails here, before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call hits the check above.
    this.target = null;

    // Drops the activity's references to all seventeen bound views, including the five that never
    // had a listener.
    target.spinnerTravelReason = null;
    target.spinnerLaboralSituation = null;
    target.editFamilyMembers = null;
    target.spinnerChildren = null;
    target.spinnerVehicle = null;
    target.checkTrain = null;
    target.checkPlane = null;
    target.checkOwnCar = null;
    target.checkSharedCar = null;
    target.checkOthers = null;
    target.checkTravel = null;
    target.checkMusic = null;
    target.checkSport = null;
    target.checkArt = null;
    target.checkFestival = null;
    target.checkAdventure = null;
    target.checkOtherHobbies = null;

    ((CompoundButton) viewCheckTrain).setOnCheckedChangeListener(null);
    // Each listener is removed before its view field is dropped; the casts hold because these same
    // views passed castView to CheckBox, a CompoundButton, at bind time.
    this.viewCheckTrain = null;
    ((CompoundButton) viewCheckPlane).setOnCheckedChangeListener(null);
    this.viewCheckPlane = null;
    ((CompoundButton) viewCheckOwnCar).setOnCheckedChangeListener(null);
    this.viewCheckOwnCar = null;
    ((CompoundButton) viewCheckSharedCar).setOnCheckedChangeListener(null);
    this.viewCheckSharedCar = null;
    ((CompoundButton) viewCheckOthers).setOnCheckedChangeListener(null);
    this.viewCheckOthers = null;
    ((CompoundButton) viewCheckTravel).setOnCheckedChangeListener(null);
    this.viewCheckTravel = null;
    ((CompoundButton) viewCheckMusic).setOnCheckedChangeListener(null);
    this.viewCheckMusic = null;
    ((CompoundButton) viewCheckSport).setOnCheckedChangeListener(null);
    this.viewCheckSport = null;
    ((CompoundButton) viewCheckArt).setOnCheckedChangeListener(null);
    this.viewCheckArt = null;
    ((CompoundButton) viewCheckFestival).setOnCheckedChangeListener(null);
    this.viewCheckFestival = null;
    ((CompoundButton) viewCheckAdventure).setOnCheckedChangeListener(null);
    this.viewCheckAdventure = null;
    ((CompoundButton) viewCheckOtherHobbies).setOnCheckedChangeListener(null);
    this.viewCheckOtherHobbies = null;

    // Base cleanup last, once this class has released everything it added.
    super.unbind();
  }
}
