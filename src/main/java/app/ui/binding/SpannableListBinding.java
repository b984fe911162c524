/*
 * Binds a layout with a LinearLayout root holding a RecyclerView, a SpannableView, four
 * AppCompatTextViews and a LinearLayout footer. bind first casts the root into container, then
 * looks up seven children by id in a fixed order and passes them to the private constructor. A
 * missing child ends the lookups with a NullPointerException naming its id. container and rootView
 * hold the same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

public final class SpannableListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not looked up: it is the root passed to bind, cast to LinearLayout, so it equals getRoot().
   */
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final SpannableView spannableText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  public final LinearLayout footer;

  private SpannableListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SpannableView spannableText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.spannableText = spannableText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpannableListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131363032;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363255;
      // The view under this id must be a SpannableView, or the assignment throws
      // ClassCastException rather than breaking out.
      SpannableView spannableText = ViewBindings.findChildViewById(rootView, id);
      if (spannableText == null) {
        break missingId;
      }

      id = 2131363311;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363312;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363313;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131363492;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The footer is checked last, so it is reported only when every earlier child was found.
      id = 2131363845;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and container, so both fields refer to one view.
      return new SpannableListBinding((LinearLayout) rootView, container, recyclerView,
          spannableText, titleText, subtitleText, leftText, rightText, footer);
    }
    // id holds the value set just before the failed lookup, e.g. 2131363312 if only subtitleText
    // is missing, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
