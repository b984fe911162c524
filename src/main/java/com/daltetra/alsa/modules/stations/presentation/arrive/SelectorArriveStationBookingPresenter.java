/*
 * Specialises the shared station-selector presenter for picking an arrival station. The
 * constructor passes every collaborator unchanged to SelectorStationsPresenter. This subclass
 * supplies just two hooks: which station list of a StationsResult to use, and how to report the
 * station the user chose.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.modules.stations.domain.CitiesCache;
import com.daltetra.alsa.modules.stations.domain.CitiesRepository;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.domain.results.StationsResult;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;
import com.daltetra.alsa.modules.stations.presentation.search.SearchResultModel;
import com.daltetra.alsa.modules.stations.presentation.search.mappers.StationItemMapper;
import com.daltetra.alsa.modules.stations.presentation.search.mappers.StationModelMapper;

import java.util.List;

public class SelectorArriveStationBookingPresenter extends SelectorStationsPresenter<SelectorArriveStationBookingView> {

    public SelectorArriveStationBookingPresenter(AppViewInjector appScheduler, JobInvoker journeyFlow,
                                                 CitiesRepository citiesRepository, CitiesCache citiesCache,
                                                 EventJobExecution errorHandler,
                                                 StationItemMapper mapper,
                                                 StationModelMapper modelMapper) {
        super(appScheduler, journeyFlow, citiesRepository, citiesCache, errorHandler, mapper, modelMapper
        );
    }

    /**
     * Picks the arrive list out of the result and ignores any other list the result holds.
     */
    @Override
    public List<StationModel> getStations(StationsResult response) {
        return response.getArriveStations();
    }

    /**
     * The chosen station is passed unchanged to the view's showArriveStation.
     */
    @Override
    public void onSearchResult(SearchResultModel searchResult) {
        getView().showArriveStation(searchResult.getStationModel());
    }
}
