/*
 * Binds a phone form layout with a bordered button, two checkboxes, two EditLayout fields, two
 * ConstraintLayout containers, a LinearLayout, two CountryCodePicker views, a title text and an
 * included app bar. inflate creates the tree and always finishes in bind, which searches for
 * twelve child IDs in a fixed order, reuses the root as formContainer and wraps the include in an
 * AppBarBinding. If any ID is absent, bind throws NullPointerException with that ID's resource
 * name, so a returned binding never has a null field. Several IDs match those in
 * FormCheckboxBinding, which binds a similar set of widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentWithRedBorder360 borderButton;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final EditLayout firstField;

  @NonNull
  public final EditLayout secondField;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Holds the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final CountryCodePicker firstCountryPicker;

  /**
   * Filled from the constructor's secondCountryPicker argument, which bind takes from the second
   * picker lookup.
   */
  @NonNull
  public final CountryCodePicker spinnerNewPhonePrefix;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppBarBinding includeBinding;

  private PhoneFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentWithRedBorder360 borderButton,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull EditLayout firstField, @NonNull EditLayout secondField,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull LinearLayout optionsLayout, @NonNull ConstraintLayout formContainer,
      @NonNull CountryCodePicker firstCountryPicker, @NonNull CountryCodePicker secondCountryPicker,
      @NonNull AppCompatTextView titleText, @NonNull AppBarBinding includeBinding) {
    this.rootView = rootView;
    this.borderButton = borderButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.optionsLayout = optionsLayout;
    this.formContainer = formContainer;
    this.firstCountryPicker = firstCountryPicker;
    this.spinnerNewPhonePrefix = secondCountryPicker;
    this.titleText = titleText;
    this.includeBinding = includeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root itself. The optional addView
    // then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first child that could not
    // be found and the constructor is skipped.
    missingId: {
      id = 2131362029;
      TransparentWithRedBorder360 borderButton = (TransparentWithRedBorder360) ViewBindings.findChildViewById(rootView, id);
      if (borderButton == null) {
        break missingId;
      }

      id = 2131362187;
      AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131362189;
      AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362534;
      EditLayout firstField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = 2131362565;
      EditLayout secondField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      // FormCheckboxBinding has no lookups for these two containers, so a layout that lacks them
      // fails here even when the widgets the two bindings share are present.
      id = 2131362662;
      ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131362667;
      ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131362706;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // This casts the root rather than searching for a child. id still holds the optionsLayout ID
      // here, and a root that is not a ConstraintLayout throws ClassCastException before the
      // pickers are looked up.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      id = 2131363148;
      CountryCodePicker firstCountryPicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (firstCountryPicker == null) {
        break missingId;
      }

      id = 2131363154;
      // The constructor stores this picker under spinnerNewPhonePrefix.
      CountryCodePicker secondCountryPicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (secondCountryPicker == null) {
        break missingId;
      }

      id = 2131363275;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363682;
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      // Wrapped only after the null check, so AppBarBinding.bind never receives null from this
      // method.
      AppBarBinding binding_includeBinding = AppBarBinding.bind(includeBinding);

      return new PhoneFormBinding((ConstraintLayout) rootView, borderButton, firstCheckBox,
          secondCheckBox, firstField, secondField, firstContainer, secondContainer, optionsLayout,
          formContainer, firstCountryPicker, secondCountryPicker, titleText, binding_includeBinding);
    }
    // For example, if only the second picker is absent, ten lookups run and the last two are
    // skipped. id holds that picker's ID, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
