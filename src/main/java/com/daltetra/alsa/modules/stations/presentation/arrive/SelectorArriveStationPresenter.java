/*
 * Presenter for the arrival-station screen, driving three background jobs that are built once in
 * the constructor and bound to the inherited scheduler. loadOriginStations runs the frequent job,
 * whose result is mapped into frequentStations and shown through showStations. loadNauticStations
 * runs the priority job; on success it may first start the search job, then fills priorityStations
 * and shows them through showFavouriteStations. The search job's result goes to onOriginLoaded,
 * which appends to normalStations and shows the result through showFrequentStations.
 * currentStation must be set before either load, since both read it.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import app.login.usecase.CurrentUserCallable;
import app.storage.di.ArriveStationsSearch;
import app.storage.di.ClearStorageCommand;
import app.storage.di.FavouriteStationsJob;
import app.storage.di.FavouriteToggleJob;
import app.storage.di.PriorityStationsJob;

import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

import java.util.ArrayList;
import java.util.List;

import jobevents.Footer;
import jobevents.JobError;

import stations.usecases.FrequentStationsCallable;

import mappers.DestinationStationMapper;
import mappers.OriginStationMapper;
import mappers.StationsFilter;
import mappers.StationsFormatter;
import mappers.StationsTransformer;

import visitor.elements.StationElement;

import adapter.Visitable;

public class SelectorArriveStationPresenter extends SelectorStationsPresenter<SelectorArriveStationView> {

    private final ArriveStationsSearch arriveSearch;
    private final FrequentStationsCallable frequentCallable;
    private final OriginStationMapper originMapper;
    private final PriorityStationsJob priorityJob;
    private final DestinationStationMapper destinationMapper;

    /**
     * Built once and reused; each load call executes the same configured job against the current
     * lifecycle.
     */
    private JobExecution<ArrayList<StationModel>> frequentJob;
    private JobExecution<ArrayList<StationModel>> nauticJob;
    private JobExecution<ArrayList<StationModel>> searchJob;

    /**
     * Last result of the search job; null until that job first succeeds.
     */
    private ArrayList<StationModel> originStations;

    public SelectorArriveStationPresenter(AppViewInjector appViewInjector,
                                          JobInvoker jobInvoker,
                                          ArriveStationsSearch arriveSearch,
                                          ClearStorageCommand clearStationsUseCase,
                                          EventJobExecution eventJobExecution,
                                          StationsTransformer stationFilterUseCase, StationsFormatter stationMapper,
                                          StationsFilter originUseCase,
                                          CurrentUserCallable currentUserCallable,
                                          FavouriteToggleJob addFavouriteUseCase,
                                          FavouriteStationsJob removeFavouriteUseCase,
                                          FrequentStationsCallable frequentCallable,
                                          OriginStationMapper originMapper,
                                          PriorityStationsJob priorityJob,
                                          DestinationStationMapper destinationMapper) {
        super(appViewInjector, jobInvoker, clearStationsUseCase, eventJobExecution,
                stationFilterUseCase, stationMapper, originUseCase,
                currentUserCallable, addFavouriteUseCase, removeFavouriteUseCase);
        this.arriveSearch = arriveSearch;
        this.frequentCallable = frequentCallable;
        this.originMapper = originMapper;
        this.priorityJob = priorityJob;
        this.destinationMapper = destinationMapper;
        // All three jobs are built here, so the load methods never find a null job.
        initSearchJob();
        initFrequentJob();
        initNauticJob();
    }

    private boolean hasNoStations() {
        // True only when the search gave nothing and all three filtered lists are empty; for
        // example, an empty search plus one filtered favourite gives false.
        return (originStations == null || originStations.isEmpty())
                && filteredFavourites.isEmpty()
                && filteredFrequent.isEmpty()
                && filteredPriorities.isEmpty();
    }

    private void showOriginStations(List<Visitable> items) {
        normalStations.addAll(items);
        // Favourite marks are applied to the whole accumulated list, not just the new items, but
        // only the new items are sent to the view.
        markFavourites(normalStations);
        getModel().showFrequentStations(items);
    }

    private List<Visitable> buildOriginItems() {
        List<Visitable> items = new ArrayList<>();
        if (!originStations.isEmpty()) {
            items.addAll(repository.toVisitables(originStations));
        }
        return items;
    }

    private void initFrequentJob() {
        frequentJob = new JobExecution<ArrayList<StationModel>>(frequentCallable)
                .onSuccess(this::onFrequentLoaded)
                .onError(Footer.class, this::onEventError)
                .onError(JobError.class, this::onEventFrequent)
                .bind(scheduler);
    }

    private void initNauticJob() {
        nauticJob = new JobExecution<ArrayList<StationModel>>(priorityJob)
                .onSuccess(this::onNauticLoaded)
                .onError(Footer.class, this::onEventError)
                .onError(JobError.class, this::onEventFrequent)
                .bind(scheduler);

    }

    private void initSearchJob() {
        searchJob = new JobExecution<ArrayList<StationModel>>(arriveSearch)
                .onSuccess(this::onOriginLoaded)
                .onError(Footer.class, this::onEventError)
                .onError(JobError.class, this::onEventFrequent)
                .bind(scheduler);
    }

    private void onFrequentLoaded(ArrayList<StationModel> frequents) {
        // An empty result adds nothing, yet the view is still sent the list accumulated so far.
        if (!frequents.isEmpty()) {
            frequentStations.addAll(originMapper.map(frequents));
            removeFrequentDuplicates();
        }
        getModel().showStations(frequentStations);
    }

    private void onNauticLoaded(ArrayList<StationModel> nautics) {
        // Runs first, so for the two nautic origins the search job is started before the priority
        // list is shown.
        applyNauticQuery();
        if (!nautics.isEmpty()) {
            priorityStations.addAll(destinationMapper.map(nautics));
            removePriorityDuplicates();
        }
        getModel().showFavouriteStations(priorityStations);
        // Reached on every success of this job, whether or not a search was started above.
        getModel().finishScreen();
    }

    @Override
    public void onStationClick(StationElement stationElement) {
        getModel().showDestinationStation(stationElement.getStation());
    }

    @Override
    protected void loadPriorityStations() {
        // The filter is set on the shared search object before it runs: a non-empty query such as
        // "Nautic" goes through execute, and an empty one goes through executeAll.
        arriveSearch.setTextFilter(this.query);
        if (!this.query.isEmpty()) {
            searchJob.execute(lifecycle);
        } else {
            searchJob.executeAll(lifecycle);
        }
    }

    public void applyNauticQuery() {
        // Only these two origin stations trigger the nautic search
        if (!currentStation.getId().equals(BookingModel.STATION_CODE_NAUTIC_DRASSANES) && !currentStation.getId().equals(BookingModel.STATION_CODE_NAUTIC_MOLL)) {
            return;
        }
        // Overwrites any query already set, and the value stays in query after the search.
        this.query = "Nautic";
        loadPriorityStations();
    }

    @Override
    protected void onModelUpdated() {
        super.onModelUpdated();
    }

    public void loadOriginStations() {
        // Passes currentStation to the callable that the frequent job wraps, just before executing
        // it.
        frequentCallable.setOriginStation(currentStation);
        frequentJob.execute(lifecycle);
    }

    public void loadNauticStations() {
        // The progress indicator is hidden before the job starts, not when it ends.
        getModel().hideProgress();
        nauticJob.execute(lifecycle);
    }

    protected void onOriginLoaded(ArrayList<StationModel> stations) {
        originStations = stations;
        // An empty result with nothing else to show only hides the loading view; finishScreen
        // follows in both branches.
        if (hasNoStations()) {
            getModel().hideLoading();
        } else {
            showOriginStations(buildOriginItems());
        }
        getModel().finishScreen();
    }

}
