/*
 * Connects MapRouteHuaweiFragment to its inflated layout. The constructor finds the arrow image
 * and the title text by id and stores them in the fragment. It also sets a debounced click
 * listener on the expand icon, which calls viewArrowExpandOrCollapseClicked. unbind reverses this
 * and may run only once per binding.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class MapRouteHuaweiFragment_ViewBinding implements Unbinder {
  private MapRouteHuaweiFragment target;

  private View viewExpandOrCollapse;

  public MapRouteHuaweiFragment_ViewBinding(final MapRouteHuaweiFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view there has another type, naming the field in the
    // message.
    target.viewArrowToggle = Utils.findRequiredViewAsType(source, R.id.arrow_expand_map_view, "field 'viewArrowToggle'", ImageView.class);
    target.viewTitleExpandOrCollapseMap = Utils.findRequiredViewAsType(source, R.id.title_view_expand_map, "field 'viewTitleExpandOrCollapseMap'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_expand_or_collapse_map, "method 'viewArrowExpandOrCollapseClicked'");
    viewExpandOrCollapse = view;
    // The debouncing listener lets rapid repeated taps produce a single toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewArrowExpandOrCollapseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapRouteHuaweiFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewArrowToggle = null;
    target.viewTitleExpandOrCollapseMap = null;

    // Detaching the listener stops a late tap from reaching a fragment whose bound views are now
    // null.
    viewExpandOrCollapse.setOnClickListener(null);
    viewExpandOrCollapse = null;
  }
}
