/*
 * Wraps a passenger model in a FrequentPassengerItem without any check, so a null passenger yields
 * an item holding null.
 */
package com.daltetra.alsa.modules.obreNix.presentation.models.factories;

import com.daltetra.alsa.modules.obreNix.presentation.models.FrequentPassengerItem;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * Builds the list item of a passenger.
 */
public class FrequentPassengerItemFactory {

    public FrequentPassengerItem create(PassengerModel passengerModel) {
        return new FrequentPassengerItem(passengerModel);
    }
}
