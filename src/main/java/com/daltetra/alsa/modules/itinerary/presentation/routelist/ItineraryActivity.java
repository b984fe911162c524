/*
 * Shows one journey's itinerary: a title with the first and last stop, a formatted date, a list of
 * stops in a RecyclerView, and a route map in a bottom sheet. onCreate prepares the list and
 * toolbar, places the map fragment, then passes the journey type and ID from the Intent to the
 * presenter and registers this activity as its view. The presenter later calls back
 * showRouteNames, showDate, showRoutes and onRoutesReady. The injected fields must be set before
 * onCreate, which reads them.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;
import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment;
import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment;

import app.format.DateFormatter;
import app.format.StringUtils;
import location.LocationData;
import adapters.VisitableAdapter;
import app.presentation.toolbar.AlsaToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItineraryActivity extends DetailsActivity implements ItineraryView,
    AlsaToolbar.OnToolbarListener {

  @BindView(R.id.bottom_sheet) CustomBottomSheet bottomSheet;
  @BindView(R.id.labelNameItinerary) TextView labelNameItinerary;
  @BindView(R.id.labelDateAndBusType) TextView labelDateAndBusType;
  @BindView(R.id.recyclerItinerary) RecyclerView recyclerItinerary;

  ItineraryPresenter presenter;
  AlsaToolbar toolbar;
  VisitableAdapter baseAdapter;
  DateFormatter uiDate;
  MapRouteFragment mapRouteFragment;
  MapRouteHuaweiFragment mapRouteHuaweiFragment;

  private boolean initialized = false;

  private void initToolbar() {
    toolbar.setOnToolbarListener(this);
    toolbar.setTitle(R.string.detail_map_title);
    setupToolbar(toolbar);
  }

  /**
   * The Intent carries no extras, so on its own it yields journey ID 0 and a null journey type
   * from the two getters below.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, ItineraryActivity.class);
  }

  private int getJourneyId() {
    // Falls back to 0 when the extra is absent.
    return getIntent().getIntExtra("KEY_JOURNEY_ID", 0);
  }

  private String getJourneyType() {
    // Returns null when the extra is absent; the presenter's saveJourney does nothing for a null
    // or empty type.
    return getIntent().getStringExtra("KEY_TYPE_JOURNEY_MODEL");
  }

  /**
   * The recycler is set up before the toolbar, and both rely on the injected baseAdapter and
   * toolbar fields.
   */
  private void setupViews() {
    setupRecycler();
    initToolbar();
  }

  /**
   * baseAdapter must already be injected here. showRoutes later casts getAdapter() back to
   * VisitableAdapter.
   */
  private void setupRecycler() {
    recyclerItinerary.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(ItineraryActivity.this);
    recyclerItinerary.setLayoutManager(layoutManager);
    recyclerItinerary.setAdapter(baseAdapter);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_itinerary;
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  public void closeScreen() {
    this.finish();
  }

  /**
   * The list is filled by showRoutes; the map in the bottom sheet gets the stops here.
   */
  @Override public void onRoutesReady(List<LocationData> routes) {
    // Uses the same check as onCreate, so the route goes to whichever fragment was placed in the
    // bottom sheet.
    if (AlsaApplication.Companion.isHmsAvailable()) {
      mapRouteHuaweiFragment.setRoute(routes);
    } else {
      mapRouteFragment.setRoute(routes);
    }
  }

  @Override public void showRouteNames(String firstStopName, String lastStopName) {
    // Both names are filled into a string resource, and the result is title-cased before display.
    String title = getString(R.string.seat_reservation_routes_text, firstStopName, lastStopName);
    labelNameItinerary.setText(StringUtils.toTitleCase(title));
  }

  @Override protected int getDetailsContentLayoutId() {
    return R.layout.content_itinerary;
  }

  public BottomSheetController getBottomSheet() {
    return bottomSheet;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
    // The map of the route goes inside the bottom sheet.
    replaceFragment(bottomSheet.getId(), AlsaApplication.Companion.isHmsAvailable() ? mapRouteHuaweiFragment : mapRouteFragment);
    // setJourney must run before updateModel, so the type and ID are in place when the presenter
    // acts on the new view.
    presenter.setJourney(getJourneyType(), getJourneyId());
    presenter.updateModel(this);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Copies the list, so the adapter does not hold the same list instance the presenter keeps.
   */
  @Override public void showRoutes(List<LocationData> routes) {
    ((VisitableAdapter)recyclerItinerary.getAdapter()).setItems(new ArrayList<>(routes));
  }

  @Override public void showDate(Date date) {
    labelDateAndBusType.setText(uiDate.formatTitleDate(date));
  }
}
