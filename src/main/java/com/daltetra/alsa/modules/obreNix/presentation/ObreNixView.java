/*
 * View contract the passenger presenter drives, with one call filling the main passenger card and
 * another the list of remaining passengers.
 */
package com.daltetra.alsa.modules.obreNix.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;

import java.util.List;

import annotations.Keep;

@Keep
public interface ObreNixView extends BaseView {

  void showMainPassenger(FrequentPassengerItem mainPassenger);

  void showPassengers(List<FrequentPassengerItem> passengers);

}
