/*
 * Connects MapRouteFragment to its inflated layout. The constructor finds the arrow image and the
 * title text by id and stores them in the fragment. It also sets a debounced click listener on the
 * expand icon, which calls viewArrowExpandOrCollapseClicked. unbind reverses all of this and may
 * run only once.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class MapRouteFragment_ViewBinding implements Unbinder {
  private MapRouteFragment target;

  private View viewExpandOrCollapse;

  public MapRouteFragment_ViewBinding(final MapRouteFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view there has a different type, naming the field in
    // the message.
    target.viewArrowToggle = Utils.findRequiredViewAsType(source, R.id.arrow_expand_map_view, "field 'viewArrowToggle'", ImageView.class);
    target.viewTitleExpandOrCollapseMap = Utils.findRequiredViewAsType(source, R.id.title_view_expand_map, "field 'viewTitleExpandOrCollapseMap'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_expand_or_collapse_map, "method 'viewArrowExpandOrCollapseClicked'");
    viewExpandOrCollapse = view;
    // The debouncing listener lets rapid repeated taps produce only one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewArrowExpandOrCollapseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapRouteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewArrowToggle = null;
    target.viewTitleExpandOrCollapseMap = null;

    // Removing the listener stops a late tap from reaching a fragment whose bound views are now
    // null.
    viewExpandOrCollapse.setOnClickListener(null);
    viewExpandOrCollapse = null;
  }
}
