/*
 * ButterKnife-style view binding for the station selector. The constructor looks up each required
 * view by id and stores it in the activity's package-visible fields. It also attaches a text
 * watcher that forwards every change of the search field to onSearchTextChanged. unbind reverses
 * all of this, nulling the fields and removing the watcher, and it may run only once.
 */
package com.daltetra.alsa.modules.stations.presentation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.infinitescroll.EndlessNestedScroll;

public class SelectorStationActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private SelectorStationActivity activity;

  private View searchView;

  private TextWatcher searchTextWatcher;

  /**
   * findRequiredViewAsType fails when a view with the id is missing or has another type; the
   * quoted strings name the field in that error.
   */
  public SelectorStationActivity_ViewBinding(SelectorStationActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.viewLoadingMore = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'viewLoadingMore'", ProgressBar.class);
    activity.parentScroll = Utils.findRequiredViewAsType(source, R.id.parentScroll, "field 'parentScroll'", EndlessNestedScroll.class);
    activity.recyclerStations = Utils.findRequiredViewAsType(source, R.id.recyclerStations, "field 'recyclerStations'", RecyclerView.class);
    activity.recyclerFavourite = Utils.findRequiredViewAsType(source, R.id.recyclerFavourite, "field 'recyclerFavourite'", RecyclerView.class);
    activity.relativeParent = Utils.findRequiredViewAsType(source, R.id.relativeParent, "field 'relativeParent'", ConstraintLayout.class);
    activity.recyclerFreq = Utils.findRequiredViewAsType(source, R.id.recyclerFreq, "field 'recyclerFreq'", RecyclerView.class);
    activity.recyclerPriorities = Utils.findRequiredViewAsType(source, R.id.recyclerPriorities, "field 'recyclerPriorities'", RecyclerView.class);
    activity.viewEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'viewEmpty'", TextView.class);
    // Kept as a plain View so unbind can remove the same watcher; it is cast to TextView for both
    // listener calls.
    searchView = Utils.findRequiredView(source, R.id.editSearchStation, "method 'onSearchTextChanged'");
    searchTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards; the text is turned into a String, and the activity's debounce
      // decides when a search runs.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        activity.onSearchTextChanged(p0.toString());
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) searchView).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    SelectorStationActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulled fields make the activity's null checks skip their work after unbind.
    activity.viewLoadingMore = null;
    activity.parentScroll = null;
    activity.recyclerStations = null;
    activity.recyclerFavourite = null;
    activity.relativeParent = null;
    activity.recyclerFreq = null;
    activity.recyclerPriorities = null;
    activity.viewEmpty = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
