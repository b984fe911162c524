/*
 * An ItineraryView whose every method, including the BaseView ones, is empty, so any call on it is
 * accepted and ignored; code holding one needs no null checks and sees no effect from presenter
 * calls.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import jobevents.JobError;
import location.LocationData;

import java.util.Date;
import java.util.List;

import annotations.Injectable;

@Injectable
public class NullItineraryView implements ItineraryView {

  @Override
  public void showLoader() {
  
  }

  @Override
  public void onRoutesReady(List<LocationData> routes) {
  
  }

  @Override
  public void showRouteNames(String firstStopName, String lastStopName) {
    
  }

  @Override
  public void hideLoader() {
  
  }

  @Override
  public void showErrorMessage() {
  
  }

  @Override
  public void showRoutes(List<LocationData> routes) {
  
  }

  @Override
  public void showError(JobError error) {
  
  }

  @Override
  public void showDate(Date date) {
  
  }
}
