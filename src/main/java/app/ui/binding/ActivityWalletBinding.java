/*
 * Wraps the activity_wallet view tree in an immutable object that holds the root and fifteen typed
 * child references, so callers reach each view without repeated lookups. inflate builds the tree
 * detached and hands its root to bind. bind can also take a root inflated elsewhere. bind looks up
 * each child by ID in a fixed order and either builds the binding with every reference set or
 * throws on the first ID it cannot find. Nested content under toolbarLayout is reached through a
 * second binding object, not through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;

/**
 * Typed handles to the wallet top-up screen of activity_wallet: preset amounts, the custom
 * amount, balances and the top-up button.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires. It is the same object
   * passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the included layout as a plain View and wraps
   * it with AppBarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView balanceText;

  /**
   * First of five ToggleButtons that are bound independently. Nothing here groups them, so keeping
   * only one checked is left to the code that sets their listeners.
   */
  @NonNull
  public final ToggleButton amount50;

  @NonNull
  public final ToggleButton amount75;

  @NonNull
  public final ToggleButton amount100;

  @NonNull
  public final ToggleButton amount150;

  @NonNull
  public final ToggleButton amount200;

  @NonNull
  public final EditLayout balanceInput;

  @NonNull
  public final AppCompatTextView maxBalanceError;

  @NonNull
  public final AppCompatTextView finalBalanceText;

  @NonNull
  public final AppCompatTextView paymentDescription;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final SpinnerLayout paymentTypeSelector;

  @NonNull
  public final FrameLayout paymentTypeClickArea;

  @NonNull
  public final RedButton topUpButton;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null once it is
   * built. Many adjacent parameters share a type, such as four AppCompatTextViews, so swapping two
   * arguments in the call below would still compile but bind the wrong views.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding toolbarLayout, @NonNull AppCompatTextView balanceText,
      @NonNull ToggleButton amount50, @NonNull ToggleButton amount75,
      @NonNull ToggleButton amount100, @NonNull ToggleButton amount150,
      @NonNull ToggleButton amount200, @NonNull EditLayout balanceInput,
      @NonNull AppCompatTextView maxBalanceError, @NonNull AppCompatTextView finalBalanceText,
      @NonNull AppCompatTextView paymentDescription, @NonNull AppCompatImageView infoButton,
      @NonNull SpinnerLayout paymentTypeSelector, @NonNull FrameLayout paymentTypeClickArea,
      @NonNull RedButton topUpButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.balanceText = balanceText;
    this.amount50 = amount50;
    this.amount75 = amount75;
    this.amount100 = amount100;
    this.amount150 = amount150;
    this.amount200 = amount200;
    this.balanceInput = balanceInput;
    this.maxBalanceError = maxBalanceError;
    this.finalBalanceText = finalBalanceText;
    this.paymentDescription = paymentDescription;
    this.infoButton = infoButton;
    this.paymentTypeSelector = paymentTypeSelector;
    this.paymentTypeClickArea = paymentTypeClickArea;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams and does not attach the tree. The caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_wallet, null, false));
  }

  /**
   * Throws NullPointerException naming the first required child that is not found.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the block, id still holds the ID that failed
    // and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      // Found as a plain View because it is handed to AppBarBinding.bind. Any exception thrown
      // there escapes this method before any later lookup runs.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      AppBarBinding toolbarLayout = AppBarBinding.bind(toolbarLayoutView);

      id = R.id.balanceText;
      // findChildViewById searches only the descendants of rootView and casts to the assigned
      // type. A view found under this ID but of another class throws ClassCastException here, not
      // the missing-view error.
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.amount50;
      ToggleButton amount50 = ViewBindings.findChildViewById(rootView, id);
      if (amount50 == null) {
        break missingId;
      }

      id = R.id.amount75;
      ToggleButton amount75 = ViewBindings.findChildViewById(rootView, id);
      if (amount75 == null) {
        break missingId;
      }

      id = R.id.amount100;
      ToggleButton amount100 = ViewBindings.findChildViewById(rootView, id);
      if (amount100 == null) {
        break missingId;
      }

      id = R.id.amount150;
      ToggleButton amount150 = ViewBindings.findChildViewById(rootView, id);
      if (amount150 == null) {
        break missingId;
      }

      id = R.id.amount200;
      ToggleButton amount200 = ViewBindings.findChildViewById(rootView, id);
      if (amount200 == null) {
        break missingId;
      }

      id = R.id.balanceInput;
      EditLayout balanceInput = ViewBindings.findChildViewById(rootView, id);
      if (balanceInput == null) {
        break missingId;
      }

      id = R.id.maxBalanceError;
      AppCompatTextView maxBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (maxBalanceError == null) {
        break missingId;
      }

      id = R.id.finalBalanceText;
      AppCompatTextView finalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (finalBalanceText == null) {
        break missingId;
      }

      id = R.id.paymentDescription;
      AppCompatTextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.paymentTypeSelector;
      SpinnerLayout paymentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSelector == null) {
        break missingId;
      }

      id = R.id.paymentTypeClickArea;
      FrameLayout paymentTypeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeClickArea == null) {
        break missingId;
      }

      id = R.id.topUpButton;
      RedButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails at this cast with
      // ClassCastException after all lookups have succeeded.
      return new ActivityWalletBinding((ConstraintLayout) rootView, toolbarLayout, balanceText,
          amount50, amount75, amount100, amount150, amount200, balanceInput, maxBalanceError,
          finalBalanceText, paymentDescription, infoButton, paymentTypeSelector,
          paymentTypeClickArea, topUpButton);
    }
    // getResourceName returns the package:type/entry form, so a missing top-up button gives a
    // message ending in ":id/topUpButton". An ID unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
