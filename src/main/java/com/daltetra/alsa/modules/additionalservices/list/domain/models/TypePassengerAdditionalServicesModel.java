package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Representa una entidad para agregar los servicios adicionales
 */
public class TypePassengerAdditionalServicesModel extends EntityModel<IntegerUniqueKey> {
    //ATRIBUTOS.
    private List<AdditionalServiceModel> additionalServices;
    private List<AdditionalServiceModel> additionalServicesWithoutUnknowns;

    //EXTRAS.
    private AdditionalServiceModel petAdditionalService;
    private AdditionalServiceModel cydaVikAdditionalService;

    /**
     * Construye una instancia de esta clase y guarda la unique key
     * para el tipo de passenger
     *
     * @param uniqueKey, representa la clave
     */
    public TypePassengerAdditionalServicesModel(IntegerUniqueKey uniqueKey) {
        // Both service lists stay null until setAdditionalServices is called. Until then
        // AdditionalServicesAggregate fails when iterating them.
        super(uniqueKey);
    }

    /**
     * Obtiene el listado de servicios adicionales de tipos conocidos de {@link AdditionalServiceType}
     * y guarda los de mascotas y material deportivo
     *
     * @return List<AdditionalServiceModel>, listado de {@link AdditionalServiceModel}
     */
    private List<AdditionalServiceModel> obtainDifferentAdditionalServices() {
        //INICIALIZAMOS VARIABLES.
        List<AdditionalServiceModel> additionalServices = new ArrayList<>();

        //RECORREMOS EL LISTADO Y GUARDAMOS LAS DISTINTAS TIPOS DE SERVICIOS ADICIONALES.
        for(AdditionalServiceModel service:this.additionalServices) {
            //ITERAMOS SEGÚN EL TIPO DEL SERVICIO ADICIONAL.
            switch(service.getType())  {
                // Switching on a null service type throws NullPointerException. Types not listed
                // below are left out of the filtered list.
                case PETS:
                    //GUARDAMOS EL SERVICIO ADICIONAL DE MASCOTAS Y LO AÑADIMOS AL LISTADO.
                    petAdditionalService = service;
                    // If several pets services are present, the field keeps the last one, but all
                    // of them go in the list. The same holds for sport material.
                    additionalServices.add(service);
                    break;
                case SPORT_MATERIAL:
                    //GUARDAMOS EL SERVICIO ADICIONAL DE MATERIAL DEPORTIVO Y LO AÑADIMOS AL LISTADO.
                    cydaVikAdditionalService = service;
                    additionalServices.add(service);
                    break;
                case ADJ_SEAT:
                    //AÑADIMOS EL SERVICIO ADICIONAL AL LISTADO.
                    additionalServices.add(service);
                    break;
                case TRAVEL_INSURANCE:
                    //AÑADIMOS EL SERVICIO ADICIONAL DEL SEGURO DE VIAJE.
                    additionalServices.add(service);
                    break;
            }
        }

        return additionalServices;
    }

    /**
     * Obtiene el listado de servicios adicionales para el passenger
     *
     * @return List<AdditionalServiceModel>, listado de {@link AdditionalServiceModel}
     */
    public List<AdditionalServiceModel> getAdditionalServices() {
        return additionalServices;
    }

    /**
     * Obtenemos el listado de servicios adicionales de tipos conocidos
     *
     * @return List<AdditionalServiceModel>,el listado de {@link AdditionalServiceModel}
     */
    public List<AdditionalServiceModel> getAdditionalServicesWithoutUnknowns() {
        return additionalServicesWithoutUnknowns;
    }

    /**
     * Obtiene el servicio adicional de mascotas para este tipo de pasajero
     *
     * @return AdditionalServiceModel, el servicio adicional de mascotas
     */
    public AdditionalServiceModel getPetsAdditionalService() {
        return petAdditionalService;
    }

    /**
     * Obtiene el servicio adicional de material deportivo para este tipo de pasajero
     *
     * @return AdditionalServiceModel, el servicio adicional de material de deportivo
     */
    public AdditionalServiceModel getCydaVikAdditionalService() {
        return cydaVikAdditionalService;
    }

    /**
     * Guarda el listado de servicios adicionales para este tipo de passenger
     *
     * @param additionalServices, el listado de servicios adicionales
     */
    public void setAdditionalServices(List<AdditionalServiceModel> additionalServices) {
        this.additionalServices = additionalServices;
        // Must follow the assignment above, since the filter reads this.additionalServices, and a
        // null list throws there. The pets and sport material fields are cleared first, so they
        // only hold services from the current list.
        this.petAdditionalService = null;
        this.cydaVikAdditionalService = null;
        this.additionalServicesWithoutUnknowns = obtainDifferentAdditionalServices();
    }
}
