/*
 * Holds direct references to the views of the buttons_screen layout, so callers can reach them
 * without doing their own id lookups. A caller either uses inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a tree that already holds that layout. bind finds each
 * required child by id in a fixed order, wraps the include at view_toolbar in an AppBarBinding,
 * and hands everything to the private constructor. The first id it cannot find ends the lookup
 * with a NullPointerException that names that id. Once built, the object only stores the
 * references and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.WhiteWithRedBorderButton;

/**
 * Every field is final and set once in the constructor, so a binding describes only the view tree
 * it was built from. Working with a new tree means calling bind again.
 */
public final class ButtonsScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final WhiteWithRedBorderButton firstButton;

  @NonNull
  public final WhiteWithRedBorderButton secondButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Not a view but the AppBarBinding for the include with id view_toolbar, so the views inside
   * that include are reached through this field.
   */
  @NonNull
  public final AppBarBinding footer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null. The parameter order must match the call at the end of bind.
   */
  private ButtonsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull WhiteWithRedBorderButton firstButton,
      @NonNull WhiteWithRedBorderButton secondButton, @NonNull ImageView logoImage,
      @NonNull RecyclerView itemsList, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView totalText,
      @NonNull AppBarBinding footer, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.logoImage = logoImage;
    this.itemsList = itemsList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.footer = footer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so that the root gets matching layout params; attaching
    // is done by hand just below. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.buttons_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share this one path, so an inflated layout that lacks a required id
    // fails in bind exactly as a tree built by hand would.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, so each required id must sit below the
   * root and not on the root itself.
   */
  @NonNull
  public static ButtonsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break out of this block leaves id holding the view that
    // was missing. Lookups run in the order written, so if both list_items and text_price are
    // absent, the message names list_items.
    missingId: {
      id = R.id.bottom_navigation;
      // The lookup is generic and the cast happens at this assignment. A view of another class at
      // this id therefore throws ClassCastException instead of the missing-id message.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_white_with_red_border;
      WhiteWithRedBorderButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_white_with_red_border_2;
      WhiteWithRedBorderButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.text_screen_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The include is first found as a plain View, so a missing include is reported here under
      // its own id before AppBarBinding.bind wraps it.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      AppBarBinding binding_footer = AppBarBinding.bind(footer);

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires the root of the layout to
      // be a ConstraintLayout.
      return new ButtonsScreenBinding((ConstraintLayout) rootView, bottomNavigation, firstButton,
          secondButton, logoImage, itemsList, topDivider, bottomDivider, titleText, subtitleText,
          priceText, totalText, binding_footer, contentLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form, so a missing logo gives a message ending in id/image_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
