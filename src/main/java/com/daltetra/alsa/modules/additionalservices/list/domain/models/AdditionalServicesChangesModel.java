/*
 * Pairs a list of additional services (extras) with the fare's seat, both kept in public fields
 * that callers can reassign.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public class AdditionalServicesChangesModel {
    /*ATRIBUTOS*/

    //Listado de EXTRAS
    public List<AdditionalServiceModel> extras;
    //Asiento de la tarifa
    public SeatModel fareSeat;

    /**
     * Stores both references as given, with no null check or copy.
     */
    public AdditionalServicesChangesModel(List<AdditionalServiceModel> extras, SeatModel fareSeat) {
        this.extras = extras;
        this.fareSeat = fareSeat;
    }
}
