/*
 * Holds typed references to a row layout's views: an AppCompatImageView, two AlsaTextViews and a
 * LinearLayout, all under a ConstraintLayout root. Instances come only from the static bind
 * method, which finds each child by id beneath the given root and passes them to the private
 * constructor. getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

public final class AlsaTextRowBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after its cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final AlsaTextView titleText;

  public final AlsaTextView subtitleText;

  public final LinearLayout container;

  private AlsaTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AlsaTextView titleText,
      @NonNull AlsaTextView subtitleText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlsaTextRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several children are missing, the exception names
      // the first one checked.
      id = 2131362511;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362536;
      AlsaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362570;
      AlsaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363925;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new AlsaTextRowBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          container);
    }
    // Reached only through a break, so id still holds the id whose lookup just returned null, and
    // getResourceName turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
