/*
 * Value model holding one passenger's outgoing and return bus lists, stored as the references
 * passed in.
 */
package com.daltetra.alsa.modules.additionalservices.bus.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.List;

public class BusPassengerAdditionalServices extends ValueModel<BusPassengerAdditionalServices> {

    private List<OutgoingBusModel> listOutgoingBusModel;
    private  List<ReturnBusModel> listReturnBusModel;

    public BusPassengerAdditionalServices(List<OutgoingBusModel> outgoings, List<ReturnBusModel> returns) {
        listOutgoingBusModel=outgoings;
        listReturnBusModel=returns;
    }

    /**
     * Returns false for any argument, itself included, so two instances never compare equal
     * through this method.
     */
    @Override
    public boolean isEquals(BusPassengerAdditionalServices busPassengerAdditionalServices) {
        return false;
    }
}
