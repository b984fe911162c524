/*
 * Loads and arranges the stations listed on the departure picker, and turns a picked origin, plus
 * a destination chosen later, into the screen's result. The constructor builds three job
 * executions, one per station source, and each load method starts one of them. Their success
 * handlers add mapped stations to lists inherited from SelectorStationsPresenter and push them to
 * the view returned by getModel(). A click records the origin and then either returns at once,
 * when onlyDepartures is set, or opens the destination search, whose answer comes back through
 * setDestination or clearDestination.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import app.login.usecase.CurrentUserCallable;
import app.storage.di.ClearStorageCommand;
import app.storage.di.DepartStationsSearch;
import app.storage.di.FavouriteStationsJob;
import app.storage.di.FavouriteToggleJob;
import app.storage.di.FrequentStationsJob;
import app.storage.di.PriorityDepartStationsJob;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

import jobevents.Footer;
import jobevents.JobError;

import android.location.Location;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mappers.DestinationStationMapper;
import mappers.OriginStationMapper;
import mappers.StationsFilter;
import mappers.StationsFormatter;
import mappers.StationsTransformer;

import visitor.elements.StationElement;

import adapter.Visitable;

public class SelectorDepartStationPresenter extends SelectorStationsPresenter<SelectorDepartStationView> {

    /**
     * Searched with the current query on each loadPriorityStations call. Its results arrive in
     * onRecentStationsLoaded.
     */
    private final DepartStationsSearch recentStationsSource;
    private final FrequentStationsJob originStationsSource;
    private final OriginStationMapper originStationMapper;
    private final PriorityDepartStationsJob destinationStationsSource;
    private final DestinationStationMapper destinationStationMapper;

    /**
     * Each is built once by its init method and re-executed with the inherited lifecycle on every
     * load.
     */
    private JobExecution<ArrayList<StationModel>> recentStationsFlow;
    private JobExecution<ArrayList<StationModel>> originStationsFlow;
    private JobExecution<ArrayList<StationModel>> destinationStationsFlow;

    /**
     * Replaced, not merged, on each recent-stations result, and null until the first result
     * arrives.
     */
    private ArrayList<StationModel> recentStations;
    /**
     * Set on each station click, so a later click replaces the earlier origin.
     */
    private StationModel originStation;
    private StationModel destinationStation;

    public SelectorDepartStationPresenter(AppViewInjector session, JobInvoker view, DepartStationsSearch source, ClearStorageCommand cleanManager,
                                          EventJobExecution repository, StationsTransformer mapper, StationsFormatter stationFormatter,
                                          OriginStationMapper originStationMapper, FrequentStationsJob frequentStationsJob,
                                          PriorityDepartStationsJob priorityDepartStationsJob, DestinationStationMapper destinationStationMapper,
                                          StationsFilter stationsFilter, CurrentUserCallable errorHandler,
                                          FavouriteToggleJob favouriteManager, FavouriteStationsJob preferencesFetcher) {
        super(session, view, cleanManager, repository, mapper, stationFormatter, stationsFilter, errorHandler, favouriteManager, preferencesFetcher);
        this.recentStationsSource = source;
        this.originStationsSource = frequentStationsJob;
        this.originStationMapper = originStationMapper;
        this.destinationStationsSource = priorityDepartStationsJob;
        this.destinationStationMapper = destinationStationMapper;
        // The loaders are built after the fields are assigned because each JobExecution takes its
        // source at construction. They also read the inherited scheduler.
        initRecentLoader();
        initOriginLoader();
        initDestinationLoader();
    }

    private boolean hasNoStations() {
        // True only when no recent station is loaded and all three inherited filtered lists are
        // empty. For example, one filtered favourite makes it false, and then the recent list is
        // shown even when it is empty.
        return (this.recentStations == null || this.recentStations.isEmpty())
                && this.filteredFavourites.isEmpty()
                && this.filteredFrequent.isEmpty()
                && this.filteredPriorities.isEmpty();
    }

    private void returnSelectedStations() {
        getModel().returnSelectedStations(originStation, destinationStation);
    }

    private boolean hasBothStations() {
        return originStation != null && destinationStation != null;
    }

    private void showRecentList(List<Visitable> visitables) {
        // normalStations is replaced rather than appended to, and favourites are marked on it
        // before the visitables are sent to the view.
        this.normalStations.clear();
        this.normalStations.addAll(visitables);
        this.markFavourites(this.normalStations);
        getModel().showFrequentStations(visitables);
    }

    private List<Visitable> buildRecentList() {
        List<Visitable> recentVisitables = new ArrayList<>();
        // A null or empty recentStations gives an empty list without calling toVisitables.
        if (this.recentStations != null && !this.recentStations.isEmpty())
            recentVisitables.addAll(this.repository.toVisitables(this.recentStations));
        return recentVisitables;
    }

    @Override
    public void onStationClick(StationElement stationElement) {
        this.originStation = stationElement.getStation();
        getModel().trackOriginSelection(stationElement.getStation());
        // In onlyDepartures mode the result is returned at once with whatever destinationStation
        // holds, which may be null.
        if (onlyDepartures) {
            returnSelectedStations();
        } else {
            getModel().navigateToDestination(this.originStation);
        }
    }

    private void initDestinationLoader() {
        // Footer events go to onEventError and JobError events go to onEventFrequent, the same
        // wiring as in the other two loaders.
        this.destinationStationsFlow = new JobExecution<ArrayList<StationModel>>(this.destinationStationsSource)
                .onSuccess(this::onDestinationStationsLoaded)
                .onEvent(Footer.class, this::onEventError)
                .onEvent(JobError.class, this::onEventFrequent)
                .subscribeOn(this.scheduler);
    }

    private void initRecentLoader() {
        this.recentStationsFlow = new JobExecution<ArrayList<StationModel>>(this.recentStationsSource)
                .onSuccess(this::onRecentStationsLoaded)
                .onEvent(Footer.class, this::onEventError)
                .onEvent(JobError.class, this::onEventFrequent)
                .subscribeOn(this.scheduler);
    }

    private void initOriginLoader() {
        this.originStationsFlow = new JobExecution<ArrayList<StationModel>>(this.originStationsSource)
                .onSuccess(this::onOriginStationsLoaded)
                .onEvent(Footer.class, this::onEventError)
                .onEvent(JobError.class, this::onEventFrequent)
                .subscribeOn(this.scheduler);
    }

    private void onOriginStationsLoaded(ArrayList<StationModel> originStations) {
        // Mapped stations are appended, so repeated loads accumulate in frequentStations.
        // removeFrequentDuplicates runs only when something was added, but showStations is called
        // either way, with the list as it stands.
        if (!originStations.isEmpty()) {
            this.frequentStations.addAll(this.originStationMapper.map(originStations));
            this.removeFrequentDuplicates();
        }
        getModel().showStations(this.frequentStations);
    }


    private void onDestinationStationsLoaded(ArrayList<StationModel> destinationStations) {
        // Works like the origin handler, except that priorityStations is passed to the view's
        // showFavouriteStations and finishScreen follows.
        if (!destinationStations.isEmpty()) {
            this.priorityStations.addAll(this.destinationStationMapper.map(destinationStations));
            this.removePriorityDuplicates();
        }
        getModel().showFavouriteStations(this.priorityStations);
        getModel().finishScreen();
    }

    @Override
    protected void loadPriorityStations() {
        // The filter is set before execute so that the search runs with the current inherited
        // query.
        this.recentStationsSource.setTextFilter(query);
        this.recentStationsFlow.execute(lifecycle);
    }

    public void loadOriginHistory() {
        this.originStationsFlow.execute(lifecycle);
    }

    public void loadDestinationStations() {
        // hideProgress is called before the destination load starts, not when it ends.
        getModel().hideProgress();
        this.destinationStationsFlow.execute(lifecycle);
    }

    /**
     * The listed departure stations that have a position, nearest to the given location first.
     */
    public List<Visitable> searchNearbyStations(Location location) {
        // Keeps only StationElement entries whose station has both coordinate strings, so other
        // Visitables are left out.
        List<StationElement> nearby = new ArrayList<>();
        for (Visitable element : this.priorityStations) {
            if (element instanceof StationElement && hasPosition(((StationElement) element).getStation()))
                nearby.add((StationElement) element);
        }
        // Sorts in ascending order of metres from location, recomputing the distance for each
        // comparison. For example, stations 500 m and 120 m away come back with the 120 m one
        // first. A coordinate string that is not a number throws NumberFormatException here.
        nearby.sort(Comparator.comparingDouble(element -> distanceTo(location, element.getStation())));
        return new ArrayList<>(nearby);
    }

    private boolean hasPosition(StationModel station) {
        // Checks only for null or empty strings, not that they parse as numbers.
        return station.getLatitudeGPS() != null && !station.getLatitudeGPS().isEmpty()
                && station.getLongitudeGPS() != null && !station.getLongitudeGPS().isEmpty();
    }

    private float distanceTo(Location location, StationModel station) {
        float[] results = new float[1];
        // Location.distanceBetween writes the distance in metres into results[0].
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                Double.parseDouble(station.getLatitudeGPS()), Double.parseDouble(station.getLongitudeGPS()), results);
        return results[0];
    }

    public void clearDestination() {
        this.destinationStation = null;
    }

    public void setDestination(StationModel destinationStation) {
        // A null destination never completes the selection. When an origin is already set, a
        // non-null destination returns both stations at once.
        this.destinationStation = destinationStation;
        if (hasBothStations()) {
            returnSelectedStations();
        }
    }

    protected void onRecentStationsLoaded(ArrayList<StationModel> recentStations) {
        // finishScreen is called before deciding what to show, whether or not any station is
        // present.
        this.recentStations = recentStations;
        getModel().finishScreen();
        if (hasNoStations()) {
            getModel().hideLoading();
        } else {
            showRecentList(buildRecentList());
        }
    }
}
