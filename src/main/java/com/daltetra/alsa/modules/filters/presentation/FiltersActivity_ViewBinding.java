/*
 * Connects FiltersActivity's annotated fields and click handlers to views under a source view,
 * after DetailsActivity_ViewBinding binds its own part. The price row, the time row and the reset
 * button each get a debouncing click listener that calls the matching activity method. Their views
 * are kept here so that unbind can detach those listeners before handing off to the superclass.
 */
package com.daltetra.alsa.modules.filters.presentation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.modules.filters.presentation.views.ViewRowFilter;
import com.daltetra.alsa.modules.journeys.presentation.views.MultiStateView;

public class FiltersActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private FiltersActivity target;

  /**
   * Held only so that unbind can remove the click listener; the activity field is cleared
   * separately.
   */
  private View priceFilterView;

  private View timeFilterView;

  private View resetFiltersView;

  public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // One lookup serves both the field and the click handler; castView then fails with
    // IllegalStateException if the view is not a ViewRowFilter.
    view = Utils.findRequiredView(source, R.id.viewPriceFilter, "field 'viewPriceFilter' and method 'onClickViewFilterPrice'");
    target.viewPriceFilter = Utils.castView(view, R.id.viewPriceFilter, "field 'viewPriceFilter'", ViewRowFilter.class);
    priceFilterView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewFilterPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTimeFilter, "field 'viewTimeFilter' and method 'onClickViewFilterTime'");
    target.viewTimeFilter = Utils.castView(view, R.id.viewTimeFilter, "field 'viewTimeFilter'", ViewRowFilter.class);
    timeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewFilterTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetFilters, "field 'btnResetFilters' and method 'onClickResetFilters'");
    target.btnResetFilters = Utils.castView(view, R.id.btnResetFilters, "field 'btnResetFilters'", TransparentButton.class);
    resetFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResetFilters();
      }
    });
    target.viewOrderJourney = Utils.findRequiredViewAsType(source, R.id.viewOrderJourney, "field 'viewOrderJourney'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    // A repeated unbind fails here, since the first call nulls target before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.viewPriceFilter = null;
    target.viewTimeFilter = null;
    target.btnResetFilters = null;
    target.viewOrderJourney = null;

    // The listeners are detached so the views no longer reach the activity through them; the
    // superclass unbind runs last.
    priceFilterView.setOnClickListener(null);
    priceFilterView = null;
    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
    resetFiltersView.setOnClickListener(null);
    resetFiltersView = null;

    super.unbind();
  }
}
