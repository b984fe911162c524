package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import java.util.List;

/**
 * Representa la entidad de un listado de servicios adicionales
 */
public class AdditionalServicesModel {
    //ATRIBUTOS.
    private List<TypePassengerAdditionalServicesModel> departureAdditionalServices;
    private List<TypePassengerAdditionalServicesModel> returnAdditionalServices;

    /**
     * Construye una instancia de esta clase y guarda los listados
     * de servicios adicionales de ida y de vuelta
     *
     * @param departureAdditionalServices, el listado de ida
     * @param returnAdditionalServices,    el listado de vuelta
     */
    public AdditionalServicesModel(List<TypePassengerAdditionalServicesModel> departureAdditionalServices,
                                   List<TypePassengerAdditionalServicesModel> returnAdditionalServices) {
        // Lists are stored as given and returned by the getters unchanged, so callers share and
        // can modify them. Both must be non-null before building an AdditionalServicesAggregate,
        // which calls isEmpty on them without a null check.
        this.departureAdditionalServices = departureAdditionalServices;
        this.returnAdditionalServices = returnAdditionalServices;
    }

    /**
     * Devuelve el listado de servicios adicionales de la ida
     *
     * @return List<TypePassengerAdditionalServicesModel>, listado de servicios adicionales de la ida
     */
    public List<TypePassengerAdditionalServicesModel> getDepartureAdditionalServices() {
        return departureAdditionalServices;
    }

    /**
     * Devuelve el listado de servicios adicionales de la vuelta
     *
     * @return List<TypePassengerAdditionalServicesModel>, listado de servicios adicionales de la vuelta
     */
    public List<TypePassengerAdditionalServicesModel> getReturnAdditionalServices() {
        return returnAdditionalServices;
    }
}
