/*
 * Binds a layout with a WhiteWithRedBorderButton, a title text and an included app bar under a
 * ConstraintLayout root. inflate builds the tree through the given inflater and always passes the
 * root to bind. bind finds the three children in a fixed order, wraps the include in an
 * AppBarBinding, and throws NullPointerException for the first missing ID, so a returned instance
 * has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetra.alsa.app.presentation.widgets.buttons.WhiteWithRedBorderButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WhiteButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WhiteWithRedBorderButton whiteButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppBarBinding includeBinding;

  private WhiteButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull WhiteWithRedBorderButton whiteButton, @NonNull AppCompatTextView titleText,
      @NonNull AppBarBinding includeBinding) {
    this.rootView = rootView;
    this.whiteButton = whiteButton;
    this.titleText = titleText;
    this.includeBinding = includeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so it returns the root itself. Attaching happens
    // below, and parent is required when attachToParent is true.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Each lookup sets id first, so a break skips the constructor and leaves id at the child that
    // was not found.
    missingId: {
      id = 2131362032;
      WhiteWithRedBorderButton whiteButton = (WhiteWithRedBorderButton) ViewBindings.findChildViewById(rootView, id);
      if (whiteButton == null) {
        break missingId;
      }

      id = 2131363290;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363682;
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      // Wrapped after the null check. An exception from AppBarBinding.bind propagates out of this
      // method unchanged.
      AppBarBinding binding_includeBinding = AppBarBinding.bind(includeBinding);

      return new WhiteButtonBinding((ConstraintLayout) rootView, whiteButton, titleText,
          binding_includeBinding);
    }
    // For example, a tree missing only the title text breaks on the second lookup, so the message
    // names that child's ID resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
