/*
 * Binds a layout to final fields: an action button, a guideline, an icon, title and subtitle texts
 * and an included header. inflate inflates the layout resource without letting the inflater attach
 * it, adds it to the parent only when asked, and returns bind's result. bind looks up the six
 * children in order, hands the header's inner views to AppBarBinding.bind, and builds the holder.
 * The first lookup that returns null ends binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class PromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RedButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RedButton actionButton;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It is still required here, so a
   * layout without it fails binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppBarBinding header;

  private PromoBinding(@NonNull ConstraintLayout rootView, @NonNull RedButton actionButton,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppBarBinding header) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the root is added by hand after inflation, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362060;
      RedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362395;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362453;
      // icon is an AppCompatImageView, not a plain ImageView, so the view under this id must be
      // that class or a subclass.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363295;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363310;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      // The header is the last lookup, so if both it and the subtitle are missing, the subtitle's
      // id is reported.
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      // The root cast runs after all six lookups. A wrong root type therefore shows up as
      // ClassCastException only once every child exists.
      return new PromoBinding((ConstraintLayout) rootView, actionButton, guideline, icon, titleText,
          subtitleText, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
