/*
 * No-op ObreNixView whose every method has an empty body, so any call on it does nothing and
 * returns.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;

import java.util.List;

public class NullObreNixView implements ObreNixView {
  public void showRequestError(DomainError error) {

  }

  @Override
  public void showMainPassenger(FrequentPassengerItem mainPassenger) {

  }

  @Override
  public void showPassengers(List<FrequentPassengerItem> passengers) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  public void showEmpty() {

  }
}
