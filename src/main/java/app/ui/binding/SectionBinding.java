/*
 * Binds a layout that holds only two included layouts under a ConstraintLayout root, wrapping one
 * in AppBarBinding and the other in RegisterFormBinding. The inflate overloads create the tree and
 * pass its root to bind. bind finds both children by ID, binds each nested layout right after its
 * null check, and throws NullPointerException for the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding includeBinding;

  @NonNull
  public final RegisterFormBinding footerBinding;

  private SectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding includeBinding, @NonNull RegisterFormBinding footerBinding) {
    this.rootView = rootView;
    this.includeBinding = includeBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root. With attachToParent true, the
    // addView call needs a non-null parent.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131363682;
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      // Bound before the second lookup, so any exception from AppBarBinding.bind propagates before
      // the second ID is checked.
      AppBarBinding binding_includeBinding = AppBarBinding.bind(includeBinding);

      id = 2131363970;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      RegisterFormBinding binding_footerBinding = RegisterFormBinding.bind(footerBinding);

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SectionBinding((ConstraintLayout) rootView, binding_includeBinding,
          binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
