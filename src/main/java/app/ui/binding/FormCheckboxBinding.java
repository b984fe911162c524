/*
 * Binds a form layout with a bordered button, two checkboxes, two EditLayout fields, a
 * LinearLayout, a title text and an included app bar, all of them required. inflate builds the
 * view tree and always ends in bind, which finds each child by ID in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. The root ConstraintLayout also
 * serves as formContainer, so two fields point at one view. Every field is final and set only
 * through the private constructor.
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

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormCheckboxBinding implements ViewBinding {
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
  public final LinearLayout optionsLayout;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppBarBinding includeBinding;

  private FormCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentWithRedBorder360 borderButton,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull EditLayout firstField, @NonNull EditLayout secondField,
      @NonNull LinearLayout optionsLayout, @NonNull ConstraintLayout formContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppBarBinding includeBinding) {
    this.rootView = rootView;
    this.borderButton = borderButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.optionsLayout = optionsLayout;
    this.formContainer = formContainer;
    this.titleText = titleText;
    this.includeBinding = includeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned View is the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Each step stores the next ID in id before the lookup, so breaking out of this block leaves
    // id set to the missing child's ID for the message below.
    missingId: {
      id = 2131362029;
      // The cast throws ClassCastException if the view under this ID is of another type. A null
      // result passes the cast and is caught by the check.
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

      id = 2131362532;
      EditLayout firstField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = 2131362563;
      EditLayout secondField = (EditLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = 2131362706;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // This step does no lookup and no null check, because the root itself is used. At this point
      // id still holds the previous ID.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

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
      // The included layout is wrapped in its own binding only after its root was found.
      AppBarBinding binding_includeBinding = AppBarBinding.bind(includeBinding);

      // Reached only when all seven lookups succeeded. The first argument casts the root again.
      return new FormCheckboxBinding((ConstraintLayout) rootView, borderButton, firstCheckBox,
          secondCheckBox, firstField, secondField, optionsLayout, formContainer, titleText,
          binding_includeBinding);
    }
    // getResourceName maps the ID recorded at the break to its name; for example, when only the
    // title text is absent, the message carries that child's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
