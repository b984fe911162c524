/*
 * Binds the views of the list_screen layout: two LinearLayouts, two TextViews, two RecyclerViews,
 * a RelativeLayout, and the included toolbar as an AppBarBinding. inflate inflates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order, throws a
 * NullPointerException naming the first one that is absent, and otherwise builds the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view with id list_first. The constructor receives it as firstList, so the id, the
   * parameter and the field all have different names.
   */
  @NonNull
  public final RecyclerView recyclerDeparturePremium;

  /**
   * Holds the view with id list_second, which the constructor receives as secondList.
   */
  @NonNull
  public final RecyclerView recyclerArrivalPremium;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final RelativeLayout emptyLayout;

  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull AppBarBinding toolbar, @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // firstList and secondList are both RecyclerViews, so swapping them here or in the bind call
    // still compiles but wires each field to the other list.
    this.recyclerDeparturePremium = firstList;
    this.recyclerArrivalPremium = secondList;
    this.toolbar = toolbar;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it on the failing view. If both list_second
    // and relative_empty are absent, the message names list_second, because that id is checked
    // first.
    missingId: {
      id = R.id.linear_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linear_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.text_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_first;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.list_second;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // Found as a plain View first, so a missing include is reported under its own id, and only
      // then wrapped by AppBarBinding.bind.
      View view_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (view_toolbar == null) {
        break missingId;
      }
      AppBarBinding toolbar = AppBarBinding.bind(view_toolbar);

      id = R.id.relative_empty;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root of the layout to
      // be a ConstraintLayout.
      return new ListScreenBinding((ConstraintLayout) rootView, headerLayout, footerLayout,
          titleText, subtitleText, firstList, secondList, toolbar, emptyLayout);
    }
    // getResourceName turns the id left by the break into its package:id/entry form, for example
    // one ending in id/linear_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
