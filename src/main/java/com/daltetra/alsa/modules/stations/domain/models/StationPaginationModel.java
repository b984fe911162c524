package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.PaginationModel;

public class StationPaginationModel extends PaginationModel {
    /**
     * Page size passed to the base model, so each city page asks for up to 50 items.
     */
    private static final int LIMIT_ITEM_CITIES_PAGINATION = 50;

    private String lastTextFilter;
    private String currentTextFilter;

    public StationPaginationModel() {
        super(LIMIT_ITEM_CITIES_PAGINATION, 0);
    }

    /**
     * A null last filter means no render has happened yet, so the first call always starts at page
     * 0.
     */
    private boolean isNewPage() {
        return lastTextFilter == null || !lastTextFilter.equals(currentTextFilter);
    }

    // Starts over at the first page when the filter changes, otherwise moves on to the next page.
    public void render(String textFilter) {
        // This must be set before isNewPage() compares it against the previous filter.
        currentTextFilter = textFilter;
        // For example, render("ma") twice gives pages 0 then 1, and render("mad") then resets to
        // 0. render(null) always yields 0.
        currentPage = isNewPage() ? 0 : currentPage + 1;
        lastTextFilter = textFilter;
    }
}
