/*
 * Declares how the dependencies of the depart-station selector screen are built. Most methods
 * return their argument as the interface consumers ask for, while provideSearch, provideNavigator
 * and provideCache each construct a new coordinator around the DepartStationSelector. Unlike the
 * arrive module, it has no origin-station, station-repository or selection bindings.
 */
package app.di.stations;

import adapter.AdapterContract;
import app.di2.ActivityModule;
import app.search.SearchTravelStore;
import app.search.StationAvailability;
import app.search.StationCatalog;
import app.session.SessionRepository;
import app.stations.data.DepartStationRepository;
import app.stations.data.StationActionRepository;
import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;
import app.stations.DepartStationSelector;
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity;
import login.repository.LoginRepositoryImpl;
import stations.usecases.NullSafeStationsProvider;
import stations.usecases.StationsProvider;

public class DepartStationModule extends ActivityModule<SelectorDepartStationActivity> {

    /**
     * The selector itself serves as the AdapterContract. The arrive module instead wraps its
     * selector in a new VisitableAdapter.
     */
    AdapterContract providePresenter(DepartStationSelector presenter) {
        return presenter;
    }

    StationsProvider provideInteractor(NullSafeStationsProvider interactor) {
        return interactor;
    }

    StationCatalog provideGateway(DepartStationRepository searchGateway) {
        return searchGateway;
    }

    /**
     * The three coordinator methods each take a selector argument, so each coordinator refers to
     * whatever selector instance the graph supplies for that call.
     */
    public DepartStationCoordinatorOne provideSearch(DepartStationSelector presenter) {
        return new DepartStationCoordinatorOne(presenter);
    }

    StationAvailability provideFilter(StationActionRepository filterRepository) {
        return filterRepository;
    }

    /**
     * The parameter is the data-layer class, fully qualified to tell it apart from the imported
     * app.search interface it is returned as.
     */
    SearchTravelStore provideSorter(app.stations.data.SearchTravelStore sorter) {
        return sorter;
    }

    public DepartStationCoordinatorTwo provideNavigator(DepartStationSelector presenter) {
        return new DepartStationCoordinatorTwo(presenter);
    }

    public DepartStationCoordinatorThree provideCache(DepartStationSelector presenter) {
        return new DepartStationCoordinatorThree(presenter);
    }

    /**
     * Returns the login repository itself as the SessionRepository; no separate object is created.
     */
    public SessionRepository provideAnalytics(LoginRepositoryImpl analytics) {
        return analytics;
    }

}
