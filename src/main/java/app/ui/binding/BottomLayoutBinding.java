/*
 * Inflates or binds the bottom_layout view tree and gathers its root and fifteen required children
 * into one immutable object, so callers reach them through fields instead of repeated ID lookups.
 * Both inflate overloads end in bind, which is the single place that resolves IDs and calls the
 * private constructor. getRoot hands back the ConstraintLayout that bind received. The lookups run
 * in a fixed order and stop at the first absent view, so a broken layout fails when it is bound
 * rather than later, when a field is used. The footer include is wrapped in an AppBarBinding
 * rather than held as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;

/**
 * Typed handles to the required views of bottom_layout. Only bind constructs this class, so every
 * field is non-null.
 */
public final class BottomLayoutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, kept private and exposed through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Resolved from the ID actionButton, not from an ID named button.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleTwo;

  /**
   * Holds the AppBarBinding built from the footer include, so the include's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final LinearLayout tailLayout;

  private BottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navigation, @NonNull AppCompatButton button,
      @NonNull CheckBox checkBox, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull RecyclerView recyclerView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull ToggleButton toggleOne, @NonNull ToggleButton toggleTwo,
      @NonNull AppBarBinding footer, @NonNull LinearLayout bottomSection,
      @NonNull RelativeLayout overlay, @NonNull LinearLayout tailLayout) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.button = button;
    this.checkBox = checkBox;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.toggleOne = toggleOne;
    this.toggleTwo = toggleTwo;
    this.footer = footer;
    this.bottomSection = bottomSection;
    this.overlay = overlay;
    this.tailLayout = tailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, with the
    // parent only supplying layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed; each step assigns it before searching.
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.toggleOne;
      ToggleButton toggleOne = ViewBindings.findChildViewById(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = R.id.toggleTwo;
      ToggleButton toggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      // The footer include is found as a plain View and bound by AppBarBinding, which casts it to
      // the app bar layout.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      AppBarBinding binding_footer = AppBarBinding.bind(footer);

      id = R.id.bottomSection;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tailLayout;
      LinearLayout tailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tailLayout == null) {
        break missingId;
      }

      // The cast means bind accepts only a layout whose top view is a ConstraintLayout; any other
      // root type throws ClassCastException here, after all the children were found.
      return new BottomLayoutBinding((ConstraintLayout) rootView, navigation, button, checkBox,
          firstRow, secondRow, recyclerView, textOne, textTwo, textThree, toggleOne, toggleTwo,
          binding_footer, bottomSection, overlay, tailLayout);
    }
    // Turns the failed numeric ID into its resource name for the message; for example, if checkBox
    // is absent, id is still R.id.checkBox, the message ends with a name of the form
    // package:id/checkBox, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
