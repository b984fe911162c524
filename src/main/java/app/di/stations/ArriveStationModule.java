/*
 * Declares how the dependencies of the arrive-station selector screen are built. Most methods
 * return a concrete repository or provider as the interface consumers ask for. providePresenter,
 * provideSearch, provideNavigator and provideCache instead construct new objects around the
 * ArriveStationSelector, and provideSelection builds one from a StationRepository and a
 * StationModel. The static getStation reads the origin station straight from the activity.
 */
package app.di.stations;

import adapters.VisitableAdapter;
import app.di2.ActivityModule;
import app.search.SearchTravelStore;
import app.search.StationAvailability;
import app.search.StationCatalog;
import app.search.StationRepository;
import app.session.SessionRepository;
import app.stations.arrive.ArriveStationSelector;
import app.stations.data.DepartStationRepository;
import app.stations.data.StationActionRepository;
import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;
import login.repository.LoginRepositoryImpl;
import stations.usecases.NullSafeStationsProvider;
import stations.usecases.OriginStations;
import stations.usecases.OriginStationsSource;
import stations.usecases.StationsProvider;

public class ArriveStationModule extends ActivityModule<SelectorArriveStationActivity> {

    /**
     * Static, and reads the activity's originStation field only when called. A later assignment to the
     * field is not seen by objects already built.
     */
    static StationModel getStation(SelectorArriveStationActivity activity) {
        return activity.originStation;
    }

    /**
     * Returns the data-layer StationRepository as the app.search StationRepository interface; the
     * fully qualified parameter type separates the two same-named types.
     */
    StationRepository provideRepository(app.stations.data.StationRepository dataRepository) {
        return dataRepository;
    }

    /**
     * Unlike the depart module, the selector is wrapped in a new VisitableAdapter rather than returned
     * directly.
     */
    VisitableAdapter providePresenter(ArriveStationSelector selector) {
        return new VisitableAdapter(selector);
    }

    StationsProvider provideInteractor(NullSafeStationsProvider interactor) {
        return interactor;
    }

    StationCatalog provideGateway(DepartStationRepository searchGateway) {
        return searchGateway;
    }

    public DepartStationCoordinatorOne provideSearch(ArriveStationSelector presenter) {
        return new DepartStationCoordinatorOne(presenter);
    }

    StationAvailability provideFilter(StationActionRepository filterRepository) {
        return filterRepository;
    }

    /**
     * Same pattern with two SearchTravelStore types: the data-layer class is returned as the
     * app.search interface.
     */
    SearchTravelStore provideSorter(app.stations.data.SearchTravelStore sorter) {
        return sorter;
    }

    public DepartStationCoordinatorTwo provideNavigator(ArriveStationSelector presenter) {
        return new DepartStationCoordinatorTwo(presenter);
    }

    /**
     * Each call creates a new OriginStations over the given repository and station; a null station
     * is passed through unchecked here.
     */
    OriginStationsSource provideSelection(StationRepository repository, StationModel station) {
        return new OriginStations(repository, station);
    }

    public DepartStationCoordinatorThree provideCache(ArriveStationSelector presenter) {
        return new DepartStationCoordinatorThree(presenter);
    }

    public SessionRepository provideAnalytics(LoginRepositoryImpl analytics) {
        return analytics;
    }
}
