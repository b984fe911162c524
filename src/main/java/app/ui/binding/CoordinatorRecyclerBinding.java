/*
 * Inflates or wraps a layout with a ConstraintLayout root and exposes five required children as
 * typed fields: a CoordinatorLayout, a RecyclerView, and three included layouts, each wrapped in
 * its own binding. Both inflate overloads end in bind, which resolves every child once and passes
 * them to the private constructor, so a returned instance always has all fields set. The header
 * child is handed to PaymentSummaryBinding.bind, so a view missing inside that included layout
 * fails there first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout appBarLayout;

  @NonNull
  public final PaymentSummaryBinding headerBinding;

  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the constructor's sectionBinding argument, which bind builds from the child found
   * under the fourth ID.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final BottomSheetBinding footerBinding;

  private CoordinatorRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout appBarLayout, @NonNull PaymentSummaryBinding headerBinding,
      @NonNull RecyclerView listView, @NonNull AppBarBinding sectionBinding,
      @NonNull BottomSheetBinding footerBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.toolbarLayout = sectionBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id set to the first
    // child that was not found, and reaching the return skips the throw.
    missingId: {
      id = 2131362240;
      CoordinatorLayout appBarLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362960;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. If PaymentSummaryBinding.bind hits a missing
      // view of its own, its exception names that inner ID and the lookups below never run.
      PaymentSummaryBinding binding_headerBinding = PaymentSummaryBinding.bind(headerBinding);

      id = 2131363009;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363682;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      AppBarBinding binding_sectionBinding = AppBarBinding.bind(sectionBinding);

      id = 2131363902;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      BottomSheetBinding binding_footer = BottomSheetBinding.bind(footer);

      // The cast assumes the root is a ConstraintLayout, so any other root type throws
      // ClassCastException here even after every child was found.
      return new CoordinatorRecyclerBinding((ConstraintLayout) rootView, appBarLayout,
          binding_headerBinding, listView, binding_sectionBinding, binding_footer);
    }
    // Turns the recorded numeric ID into its resource name for the message, so a missing list
    // child is reported by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
