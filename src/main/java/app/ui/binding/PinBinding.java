/*
 * Holds typed views for a layout with a bordered button, a PinView input, hint and error texts and
 * an included header. inflate creates the tree from its layout resource and delegates to bind.
 * bind resolves the views in a fixed order and builds the header binding from the included root.
 * It then either returns the holder or throws a NullPointerException with the resource name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;

public final class PinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TransparentWithRedBorder360, so the view found in bind must be that class or a
   * subclass. A plain button under this id throws ClassCastException on assignment.
   */
  @NonNull
  public final TransparentWithRedBorder360 borderButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * hintText and errorText are both AppCompatTextView, so only their separate ids keep them apart.
   */
  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppBarBinding header;

  private PinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentWithRedBorder360 borderButton, @NonNull PinView pinView,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText,
      @NonNull AppBarBinding header) {
    this.rootView = rootView;
    this.borderButton = borderButton;
    this.pinView = pinView;
    this.hintText = hintText;
    this.errorText = errorText;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362014;
      TransparentWithRedBorder360 borderButton = ViewBindings.findChildViewById(rootView, id);
      if (borderButton == null) {
        break missingId;
      }

      id = 2131362200;
      // The PinView is only located here. Nothing in this class configures its input; that is left
      // to whoever uses the holder.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = 2131363283;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363491;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      // The header's inner views are resolved by AppBarBinding.bind from the included root, not by
      // this method.
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      return new PinBinding((ConstraintLayout) rootView, borderButton, pinView, hintText, errorText,
          header);
    }
    // Because the header is looked up last, a layout missing both the error text and the header
    // reports the error text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
