/*
 * Screen contract for station selection. A presenter calls these methods to render the favourite,
 * frequent, priority and full station lists as Visitable items, a search footer, an empty state, a
 * map, progress indicators or the chosen station, or to close the screen.
 */
package com.daltetra.alsa.modules.stations.presentation;

import adapter.Visitable;

import com.daltetra.alsa.app.presentation.base.BaseView;
import jobevents.Footer;
import visitor.elements.StationElement;

import java.util.List;

public interface SelectorStationsView extends BaseView {
    void showFavouriteStations(List<Visitable> items);

    void showFrequentStations(List<Visitable> items);

    void showPriorityStations(List<Visitable> items);

    void showNoStations();

    void showSearchResult(Footer footer);

    void showStations(List<Visitable> items);

    void showMap();

    void hideFavourites();

    void showProgress();

    void hideProgress();

    void finishScreen();

    void hideLoading();

    void showSelectedStation(StationElement item);
}
