/*
 * Binds a layout that combines a WebView with bottom navigation, a title, a LinearLayout, a
 * RecyclerView, two toggle buttons and an included header. inflate inflates the layout resource,
 * optionally adds it to a parent, and delegates to bind. bind resolves the eight children in a
 * fixed order, binding the header's own views through AppBarBinding.bind before the WebView
 * lookup. It returns the holder only when every lookup succeeded; otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The two toggles share a type and differ only by id. Swapping them in bind or in the
   * constructor would compile and bind them the wrong way round.
   */
  @NonNull
  public final ToggleButton firstToggle;

  @NonNull
  public final ToggleButton secondToggle;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final WebView webView;

  /**
   * bind passes arguments in this parameter order, and bottomNav is stored in the field
   * bottomNavigation.
   */
  private WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull AppCompatTextView title,
      @NonNull LinearLayout footer, @NonNull RecyclerView recycler,
      @NonNull ToggleButton firstToggle, @NonNull ToggleButton secondToggle,
      @NonNull AppBarBinding header, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNav;
    this.title = title;
    this.footer = footer;
    this.recycler = recycler;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when asked, and it needs
    // a non-null parent.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Shares its id number with the bottom navigation in the list layout. The lookup is confined
      // to this root, so the two layouts never see each other's views.
      id = 2131361998;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = 2131362332;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362712;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363025;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363671;
      ToggleButton firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = 2131363673;
      ToggleButton secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      // The header is bound before the WebView is looked up. If the WebView turns out to be
      // missing, this header binding is dropped when the exception is thrown.
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      id = 2131364066;
      // Only the reference is stored; loading content and changing settings are left to whoever
      // uses the holder.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((ConstraintLayout) rootView, bottomNav, title, footer, recycler,
          firstToggle, secondToggle, header, webView);
    }
    // Resolves the failing id to its resource name. For example, a null from the second toggle
    // lookup reports the second toggle's id, since id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
