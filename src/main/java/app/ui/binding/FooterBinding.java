/*
 * Binds a layout holding a text label, an included header and a LinearLayout container to typed
 * fields. inflate builds the view tree from its layout resource and passes it to bind. bind finds
 * the three views in order, binds the header through AppBarBinding, and throws a
 * NullPointerException naming the first id that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final LinearLayout container;

  private FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull AppBarBinding header, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.label = label;
    this.header = header;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself, so it is added at most once, by the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558461, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The label uses the same id number as the date text in the detail layout. Lookups are
      // confined to this root's subtree, so the shared number does not clash.
      id = 2131363492;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      id = 2131363937;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The root must be a
      // ConstraintLayout or the cast throws.
      return new FooterBinding((ConstraintLayout) rootView, label, header, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
