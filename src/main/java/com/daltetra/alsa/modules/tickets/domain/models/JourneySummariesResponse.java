/*
 * Wraps a list of journey summaries as one response value; the list passed in is stored and
 * returned as the same reference.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

import java.util.List;

public class JourneySummariesResponse {
    private List<JourneySummaryModel> journeySummaryList;

    public JourneySummariesResponse(List<JourneySummaryModel> journeySummaryList) {
        this.journeySummaryList = journeySummaryList;
    }

    public List<JourneySummaryModel> getJourneySummaryList() {
        return journeySummaryList;
    }
}
