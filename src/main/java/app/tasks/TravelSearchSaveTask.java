/*
 * Records a travel search among recent searches unless an equal one is already stored. setTravel
 * must be called first. call loads all stored searches, checks for a match, and if there is none,
 * clears the store when it holds exactly 20 entries before saving. It returns an empty
 * SearchSaveResult, or a Result from Header.create() on any exception.
 */
package app.tasks;

import app.net.exception.SessionException;
import app.result.Result;
import app.search.SearchTravelStore;
import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel;
import jobevents.Header;
import recentsearch.SearchSaveResult;
import usecase.UseCase;

import java.util.List;

public class TravelSearchSaveTask implements UseCase<Result<SearchSaveResult>> {
  private final SearchTravelStore gateway;

  private SearchTravelModel travel;
  private List<SearchTravelModel> recentSearches;

  public TravelSearchSaveTask(SearchTravelStore gateway) {
    this.gateway = gateway;
  }

  private void clearRecentSearches() throws SessionException {
    gateway.clear();
  }

  private void loadRecentSearches() throws SessionException {
    recentSearches = gateway.getAll();
  }

  private void saveSearch() throws SessionException {
    gateway.save(travel);
  }

  private boolean isSearchFull() {
    // Only a count of exactly 20 triggers clearing. With 19 stored, the new search becomes the
    // 20th. With 20 stored, the store is emptied and the new search is the only entry.
    return recentSearches.size() == 20;
  }

  private boolean containsTravel() {
    for (SearchTravelModel model : recentSearches) {
      // Stored entries missing a depart or arrive station never count as matches, so they cannot
      // stop a save.
      if (model.getDepartStationModel() != null && model.getArriveStationModel() != null &&
          model.isEquals(travel)) {
        return true;
      }
    }
    return false;
  }

  public void setTravel(SearchTravelModel travelModel) {
    travel = travelModel;
  }

  @Override
  public Result<SearchSaveResult> call() {
    try {
      loadRecentSearches();

      // When an equal search is already stored, nothing is written and the call still succeeds.
      if (!containsTravel()) {
        if (isSearchFull()) {
          clearRecentSearches();
        }
        saveSearch();
      }

      return new Result<>(new SearchSaveResult());

    } catch (Exception spe) {
      return new Result<>(Header.create());
    }
  }
}
