/*
 * Gives Huawei maps the same marker info window as the Google Maps adapter: same layout, same view
 * ids and same fill logic, but it implements HuaweiMap.InfoWindowAdapter and takes the HMS Marker.
 * One view is inflated and bound at construction. Each getInfoWindow call reads the marker's
 * LocationData tag into the shared locationData field, writes name, address and both dates into
 * the bound text views, and returns that single reused view. getInfoContents always returns null.
 */
package com.daltetra.alsa.app.presentation.widgets.maps.infowindow;

import location.LocationData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

public class LocationInfoWindowHuaweiAdapter implements HuaweiMap.InfoWindowAdapter {
    private Context context;
    /**
     * Non-private so LocationInfoWindowHuaweiAdapter_ViewBinding can assign them. The ids match
     * those it looks up.
     */
    @BindView(2131363910)
    AppCompatTextView viewNameLocation;
    @BindView(2131363764)
    AppCompatTextView viewAddressName;
    @BindView(2131363997)
    AppCompatTextView viewStartDate;
    @BindView(2131363856)
    AppCompatTextView viewEndDate;

    View infoView ;
    LocationData locationData;

    /**
     * Constructor.
     *
     * @param context context used to inflate the view and load its strings
     */
    public LocationInfoWindowHuaweiAdapter(Context context) {
        this.context = context;
        this.init();
    }

    /**
     * Inflate View.
     */
    private void inflateView() {
        // Inflate Layout
        infoView = LayoutInflater.from(context).inflate(2131558889, null);
        // Sets the bound fields from infoView. The show methods would hit null views without this
        // step.
        ButterKnife.bind(this, infoView);
    }

    /**
     * Show Name Location.
     */
    private void showNameLocation(){
        viewNameLocation.setText(locationData.name);
    }

    /**
     * Show Address Name.
     */
    private void showAddressName(){
        viewAddressName.setText(locationData.address);
    }

    /**
     * Show Start Date.
     */
    private void showStartDate(){
        // The date is the argument to a format string resource, which supplies the wording around
        // it.
        viewStartDate.setText(context.getString(2131953264, locationData.startDate));
    }

    /**
     * Show End Date.
     */
    private void showEndDate(){
        viewEndDate.setText(context.getString(2131953263, locationData.endDate));
    }

    /**
     * Initialize
     */
    private void init() {
        this.inflateView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // Set Location Data
        this.locationData = (LocationData) marker.getTag();

        // Add data
        this.showNameLocation();
        this.showAddressName();
        // The end date uses a different format resource but follows the same pattern as the start
        // date.
        this.showStartDate();
        this.showEndDate();

        // Return view.
        return infoView;
    }
}
