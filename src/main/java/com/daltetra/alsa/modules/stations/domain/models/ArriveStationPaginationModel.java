/*
 * Tracks which page of arrival cities to request, restarting at page 0 when the text filter
 * changes and advancing one page when the same filter is rendered again.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.PaginationModel;

import javax.inject.Inject;

public class ArriveStationPaginationModel extends PaginationModel {

    private static final int LIMIT_ITEM_CITIES_PAGINATION = 50;

    private String lastTextFilter;
    private String currentTextFilter;

    @Inject
    public ArriveStationPaginationModel() {
        super(LIMIT_ITEM_CITIES_PAGINATION, 0);
    }

    private boolean isNewPage(){
        // A null current filter after a non-null last one also counts as a new page, since equals
        // is called on the last filter.
        return lastTextFilter == null || !lastTextFilter.equals(currentTextFilter);
    }

    /**
     * For example, render("ma") sets page 0, render("ma") again sets page 1, and render("mad")
     * resets to 0; lastTextFilter is updated last so the next call compares against this one.
     */
    public void render(String currentTextFilter){
        this.currentTextFilter = currentTextFilter;
        if(isNewPage()){
            currentPage = 0;
        }else {
            currentPage++;
        }
        lastTextFilter = currentTextFilter;
    }
}
