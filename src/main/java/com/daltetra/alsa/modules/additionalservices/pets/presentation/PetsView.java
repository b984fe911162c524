/*
 * Contract between PetsPresenter and its screen: list and bottom-bar display, passenger selector
 * control, cart analytics and the two ways to finish. Loader and error methods are inherited
 * through BaseView. PetsActivity implements it, DecoratedPetsView forwards it through an executor,
 * and NullPetsView ignores it.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import app.models.DatedItem;
import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import itinerary.TextValue;
import passengers.SelectorPassengerModel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import annotations.Keep;

@Keep
public interface PetsView extends BaseView {


    void refreshTotal();

    void onSamePassengerUnchecked();

    void showServices(List<DatedItem> items);

    void hidePassengerSelector();

    void hideBottomBar();

    void showBottomBar(TextValue totalToPay);

    /**
     * b is true for add-to-cart and false for a removal; items holds only the Bundles in that
     * change.
     */
    void trackCartChange(boolean b, BookingTrackingModel trip, ArrayList<Bundle> items);

    void finishWithResult(boolean tripHasValidPassengers);

    /**
     * b controls whether the same-passenger option is shown.
     */
    void showPassengerSelector(List<SelectorPassengerModel> passengers, boolean b);

    void finishCancelled();
}
