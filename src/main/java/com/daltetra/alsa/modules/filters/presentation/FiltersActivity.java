/*
 * Shows the journey filter screen. It reads the journeys, filters and selected order from its
 * starting intent, hands the journeys and filters to FiltersPresenter, and then renders whatever
 * the presenter pushes back through FiltersView. Clicks on the price row, the time row and the
 * reset button go to the presenter, which later calls back openPriceFilter, openTimeFilter or the
 * enable and show methods; confirmed modal values also go back to the presenter. The screen closes
 * either with RESULT_OK plus the current filters and order, or with RESULT_CANCELED. selectedOrder
 * is kept only here and never passes through the presenter.
 */
package com.daltetra.alsa.modules.filters.presentation;

import app.presentation.toolbar.FiltersToolbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.format.DateFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterModal;
import com.daltetra.alsa.modules.filters.presentation.views.ViewRowFilter;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.presentation.views.MultiStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

public class FiltersActivity extends DetailsActivity implements FiltersView, FiltersToolbar.ToolbarListener {

  @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
  @BindView(R.id.viewPriceFilter) ViewRowFilter viewPriceFilter;
  @BindView(R.id.viewTimeFilter) ViewRowFilter viewTimeFilter;
  @BindView(R.id.btnResetFilters) TransparentButton btnResetFilters;
  @BindView(R.id.viewOrderJourney) MultiStateView viewOrderJourney;
  FiltersPresenter presenter;
  FiltersToolbar toolbar;
  DateFormatter uiDate;
  PriceFilterModal priceFilterModal;
  TimeFilterModal timeFilterModal;
  /**
   * Index of the chosen ordering tab; it is overwritten from the intent in onCreate and returned
   * in the result intent.
   */
  private int selectedOrder = 0;

  private void initToolbar() {
    toolbar.setTitle(getString(2131953043));
    toolbar.setSubtitle(2131953087);
    toolbar.showBackButton();
    toolbar.setToolbarListener(this);
    toolbar.init();
    setupToolbar(toolbar);
  }

