/*
 * Drives the filter screen from two JourneyFilterState stores: filterStorage holds the applied
 * filters and journeys, and pendingFilterStorage receives copies for previewing a modal's value.
 * Every change ends in loadFilters, which saves filters and journeys into filterStore and runs it
 * as a job on the scheduler. The JourneyList result comes back to onFilterResult, which maps the
 * stored price and time filters into view models, updates the row and reset-button states, stores
 * the filtered journeys and shows the count.
 */
package com.daltetra.alsa.modules.filters.presentation;

import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import app.journeys.holder.JourneyList;
import app.journey.mapper.JourneyMapper;
import journeys2.CompositeJourneyFilter;
import journeys2.JourneyFilterState;
import journeys2.PriceRangeFilter;

import java.util.ArrayList;
import java.util.List;

import mappers.FilterMapper;

import timerange.model.Changeable;
import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

public class FiltersPresenter extends BasePresenter<FiltersView> {

	private final FilterMapper filterStore;
	private final JourneyMapper filterMapper;
	private final JobInvoker scheduler;
	private final JourneyFilterState filterStorage;
	private final JourneyFilterState pendingFilterStorage;

	/**
	 * Holds the latest filtered count set by showOrder, not an ordering; it is the total passed to
	 * the modals when they open.
	 */
	private int order;
	private TimeRangeFilter timeFilter;
	private PriceRange priceFilter;

	public FiltersPresenter(AppViewInjector viewInjector, JobInvoker scheduler, FilterMapper filterStore,
			JourneyMapper filterMapper, JourneyFilterState filterState, JourneyFilterState pendingFilterStorage) {
		super(viewInjector);
		this.scheduler = scheduler;
		this.filterStore = filterStore;
		this.filterMapper = filterMapper;
		this.filterStorage = filterState;
		this.pendingFilterStorage = pendingFilterStorage;
	}

	/******************
	Help Methods
	 ******************/

	private void copyFiltersToPending() {
		// Journeys are copied into a new list so the pending store does not share that list with
		// filterStorage; the filters list is passed as returned.
		pendingFilterStorage.setFilters(filterStorage.getFilters());
		pendingFilterStorage.setJourneys(new ArrayList<>(filterStorage.getJourneys()));
	}

	private void loadState() {
		initFilters();
		showOrder();
	}

	private void resetFilterState() {
		getModel().hideToolbarCount();
		updateResetButton();
	}

	private void showOrder() {
		order = filterStorage.getFilteredCount();
		getModel().showResultCount(order);
	}

	/**
	 * Both filter models are read from filterStorage rather than from result. The filtered
	 * journeys are stored before showOrder, which reads the count back from the same store.
	 */
	private void onFilterResult(JourneyList result) {
		applyPriceResult();
		applyTimeResult();
		filterStorage.setFilteredJourneys(result.getJourneys());
		showOrder();
	}

	private void applyPriceResult() {
		PriceRangeFilter filter = filterStorage.findFilter(PriceRangeFilter.class);
		priceFilter = (PriceRange) filterMapper.map(filter);
		updatePriceState();
	}

	private void applyTimeResult() {
		CompositeJourneyFilter timeRangeFilter = filterStorage.findFilter(CompositeJourneyFilter.class);
		timeFilter = (TimeRangeFilter) filterMapper.map(timeRangeFilter);
		updateTimeState();
	}

	private void updatePriceState() {
		// An active filter first calls resetFilterState, which hides the toolbar count; later in
		// onFilterResult, showOrder sends a fresh count.
		if (isFilterActive(priceFilter)) {
			resetFilterState();
			getModel().enablePriceFilter();
			getModel().showPriceRange(priceFilter.formatDefaultValue(), priceFilter.formatNewValue());
		} else {
			getModel().disablePriceFilter();
			getModel().showPriceFilterDefault();
		}
		updateResetButton();
	}

	private void updateTimeState() {
		if (isFilterActive(timeFilter)) {
			resetFilterState();
			getModel().enableTimeFilter();
			getModel()
					.showTimeRange(timeFilter.getDepartureMaxDate(), timeFilter.getDepartureDate(), timeFilter.getArrivalMaxDate(),
							timeFilter.getArrivalDate());
		} else {
			getModel().disableTimeFilter();
			getModel().showTimeFilterDefault();
		}
		updateResetButton();
	}

	/**
	 * True when either mapped filter exists and is modified: a modified price with a null time
	 * filter gives true, and two null filters give false.
	 */
	private boolean hasAnyFilter() {
		if (priceFilter != null && priceFilter.isModified()) return true;
		return timeFilter != null && timeFilter.isModified();
	}

