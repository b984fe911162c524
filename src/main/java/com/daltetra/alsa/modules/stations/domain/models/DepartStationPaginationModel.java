/*
 * Keeps a running item count and page number for loading departure cities: each setTotalItems call
 * adds the batch size and moves to the next page, and resetTotalItems starts over.
 */
package com.daltetra.alsa.modules.stations.domain.models;

public class DepartStationPaginationModel {

    public static final int LIMIT_DEPART_CITIES_PAGINATION = 50;


    private int totalItems;
    private int page = 0;

    public int getPage() {
        return page;
    }


    public int getTotalItems() {
        return totalItems;
    }

    public void resetTotalItems() {
        this.totalItems = 0;
        this.page = 0;
    }

    public void setTotalItems(int totalItems) {
        // Adds rather than replaces: after a reset, setTotalItems(50) gives total 50 and page 1,
        // then setTotalItems(20) gives total 70 and page 2.
        this.totalItems += totalItems;
        this.page ++;
    }
}