  private String formatDate(Date date) {
    return uiDate.formatTime(date);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, FiltersActivity.class);
  }

  /**
   * Precondition for all three readers: the starting intent must carry extras, since getExtras()
   * is dereferenced directly. The unchecked casts rely on the caller having stored lists of the
   * expected element types.
   */
  @SuppressWarnings("unchecked") private List<Filter<JourneyModel>> readFilters() {
    return (List<Filter<JourneyModel>>) getIntent().getExtras().getSerializable("KEY_FILTERS");
  }

  @SuppressWarnings("unchecked") private List<JourneyModel> readJourneys() {
    return (List<JourneyModel>) getIntent().getExtras().getSerializable("KEY_JOURNEYS");
  }

  /**
   * Bundle.getInt yields 0 when KEY_ORDER is absent, so a missing order selects tab index 0.
   */
  private int readOrder() {
    return getIntent().getExtras().getInt("KEY_ORDER");
  }

  private void setupModals() {
    setupPriceModal();
    setupTimeModal();
  }

  private void setupPriceModal() {
    priceFilterModal.setListener(new PriceFilterModal.PriceFilterModalListener() {
      @Override public void onConfirm(final PriceRange model) {
        presenter.onPriceFilterChanged(model);
      }

      @Override public void onCancel() {
        // No operation
      }
    });
  }

  private void setupTimeModal() {
    timeFilterModal.setListener(new TimeFilterModal.TimeFilterModalListener() {
      @Override public void onConfirm(final TimeRangeFilter model) {
        presenter.onTimeFilterChanged(model);
      }

      // Unlike the price modal, cancelling here asks the presenter to rerun the stored filters.
      @Override public void onCancel() {
        presenter.onTimeFilterCancel();
      }
    });
  }

  /**
   * Hides the toolbar count only when the tab really changes. With selectedOrder 0, picking tab 1
   * hides the count and stores 1, while reselecting 0 leaves the count shown.
   */
  private void onOrderChanged(int order) {
    if (order != selectedOrder) hideToolbarCount();
    selectedOrder = order;
  }

  private void initViews() {
    initToolbar();
    setupOrderTabs();
    setupOrderCallback();
    setupModals();
  }

  private void setupOrderTabs() {
    viewOrderJourney.setTabs(getResources().getStringArray(2130903048), selectedOrder);
  }

  private void setupOrderCallback() {
    viewOrderJourney.setCallback((this::onOrderChanged));
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  /**
   * The presenter answers by calling returnFilters below with the filters held in its storage.
   */
  public void applyFilters() {
    presenter.returnFilters();
  }

  public void onCloseRequested() {
    presenter.onCancel();
  }

  @Override public void hideToolbarCount() {
    toolbar.hideCount();
  }

  @Override public void enableResetButton() {
    btnResetFilters.setEnabled(true);
  }

  @Override
  public void showTimeRange(final Date departureFrom, final Date departureTo, final Date arrivalFrom, final Date arrivalTo) {
    // The four formatted times fill the string's arguments in the order departureFrom,
    // departureTo, arrivalFrom, arrivalTo.
    viewTimeFilter.setDescription(getString(2131953154,
        formatDate(departureFrom), formatDate(departureTo), formatDate(arrivalFrom), formatDate(arrivalTo)));
  }

  @Override public void openTimeFilter(final TimeRangeFilter timeRangeFilter, final int totalJourneys) {
    logCustomEvent("Filtro horario paso 1", "Funnel", "Seleccion horarios");
    // The modal is loaded with the range and the journey total before show, so it opens already
    // displaying them.
    timeFilterModal.applyTimeFilter(timeRangeFilter, totalJourneys);
    timeFilterModal.show();
  }

  @Override public void disableTimeFilter() {
    viewTimeFilter.setEnabled(false);
  }

  @Override public void showPriceFilterDefault() {
    viewPriceFilter.setDescription(2131953152);
  }

  @Override public void finishCancelled() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override public void disablePriceFilter() {
    viewPriceFilter.setEnabled(false);
  }

  @Override public void disableResetButton() {
    btnResetFilters.setEnabled(false);
  }

  @Override protected int getDetailsContentLayoutId() {
    return 2131558450;
  }

  @Override public void showTimeFilterDefault() {
    viewTimeFilter.setDescription(2131953152);
  }

  @Override public void enablePriceFilter() {
    viewPriceFilter.setEnabled(true);
  }

  @Override public void showResultCount(int count) {
    // count both selects the plural form and fills the format argument, so count 1 and count 5 can
    // produce different wordings.
    final String description = getResources().getQuantityString(2131820547, count, count);
    toolbar.setCount(description);
    // An open modal also receives the new count, so totals update while the user is inside it.
    if (priceFilterModal.isShowing()) {
      priceFilterModal.showTotalJourneys(count);
    }
    if (timeFilterModal.isShowing()) {
      timeFilterModal.showTotalJourneys(count);
    }
  }

  @Override public void openPriceFilter(final PriceRange priceRangeFilter, final int totalJourneys) {
    logCustomEvent("Filtros precio paso 1", "Funnel", "Seleccion horarios");
    priceFilterModal.applyPriceFilter(priceRangeFilter, totalJourneys);
    priceFilterModal.show();
  }

  @Override public void returnFilters(List<Filter<JourneyModel>> filters) {
    Intent intent = new Intent();
    // Wrapped in a new ArrayList so putExtra takes the Serializable overload whatever List type
    // the presenter returned; the receiver reads KEY_FILTERS and KEY_ORDER.
    intent.putExtra("KEY_FILTERS", new ArrayList<>(filters));
    intent.putExtra("KEY_ORDER", selectedOrder);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override public void enableTimeFilter() {
    viewTimeFilter.setEnabled(true);
  }

  @OnClick(R.id.btnResetFilters)
  void onClickResetFilters() {
    presenter.resetFilters();
  }

  @OnClick(R.id.viewPriceFilter)
  public void onClickViewFilterPrice() {
    presenter.onPriceFilterClick();
  }

  @OnClick(R.id.viewTimeFilter)
  public void onClickViewFilterTime() {
    presenter.onTimeFilterClick();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before initViews so the order tabs start on the order the caller passed.
    selectedOrder = readOrder();
    initViews();
    // The presenter's filter state is filled before the presenter is given this view through
    // updateModel.
    presenter.setInitialData(readJourneys(), readFilters());
    presenter.updateModel(this);
  }

  @Override protected void onResume() {
    super.onResume();
    logCustomEvent("Filtros paso 1 compra trayecto", "Funnel", "Seleccion horarios");
  }

  @Override public void showPriceRange(final String minPrice, final String maxPrice) {
    viewPriceFilter.setDescription(getString(2131953153, minPrice, maxPrice));
  }

}
