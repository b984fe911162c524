/*
 * Base presenter for the station selector. It holds four source lists (favourite, frequent,
 * priority, normal) plus filtered copies, loads data through scheduled jobs and pushes lists to
 * the view. Four JobExecution loaders are built in the constructor, and their results arrive in
 * callbacks that update state and call the view. A model update reloads the user, and the user
 * result calls hideFavourites, after which the activity reloads the stored stations. search
 * filters the lists by word prefix, while the remove*Duplicates methods keep a station from
 * appearing in more than one list.
 */
package com.daltetra.alsa.modules.stations.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import mapper.PaymentTypeMapper;
import app.login.usecase.CurrentUserCallable;
import jobevents.Footer;
import jobevents.Header;
import jobevents.JobError;
import app.format.StringUtils;
import app.storage.di.ClearStorageCommand;
import app.storage.di.FavouriteStationsJob;
import app.storage.di.FavouriteToggleJob;
import stations.results.FavouriteToggleResult;
import storage.results.ClearStorageResult;
import mappers.StationsFilter;
import mappers.StationsFormatter;
import mappers.StationsTransformer;
import visitor.elements.LabelElement;
import visitor.elements.RouteElement;
import visitor.elements.StationElement;
import adapter.Visitable;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SelectorStationsPresenter<T extends SelectorStationsView> extends BasePresenter<T> {

    protected final EventJobExecution scheduler;
    protected final StationsTransformer repository;
    protected final JobInvoker lifecycle;
    /**
     * Built in the constructor by wrapping the formatter argument.
     */
    protected final PaymentTypeMapper<StationModel, StationElement> stationMapper;
    private final ClearStorageCommand freqSource;
    private final FavouriteToggleJob favouriteToggler;
    private final CurrentUserCallable userSource;
    private final FavouriteStationsJob stationSource;
    private final StationsFilter itemMapper;
    /**
     * Accent-free search text set by search; filterStations lowercases it before matching.
     */
    protected String query = "";
    /**
     * Favourite list, pushed through showPriorityStations; onFavouriteChanged keeps a header
     * element at index 0 when it adds the first favourite.
     */
    protected List<Visitable> favouriteStations = new ArrayList<>();
    /**
     * frequentStations is pushed through showStations, priorityStations through
     * showFavouriteStations and normalStations through showFrequentStations.
     */
    protected List<Visitable> frequentStations = new ArrayList<>();
    protected List<Visitable> priorityStations = new ArrayList<>();
    protected List<Visitable> normalStations = new ArrayList<>();
    /**
     * Filtered copies built by search; when the query is empty they refer to the source lists
     * themselves instead of copies.
     */
    protected List<Visitable> filteredFavourites = new ArrayList<>();
    protected List<Visitable> filteredFrequent = new ArrayList<>();
    protected List<Visitable> filteredPriorities = new ArrayList<>();
    /**
     * Removed by equals from the loaded favourites in onStationsLoaded, so it is not listed there.
     */
    public StationModel currentStation;
    protected Boolean onlyDepartures;
    /**
     * Set by onUserLoaded; until then isJalraVik returns false.
     */
    private UserModel user;
    private Boolean showLocationsFlag;
    private JobExecution<ClearStorageResult> freqLoader;
    private JobExecution<FavouriteToggleResult> favouriteLoader;
    private JobExecution<UserModel> userLoader;
    private JobExecution<ArrayList<StationModel>> stationsLoader;

    /**
     * The loaders are only built here; each runs when request or reload is called with lifecycle.
     */
    public SelectorStationsPresenter(AppViewInjector injector, JobInvoker lifecycle, ClearStorageCommand freqSource, EventJobExecution scheduler, StationsTransformer repository, StationsFormatter mapper, StationsFilter itemMapper, CurrentUserCallable userSource, FavouriteToggleJob favouriteToggler, FavouriteStationsJob stationSource) {
        super(injector);
        this.lifecycle = lifecycle;
        this.freqSource = freqSource;
        this.scheduler = scheduler;
        this.repository = repository;
        this.stationMapper = new PaymentTypeMapper<>(mapper);
        this.itemMapper = itemMapper;
        this.userSource = userSource;
        this.favouriteToggler = favouriteToggler;
        this.stationSource = stationSource;
        setupFreqLoader();
        setupUserLoader();
        setupFavouriteLoader();
        setupStationsLoader();
    }

    /**
     * Linear scan by id; returns true for a null list or when no StationElement carries the id.
     */
    private Boolean isNotFavouriteId(Integer stationId) {
        if (favouriteStations != null)
            for (Visitable element : favouriteStations) {
                if (element instanceof StationElement && ((StationElement) element).getStation().getId().equals(stationId)) {
                    return false;
                }
            }
        return true;
    }

    private void setupFreqLoader() {
        // Results go to onFreqUpdated, and Header events go to onEventFrequent.
        freqLoader = new JobExecution<ClearStorageResult>(freqSource).onResult(this::onFreqUpdated).onEvent(Header.class, this::onEventFrequent).scheduleOn(scheduler);
    }

    private void setupStationsLoader() {
        stationsLoader = new JobExecution<>(stationSource).scheduleOn(scheduler).onResult(this::onStationsLoaded);
    }

    private void setupUserLoader() {
        userLoader = new JobExecution<UserModel>(userSource).scheduleOn(scheduler).onResult(this::onUserLoaded);
    }

    private void setupFavouriteLoader() {
        favouriteLoader = new JobExecution<FavouriteToggleResult>(favouriteToggler).scheduleOn(scheduler).onResult(this::onFavouriteChanged);
    }

    private void requestFrequent() {
        freqLoader.request(lifecycle);
    }

    /**
     * The caller passes both strings lowercased. A match needs one word of the name to start with
     * the query. Example: "santiago-de compostela" with "comp" splits into santiago, de,
     * compostela, and the last word matches.
     */
    private boolean matchesQuery(String name, String query) {
        // Dashes and slashes become spaces so each part of a compound name is a word; accents are
        // removed to match the accent-free query.
        name = StringUtils.removeAccents(name.replace("-", " ").replace("/", " "));
        String[] words = name.split(" ");
        for (String word : words) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return false;
    }

    private void onFreqUpdated(ClearStorageResult event) {
        // A frequent-storage result only calls the view's showProgress, which in the activity
        // hides the frequent list and empties the main list.
        getModel().showProgress();
    }

    private void onStationsLoaded(ArrayList<StationModel> event) {
        // An empty result shows an empty favourites list and empties favouriteStations.
        if (event.isEmpty()) {
            favouriteStations = new ArrayList<>();
            getModel().showPriorityStations(favouriteStations);
            return;
        }
        // List.remove uses equals, so only a model equal to currentStation is dropped.
        if (currentStation != null)
            event.remove(currentStation);
        // The remaining models are turned into the displayed favourites by itemMapper.
        favouriteStations = itemMapper.filter(event);
        getModel().showPriorityStations(favouriteStations);
    }

    private void onUserLoaded(UserModel event) {
        user = event;
        // In the activity, hideFavourites schedules reloadStations after 2.5 s, so the favourites
        // load follows the user load.
        getModel().hideFavourites();
    }

    /**
     * A failed toggle changes nothing and shows nothing.
     */
    private void onFavouriteChanged(FavouriteToggleResult response) {
        if (response.isSuccess()) {
            StationElement el = response.getStation();
            switch (response.getAction()) {
                case INSERT:
                    el.getStation().setFavourite(true);
                    // An empty list first gets a RouteElement so index 1 is valid; new favourites
                    // always go just after index 0, e.g. [header, A] plus B gives [header, B, A].
                    if (favouriteStations.isEmpty())
                        favouriteStations.add(new RouteElement());
                    favouriteStations.add(1, el);
                    break;

                case DELETE:
                    el.getStation().setFavourite(false);
                    // Removes every StationElement with the same id and leaves other elements in
                    // place.
                    favouriteStations.removeIf(element -> element instanceof StationElement && ((StationElement) element).getStation().getId().equals(el.getStation().getId()));
                    break;
            }
            getModel().showPriorityStations(favouriteStations);
        }
    }

    /**
     * When the outer station's id is UNSET_STATION_ID, names are compared ignoring case; otherwise
     * ids are compared. Only the outer element decides the mode, and non-station elements never
     * match.
     */
    private boolean isSameStation(Visitable outter, Visitable inner) {
        if (outter instanceof StationElement && inner instanceof StationElement) {
            StationElement element = (StationElement) outter;
            // Stations without an id are compared by name
            return (element.getStation().getId().equals(JourneyPresenter.UNSET_STATION_ID)) ? element.getStation().getName().equalsIgnoreCase(((StationElement) inner).getStation().getName()) : element.getStation().getId().equals(((StationElement) inner).getStation().getId());
        }
        return false;
    }

    /**
     * Drops the label before a station when a label also follows it, so removing the station
     * leaves no empty section. Example: [L1, S, L2] loses L1, and the caller's removal of S leaves
     * [L2]. A station that is first, last or absent (index -1) changes nothing.
     */
    private void removeAdjacentHeader(Visitable outter) {
        int index = normalStations.indexOf(outter);
        if (index > 0 && (index + 1) < normalStations.size()) {
            Visitable prev = normalStations.get(index - 1);
            Visitable next = normalStations.get(index + 1);
            if (prev instanceof LabelElement && next instanceof LabelElement) {
                normalStations.remove(prev);
            }
        }
    }

    /**
     * Uses reload rather than request, so the stations job runs again even if it ran before.
     */
    public void reloadStations() {
        stationsLoader.reload(lifecycle);
    }

    protected boolean isQueryEmpty() {
        return query == null || query.isEmpty();
    }

    public abstract void onStationClick(StationElement station);

    public boolean isJalraVik() {
        return user != null && user.isJalraVikUser();
    }

    public void reloadFrequent() {
        requestFrequent();
    }

    protected void onQueryChanged() {
        loadPriorityStations();
    }

    public void reloadUser() {
        userLoader.reload(lifecycle);
    }

    /**
     * The inner loops walk the live lists and break right after a removal, so each favourite
     * removes at most one match per list. Each removal pushes the shortened list to the view.
     */
    public void removeFavouriteDuplicates() {
        for (Visitable favStation : favouriteStations) {
            for (Visitable freqStation : frequentStations) {
                if (favStation instanceof StationElement && freqStation instanceof StationElement &&
                        ((StationElement) favStation).getStation().getId().equals(((StationElement) freqStation).getStation().getId())) {
                    frequentStations.remove(freqStation);
                    getModel().showStations(frequentStations);
                    break;
                }
            }
            for (Visitable prioStation : priorityStations) {
                if (favStation instanceof StationElement && prioStation instanceof StationElement &&
                        ((StationElement) favStation).getStation().getId().equals(((StationElement) prioStation).getStation().getId())) {
                    priorityStations.remove(prioStation);
                    getModel().showFavouriteStations(priorityStations);
                    break;
                }
            }
        }
    }

    /**
     * Walks a copy of frequentStations, so removing from the real list inside the loop is allowed.
     */
    protected void removeFrequentDuplicates() {
        for (Visitable freqStation : new ArrayList<>(frequentStations)) {
            for (Visitable favStation : favouriteStations) {
                if (freqStation instanceof StationElement && favStation instanceof StationElement &&
                        ((StationElement) freqStation).getStation().getId().equals(((StationElement) favStation).getStation().getId())) {
                    frequentStations.remove(freqStation);
                    getModel().showStations(frequentStations);
                    break;
                }
            }
            for (Visitable prioStation : priorityStations) {
                if (freqStation instanceof StationElement && prioStation instanceof StationElement &&
                        ((StationElement) freqStation).getStation().getId().equals(((StationElement) prioStation).getStation().getId())) {
                    priorityStations.remove(prioStation);
                    getModel().showFavouriteStations(priorityStations);
                    break;
                }
            }
        }
    }

    /**
     * Drops priority stations that are also favourite or frequent, pushing the list through
     * showFavouriteStations after each removal.
     */
    protected void removePriorityDuplicates() {
        for (Visitable prioStation : new ArrayList<>(priorityStations)) {
            for (Visitable favStation : favouriteStations) {
                if (prioStation instanceof StationElement && favStation instanceof StationElement &&
                        ((StationElement) prioStation).getStation().getId().equals(((StationElement) favStation).getStation().getId())) {
                    priorityStations.remove(prioStation);
                    getModel().showFavouriteStations(priorityStations);
                    break;
                }
            }
            for (Visitable freqStation : frequentStations) {
                if (prioStation instanceof StationElement && freqStation instanceof StationElement &&
                        ((StationElement) prioStation).getStation().getId().equals(((StationElement) freqStation).getStation().getId())) {
                    priorityStations.remove(prioStation);
                    getModel().showFavouriteStations(priorityStations);
                    break;
                }
            }
        }
    }

    /**
     * Compares with isSameStation, so stations with an unset id match by name; before a priority
     * match is removed, removeAdjacentHeader may drop its label.
     */
    public void removeNormalDuplicates() {
        for (Visitable initialStation : new ArrayList<>(normalStations)) {
            for (Visitable favStation : favouriteStations) {
                if (isSameStation(initialStation, favStation)) {
                    normalStations.remove(initialStation);
                    getModel().showFrequentStations(normalStations);
                    break;
                }
            }
            for (Visitable freqStation : frequentStations) {
                if (isSameStation(initialStation, freqStation)) {
                    normalStations.remove(initialStation);
                    getModel().showFrequentStations(normalStations);
                    break;
                }
            }
            for (Visitable prioStation : priorityStations) {
                if (isSameStation(initialStation, prioStation)) {
                    removeAdjacentHeader(initialStation);
                    normalStations.remove(initialStation);
                    getModel().showFrequentStations(normalStations);
                    break;
                }
            }
        }
    }

    public void setOnlyDepartures(boolean onlyDepartures) {
        this.onlyDepartures = onlyDepartures;
    }

    protected abstract void loadPriorityStations();

    public void setCurrentStation(StationModel station) {
        currentStation = station;
    }

    public void setShowLocations(Boolean showLocations) {
        this.showLocationsFlag = showLocations;
    }

    public void search(String text) {
        query = StringUtils.removeAccents(text);
        // The length test uses the raw text; more than one character filters all three lists,
        // clears normalStations and lets the subclass reload through onQueryChanged.
        if (text.length() > 1) {
            filteredFavourites = filterStations(favouriteStations);
            getModel().showPriorityStations(filteredFavourites);
            filteredFrequent = filterStations(frequentStations);
            getModel().showStations(filteredFrequent);
            filteredPriorities = filterStations(priorityStations);
            getModel().showFavouriteStations(filteredPriorities);
            normalStations.clear();
            onQueryChanged();
        } else if (isQueryEmpty()) {
            filteredFavourites = favouriteStations;
            getModel().showPriorityStations(filteredFavourites);
            filteredFrequent = frequentStations;
            getModel().showStations(filteredFrequent);
            filteredPriorities = priorityStations;
            getModel().showFavouriteStations(filteredPriorities);
            normalStations.clear();
            getModel().showNoStations();
        } else {
            filteredFavourites = filterStations(favouriteStations);
            getModel().showPriorityStations(filteredFavourites);
            filteredPriorities = filterStations(priorityStations);
            getModel().showFavouriteStations(filteredPriorities);
            filteredFrequent = filterStations(frequentStations);
            getModel().showStations(filteredFrequent);
        }
    }

    public Boolean getShowLocations() {
        return showLocationsFlag;
    }

    @Override
    protected void onModelUpdated() {
        reloadUser();
    }

    /**
     * For each favourite, walks every element: it clears the flag on elements whose id is not a
     * favourite, then sets it where ids match. With F favourites and E elements that is F×E
     * checks, and an empty favourites list leaves all flags untouched.
     */
    protected void markFavourites(List<Visitable> elements) {
        if (favouriteStations != null && elements != null)
            for (Visitable stationElement : favouriteStations) {
                for (Visitable element : elements) {
                    if (element instanceof StationElement && ((StationElement) element).getStation().isFavourite()
                            && isNotFavouriteId(((StationElement) element).getStation().getId()))
                        ((StationElement) element).getStation().setFavourite(false);

                    if (stationElement instanceof StationElement && element instanceof StationElement
                            && ((StationElement) stationElement).getStation().getId().equals(((StationElement) element).getStation().getId()))
                        ((StationElement) element).getStation().setFavourite(true);
                }
            }
    }

    /**
     * Stops the progress and hands the error, cast to Footer, to the view's notification handling.
     */
    protected void onEventError(JobError event) {
        getModel().finishScreen();
        getModel().showSearchResult((Footer) event);
    }

    protected void onEventFrequent(JobError event) {
        getModel().finishScreen();
        getModel().showError(event);
    }

    /**
     * Removing is always allowed. Adding is refused with the showMap message once
     * favouriteStations holds more than 10 elements, any header included; e.g. 11 elements block a
     * new favourite.
     */
    public void toggleFavourite(StationElement station) {
        if (station.getStation().isFavourite()) {
            getModel().showSelectedStation(station);
            // The station goes to the job before the request, so the toggle acts on it.
            favouriteToggler.setStation(station);
            favouriteLoader.request(lifecycle);
        } else if (favouriteStations.size() > 10) {
            getModel().showMap();
        } else {
            getModel().showSelectedStation(station);
            favouriteToggler.setStation(station);
            favouriteLoader.request(lifecycle);
        }
    }

    /**
     * Keeps StationElements whose lowercased name has a word starting with the lowercased query. A
     * null or unmatched list gives an empty result, with no header added.
     */
    protected List<Visitable> filterStations(List<Visitable> elements) {
        List<Visitable> results = new ArrayList<>();
        if (elements != null)
            for (Visitable element : elements) {
                if (element instanceof StationElement && matchesQuery(((StationElement) element).getStationName().toLowerCase(Locale.getDefault()), query.toLowerCase(Locale.getDefault()))) {
                    results.add(element);
                }
            }
        // Keep the list's first element (its header) on top of the matches
        if (!results.isEmpty())
            results.add(0, elements.get(0));
        return results;
    }
}
