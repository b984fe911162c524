/*
 * Implements every SelectorArriveStationView call as an empty method, so code holding this object
 * can make any view call and nothing happens.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import adapter.Visitable;

import annotations.Injectable;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import visitor.elements.StationElement;

import java.util.List;

import jobevents.Footer;
import jobevents.JobError;

@Injectable
public class NullSelectorArriveStationView implements SelectorArriveStationView {
    @Override
    public void showLoader() {

    }

    @Override
    public void showSelectedStation(StationElement stationElement) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSearchResult(Footer footer) {

    }

    @Override
    public void showNoStations() {

    }

    /**
     * List arguments are never read, so null and empty lists are accepted alike.
     */
    @Override
    public void showFavouriteStations(List<Visitable> favouriteStationsList) {

    }

    @Override
    public void hideFavourites() {

    }

    @Override
    public void showFrequentStations(List<Visitable> frequentStationsList) {

    }

    @Override
    public void showStations(List<Visitable> stationsList) {

    }

    @Override
    public void hideLoader() {

    }

    /**
     * Does nothing with the chosen station, so no result is set and the screen is not closed.
     */
    @Override
    public void showDestinationStation(StationModel plainDestinationStation) {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMap() {

    }

    /**
     * Errors are swallowed without trace.
     */
    @Override
    public void showError(JobError error) {

    }

    /**
     * Ignored too, so no screen is ever finished through this object.
     */
    @Override
    public void finishScreen() {

    }

    @Override
    public void showPriorityStations(List<Visitable> priorityStationsList) {

    }
}