	private void updateResetButton() {
		if (hasAnyFilter()) {
			getModel().enableResetButton();
		} else {
			getModel().disableResetButton();
		}
	}

	private void loadFilters(List<Filter<JourneyModel>> filters, List<JourneyModel> journeys) {
		filterStore.save(filters, journeys);
		// Returns before filtering finishes; the view is updated only when onFilterResult receives
		// the JourneyList.
		new JobExecution<>(filterStore).onResult(this::onFilterResult).runOn(scheduler);
	}

	private boolean isFilterActive(Changeable filter) {
		return filter != null && filter.isModified();
	}

	private <T extends Filter> Changeable mapFilter(Class<T> clz) {
		T filter = filterStorage.findFilter(clz);
		return (Changeable) filterMapper.map(filter);
	}

	/******************
	 Private Logic
	******************/

	private void initFilters() {
		// Default filters are loaded only when none are stored, so filters passed in by
		// setInitialData are kept.
		if (!filterStorage.hasFilters()) filterStorage.loadFilters();
		loadFilters(filterStorage.getFilters(), filterStorage.getJourneys());
	}

	/******************
	Initial Load
	 ******************/

	public void setInitialData(List<JourneyModel> journey, List<Filter<JourneyModel>> filters) {
		filterStorage.setFilters(filters);
		filterStorage.setAllJourneys(journey);
	}

	/******************
	 Update Filters
	 ******************/

	public <T extends Filter<JourneyModel>, P extends Changeable> void updateFilter(Class<T> clz, P filterMapped) {
		resetFilterState();
		// The view model is converted back to a domain Filter and replaces the stored filter of
		// class clz; then every stored filter is rerun over the stored journeys.
		Filter filter = (Filter) filterMapper.toDomain(filterMapped);
		filterStorage.replaceFilter(clz, filter);
		loadFilters(filterStorage.getFilters(), filterStorage.getJourneys());
	}

	public void onPriceFilterChanged(PriceRange model) {
		updateFilter(PriceRangeFilter.class, model);
	}

	public void onTimeFilterChanged(TimeRangeFilter model) {
		updateFilter(CompositeJourneyFilter.class, model);
	}

	/******************
	 Open Modals
	 *****************/

	public void onPriceFilterClick() {
		PriceRange filter = (PriceRange) mapFilter(PriceRangeFilter.class);
		getModel().openPriceFilter(filter, order);
	}

	public void onTimeFilterClick() {
		TimeRangeFilter filter = (TimeRangeFilter) mapFilter(CompositeJourneyFilter.class);
		getModel().openTimeFilter(filter, order);
	}

	/******************
	 View Actions
	 *****************/

	@Override protected void onModelUpdated() {
		// Runs initFilters and then showOrder, which shows the stored filtered count right away,
		// before the job result replaces it.
		loadState();
	}

	public void returnFilters() {
		getModel().returnFilters(filterStorage.getFilters());
	}

	public void onTimeFilterCancel() {
		loadFilters(filterStorage.getFilters(), filterStorage.getJourneys());
	}

	public void onCancel() {
		getModel().finishCancelled();
	}

	/******************
	 * Modals Pending
	 ******************/

	public void applyPriceFilterToPending(PriceRange model) {
		// Previews a price value on a copy in pendingFilterStorage, leaving filterStorage as it
		// was; the job result still reaches onFilterResult.
		copyFiltersToPending();
		PriceRangeFilter filter = (PriceRangeFilter) filterMapper.toDomain(model);
		pendingFilterStorage.replaceFilter(PriceRangeFilter.class, filter);
		loadFilters(pendingFilterStorage.getFilters(), pendingFilterStorage.getJourneys());
	}

	public void applyTimeFilterToPending(TimeRangeFilter model) {
		copyFiltersToPending();
		CompositeJourneyFilter filter = (CompositeJourneyFilter) filterMapper.toDomain(model);
		pendingFilterStorage.replaceFilter(CompositeJourneyFilter.class, filter);
		loadFilters(pendingFilterStorage.getFilters(), pendingFilterStorage.getJourneys());
	}

	public void resetFilters() {
		// The reset-button state is computed from the current models before the defaults are
		// reloaded; onFilterResult refreshes it once the reloaded filters have run.
		updateResetButton();
		filterStorage.loadFilters();
		loadFilters(filterStorage.getFilters(), filterStorage.getJourneys());
	}

}
