/*
 * Connects a StationViewHolder to its item view. The constructor looks up each annotated view by
 * id, casts it to the field's type, stores it on the holder and attaches debouncing click
 * listeners to six of them. The wrapper, name, all-stations, province and country views call
 * onItemClicked, while the star container calls onStarFavouriteClicked. unbind reverses this by
 * clearing the holder's view fields and then detaching each listener.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class StationViewHolder_ViewBinding implements Unbinder {
  private StationViewHolder target;

  /**
   * Clickable views are also kept here, apart from the holder's fields, so unbind can still detach
   * their listeners after the holder's references are cleared.
   */
  private View wrapperItemCityClickView;

  private View nameClickView;

  private View allStationsClickView;

  private View provinceClickView;

  private View countryClickView;

  private View starFavouriteClickView;

  public StationViewHolder_ViewBinding(final StationViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.wrapper_item_city_view, "field 'wrapperItemCityView' and method 'onItemClicked'");
    target.wrapperItemCityView = view;
    wrapperItemCityClickView = view;
    // The debouncing listener ignores a click that follows another debounced click before clicks
    // are re-enabled, so a quick double tap does not call onItemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    // The empty placeholder is looked up but gets no listener, so taps on it do nothing.
    target.wrapperItemCityEmtpyView = Utils.findRequiredView(source, R.id.wrapper_item_city_empty_view, "field 'wrapperItemCityEmtpyView'");
    view = Utils.findRequiredView(source, R.id.view_name, "field 'viewName' and method 'onItemClicked'");
    // castView throws if the found view is not a TextView, reporting the field name.
    target.viewName = Utils.castView(view, R.id.view_name, "field 'viewName'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_stations, "field 'viewAllStations' and method 'onItemClicked'");
    target.viewAllStations = Utils.castView(view, R.id.view_all_stations, "field 'viewAllStations'", TextView.class);
    allStationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_province, "field 'viewProvince' and method 'onItemClicked'");
    target.viewProvince = Utils.castView(view, R.id.view_province, "field 'viewProvince'", TextView.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_country, "field 'viewCountry' and method 'onItemClicked'");
    target.viewCountry = Utils.castView(view, R.id.view_country, "field 'viewCountry'", TextView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    target.ivTypeLocation = Utils.findRequiredViewAsType(source, R.id.iv_type_location, "field 'ivTypeLocation'", ImageView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The star has its own handler, so a tap on it toggles the favourite instead of selecting the
    // station.
    view = Utils.findRequiredView(source, R.id.star_favourite, "field 'starFavourite' and method 'onStarFavouriteClicked'");
    target.starFavourite = Utils.castView(view, R.id.star_favourite, "field 'starFavourite'", ConstraintLayout.class);
    starFavouriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarFavouriteClicked();
      }
    });
    target.imageStarFavourite = Utils.findRequiredViewAsType(source, R.id.image_star_favourite, "field 'imageStarFavourite'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationViewHolder target = this.target;
    // Calling unbind twice throws; the local copy lets this.target be cleared before the holder's
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperItemCityView = null;
    target.wrapperItemCityEmtpyView = null;
    target.viewName = null;
    target.viewAllStations = null;
    target.viewProvince = null;
    target.viewCountry = null;
    target.ivTypeLocation = null;
    target.viewDivider = null;
    target.starFavourite = null;
    target.imageStarFavourite = null;

    // Listeners are removed last, through the views kept in this class, because the holder's view
    // fields are already null by now.
    wrapperItemCityClickView.setOnClickListener(null);
    wrapperItemCityClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    allStationsClickView.setOnClickListener(null);
    allStationsClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    starFavouriteClickView.setOnClickListener(null);
    starFavouriteClickView = null;
  }
}
