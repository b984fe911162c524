/*
 * Loads a journey's stops and pushes them to an ItineraryView. The constructor builds a job
 * pipeline whose results go to onItineraryLoaded and whose JobError events go to the view's
 * showError. When the model is updated, the stored journey type and ID are saved to JourneyStorage
 * and the pipeline is run with the itinerary store. A non-empty result sets stops and routes and
 * then drives the view in a fixed order: names, date, list, map.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import journey.JourneyStorage;
import app.itinerary.model.ItineraryStop;
import app.batch.ItemBatch;
import jobevents.JobError;
import location.LocationData;
import mapper.RouteMapper;

import android.text.TextUtils;

import com.daltetra.alsa.app.presentation.BasePresenter;

import java.util.Date;
import java.util.List;

public class ItineraryPresenter extends BasePresenter<ItineraryView> {
  private final EventJobExecution repository;
  private final JobInvoker itineraryStore;
  private final JourneyStorage journeyStorage;
  private final RouteMapper mapper;
  /**
   * Built once in the constructor, so saveJourney can run it on every model update.
   */
  private JobExecution<ItemBatch> resultBus;
  private int journeyId;
  private List<LocationData> routes;
  private String journeyType;
  private List<ItineraryStop> stops;

  public ItineraryPresenter(
      final AppViewInjector viewDeps,
      final JobInvoker itineraryStore,
      final EventJobExecution repository,
      final JourneyStorage journeyStorage,
      final RouteMapper mapper) {
    super(viewDeps);
    this.itineraryStore = itineraryStore;
    this.repository = repository;
    this.journeyStorage = journeyStorage;
    this.mapper = mapper;
    subscribeToEvents();
  }

  @Override protected void onModelUpdated() {
    saveJourney();
  }

  public void setJourney(String type, int id) {
    journeyType = type;
    journeyId = id;
  }

  private void forwardEvent(JobError error) {
    getModel().showError(error);
  }

  private String getLastStopName() {
    // For stops A, B, C this gives "C" and the first-stop getter gives "A"; a single stop A gives
    // "A" for both, and no stops give empty strings.
    return hasStops() ? stops.get(stops.size() - 1).getName() : "";
  }

  private String getFirstStopName() {
    return hasStops() ? stops.get(0).getName() : "";
  }

  private boolean hasStops() {
    return stops != null && !stops.isEmpty();
  }

  private void notifyRoutesReady() {
    getModel().onRoutesReady(routes);
  }

  private void saveJourney() {
    // A null or empty type skips both the save and the load, leaving the view untouched.
    if (!TextUtils.isEmpty(journeyType) ) {
      journeyStorage.setJourneyData(journeyType, journeyId);
      resultBus.runWith(itineraryStore);
    }
  }

  private void showRouteInfo(Date date) {
    getModel().showRouteNames(getFirstStopName(), getLastStopName());
    getModel().showDate(date);
  }

  private void subscribeToEvents() {
    resultBus = new JobExecution<>(journeyStorage).withEventExecution(repository)
        .onResult(this::onItineraryLoaded)
        .onEvent(JobError.class, this::forwardEvent);
  }

  private void notifyRoutesUpdated() {
    getModel().showRoutes(routes);
  }

  private void onItineraryLoaded(ItemBatch itemBatch) {
    // An empty batch changes nothing, so stops and routes keep any earlier values.
    if (itemBatch.hasItems()) {
      stops = itemBatch.getItems();
      routes = mapper.map(stops);
      showRouteInfo(itemBatch.getDate());
      notifyRoutesUpdated();
      notifyRoutesReady();
    }
  }
}
