/*
 * Inflates or binds the scroll_button layout and exposes its root ConstraintLayout plus four
 * required children: a RedButton, a NestedScrollView, a LinearLayoutCompat and the footer include
 * wrapped as a FooterBinding. Both inflate overloads delegate to bind. bind looks up each ID in a
 * fixed order and throws NullPointerException naming the first one absent, so an instance exists
 * only when every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the ID scrollButton.
   */
  @NonNull
  public final RedButton button;

  /**
   * Resolved from the ID nestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  private ScrollButtonBinding(@NonNull ConstraintLayout rootView, @NonNull RedButton button,
      @NonNull NestedScrollView scrollView, @NonNull FooterBinding footer,
      @NonNull LinearLayoutCompat compatLayout) {
    this.rootView = rootView;
    this.button = button;
    this.scrollView = scrollView;
    this.footer = footer;
    this.compatLayout = compatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; the parent, if any, only
    // supplies layout params until it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scroll_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // id sits outside the labeled block so that after a break it still names the failed lookup,
    // which the exception message reports.
    missingId: {
      id = R.id.scrollButton;
      RedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.compatLayout;
      LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ScrollButtonBinding((ConstraintLayout) rootView, button, scrollView, binding_footer,
          compatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
