/*
 * Binds a list layout: bottom navigation, a title, a RecyclerView, a plain TextView and an
 * included header. inflate inflates the layout resource and passes the root to bind. bind resolves
 * each view in order, binds the header's own views through AppBarBinding.bind, and returns the
 * holder through the private constructor. The first id with no matching view ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Typed as a plain TextView, unlike the title, so only TextView members are available on it
   * without a cast.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameter bottomNav is stored in bottomNavigation. The parameter order differs from the
   * field order, and bind must follow the parameters.
   */
  private ListBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull AppCompatTextView title, @NonNull RecyclerView recycler,
      @NonNull TextView emptyText, @NonNull AppBarBinding header) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNav;
    this.title = title;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Uses the same id numbers as the bottom navigation and title in the web page layout. Each
      // lookup searches only this root's subtree.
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

      id = 2131362718;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363445;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      // Arguments follow the constructor's parameter order, not the order the fields are declared
      // in.
      return new ListBinding((ConstraintLayout) rootView, bottomNav, title, recycler, emptyText,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
