package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase ue se encarga de agregar el listado de {@link AdditionalServicesModel}ya
 * que para mostrar los datos necesitamos una estructura de límite
 */
public class AdditionalServicesAggregate extends AggregateModel {
    //ATRIBUTOS.
    private final List<TypePassengerAdditionalServicesModel> departureAdditionalServicesModelList;
    private final List<TypePassengerAdditionalServicesModel> returnAdditionalServicesModelList;
    
    //LISTADOS.
    private final List<AdditionalServiceModel> additionalServicesList;
    private final List<AdditionalServiceModel> premiumAdditionalServicesList;

    //SERVICIOS ADICIONALES.
    private final AdditionalServiceModel petsAdditionalService;
    private final AdditionalServiceModel cydaVikAdditionalService;
    private final AdditionalServiceModel travelInsuranceAdditionalService;

    /**
     * Construye una instancia de esta clase y guarda el {@link AdditionalServicesModel}
     *
     * @param model
     */
    public AdditionalServicesAggregate(AdditionalServicesModel model){
        // The two passenger-type lists must be set first and must not be null. The list builders
        // below call isEmpty on them directly, so a null list throws NullPointerException here.
        this.departureAdditionalServicesModelList=model.getDepartureAdditionalServices();
        this.returnAdditionalServicesModelList=model.getReturnAdditionalServices();
        // Must run before the three obtain calls, which search this list by code type. It keeps
        // only non-premium services, so a premium pets, sport material or insurance service is
        // never found there and the matching field stays null.
        this.additionalServicesList=getAdditionalServices();
        // Building the premium list changes the service models it visits, setting their journey
        // flags and passenger prices. Those models are never in the non-premium list, which skips
        // the premium category.
        this.premiumAdditionalServicesList=getPremiumAdditionalServices();
        this.petsAdditionalService=obtainPetsAdditionalService();
        this.cydaVikAdditionalService=obtainCydaVikAdditionalService();
        this.travelInsuranceAdditionalService=obtainTravelInsuranceAdditionalService();
    }

    /**
     * Devuelve un {@link AdditionalServiceModel} según el código introducido por parámetro
     * o null si no ha sido encontrado uno i el código coincide con el del servicio adicional
     *
     * @param code, el código a comprobar
     * @return AdditionalServiceModel, devuelve el servicio adicional o devuelve null si no
     * ha encontrado ninguno con el código deseado
     */
    private AdditionalServiceModel getAdditionalService(int code) {
        //BUSCAMOS EL {@link AdditionalServiceModel} EN EL LISTADO.
        for(AdditionalServiceModel model:additionalServicesList){
            // The first match wins. Since isNotAddedAdditionalService keeps one service per code
            // type, there is at most one match.
            if(model.getType().getCodeType()==code){
                return model;
            }
        }

        // Null when no non-premium service of that code type exists on either journey. Callers of
        // the pets, sport material and insurance getters must handle it.
        return null;
    }

    /**
     * Obtiene el listado de servicios adicionales premium
     *
     * @return List<AdditionalServiceModel>, listado de {@link AdditionalServiceModel} premium
     */
    private List<AdditionalServiceModel> getPremiumAdditionalServices() {
        //INICIALIZAMOS VARIABLES.
        List<AdditionalServiceModel> premiumAdditionalServices = new ArrayList<>();

        if(!departureAdditionalServicesModelList.isEmpty()) {
            //AÑADIMOS LOS SERVICIOS ADICIONALES QUE NO ESTÉN ACTUALMENTE EN EL LISTADO.
            for(TypePassengerAdditionalServicesModel typePassengerAdditionalServicesModel :departureAdditionalServicesModelList) {
                //AÑADIMOS SOLO LOS SERVICIOS ADICIONALES PREMIUM QUE NO SE HAN AÑADIDO AÚN.
                for(AdditionalServiceModel model : typePassengerAdditionalServicesModel.getAdditionalServices()) {
                    int indexService;

                    //SI EL SERVICIO ACTUAL NO SE HA AÑADIDO Y ES PREMIUM
                    // LO AÑADIMOS AL LISTADO DE PREMIUM.
                    if(isNotAddedPremiumAdditionalService(premiumAdditionalServices, model) &&
                            model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                        //INDICAMOS QUE ES UN LISTADO DE SALIDA Y POSTERIORMENTE AÑADIMOS AL LISTADO.
                        model.setDepartureJourney(true);
                        // Premium services are read from the full list, unknown types included,
                        // unlike the non-premium list. The first time a key appears, its price is
                        // recorded with the passenger-type key value as the type.
                        model.addPassengerType(new PassengerPrice(typePassengerAdditionalServicesModel.getUniqueKey().getValue(),model.getPriceModel()));
                        premiumAdditionalServices.add(model);
                    } else {
                        //SI ES EL CASO CONTRARIO COGEMOS SU ÍNDICE Y LO ACTUALIZAMOS POR EL ACTUAL.
                        if(model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                            // Reached for a premium service already in the list. indexOf uses the
                            // model's equality to find the entry added earlier under the same
                            // unique key, and the current model then replaces that entry. For
                            // example, key K offered to passenger types 1 and 2 on departure ends
                            // as one entry with prices [(1, p1), (2, p2)], held by the type-2
                            // model.
                            indexService = premiumAdditionalServices.indexOf(model);
                            model.setDepartureJourney(true);
                            premiumAdditionalServices.get(indexService).getPassengerPrices().add(new PassengerPrice(typePassengerAdditionalServicesModel.getUniqueKey().getValue(),model.getPriceModel()));
                            // The price list is handed over, not copied, so the replacing model
                            // keeps adding to the same list object.
                            model.setPassengerPrices(premiumAdditionalServices.get(indexService).getPassengerPrices());
                            premiumAdditionalServices.set(indexService, model);
                        }
                    }
                }

            }
        }

        if(!returnAdditionalServicesModelList.isEmpty()) {
            //AÑADIMOS LOS SERVICIOS ADICIONALES QUE NO ESTÉN ACTUALMENTE EN EL LISTADO.
            for(TypePassengerAdditionalServicesModel typePassengerAdditionalServicesModel :returnAdditionalServicesModelList) {
                //AÑADIMOS SOLO LOS SERVICIOS ADICIONALES PREMIUM QUE NO SE HAN AÑADIDO AÚN.
                for(AdditionalServiceModel model : typePassengerAdditionalServicesModel.getAdditionalServices()) {
                    int indexService;

                    //SI EL SERVICIO ACTUAL NO SE HA AÑADIDO Y ES PREMIUM
                    // LO AÑADIMOS AL LISTADO DE PREMIUM.
                    if(isNotAddedPremiumAdditionalService(premiumAdditionalServices, model) &&
                            model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                        //INDICAMOS QUE ES UN LISTADO DE VUELTA Y POSTERIORMENTE AÑADIMOS AL LISTADO.
                        model.setReturnJourney(true);
                        model.addPassengerType(new PassengerPrice(typePassengerAdditionalServicesModel.getUniqueKey().getValue(),model.getPriceModel()));
                        premiumAdditionalServices.add(model);
                    } else {
                        //SI ES EL CASO CONTRARIO COGEMOS SU ÍNDICE Y LO ACTUALIZAMOS POR EL ACTUAL.
                        if(model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                            indexService = premiumAdditionalServices.indexOf(model);
                            // Copies the departure flag from the entry being replaced, so a
                            // service offered on both journeys ends with both flags true. This
                            // relies on the departure loop running first.
                            model.setDepartureJourney(premiumAdditionalServices.get(indexService).isDepartureJourney());
                            model.setReturnJourney(true);
                            premiumAdditionalServices.get(indexService).getPassengerPrices().add(new PassengerPrice(typePassengerAdditionalServicesModel.getUniqueKey().getValue(),model.getPriceModel()));
                            // Same shared price list as on departure; each return passenger type
                            // appends to it.
                            model.setPassengerPrices(premiumAdditionalServices.get(indexService).getPassengerPrices());
                            premiumAdditionalServices.set(indexService, model);
                        }
                    }
                }
            }
        }

        return premiumAdditionalServices;
    }

    /**
     * Comprueba si el servicio adicional ya ha sido añadido al listado y devuelve si
     * este se ha añadido o no al listado
     *
     * @param additionalServices listado de servicios adicionales
     * @param service, el servicio a comprobar si existe en el listado
     * @return boolean, devuelve si el servicio se ha añadido al listado
     */
    private boolean isNotAddedAdditionalService(List<AdditionalServiceModel> additionalServices, AdditionalServiceModel service) {
        //RECORREMOS EL LISTADO Y SI ES UN MISMO SERVICIO DEVOLVEMOS FALSE.
        for(AdditionalServiceModel model:additionalServices) {
            // Non-premium services are deduplicated by code type. Only the first service of each
            // type is kept, departure before return and in passenger-type order.
            if(model.getType().getCodeType()==service.getType().getCodeType()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Comprueba si el servicio adicional ya ha sido añadido al listado y devuelve si
     * este se ha añadido o no al listado
     *
     * @param premiumAdditionalServices, listado de servicios adicionales premium
     * @param service, el servicio a comprobar si existe en el listado
     * @return boolean, devuelve si el servicio se ha añadido al listado
     */
    private boolean isNotAddedPremiumAdditionalService(List<AdditionalServiceModel> premiumAdditionalServices, AdditionalServiceModel service) {
        //RECORREMOS EL LISTADO Y SI ES UN MISMO SERVICIO DEVOLVEMOS FALSE.
        for(AdditionalServiceModel model:premiumAdditionalServices) {
            // Premium services are deduplicated by unique key value instead, so several premium
            // services of the same type can coexist.
            if(model.getUniqueKey().getValue() == service.getUniqueKey().getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Devuelve el {@link AdditionalServiceModel} del servicio adicional de mascotas
     *
     * @return AdditionalServiceModel
     */
    private AdditionalServiceModel obtainPetsAdditionalService(){
        return getAdditionalService(AdditionalServiceType.PETS.getCodeType());
    }

    /**
     * Devuelve el {@link AdditionalServiceModel} del servicio adicional de material deportivo
     *
     * @return AdditionalServiceModel
     */
    private AdditionalServiceModel obtainCydaVikAdditionalService(){
        return getAdditionalService(AdditionalServiceType.SPORT_MATERIAL.getCodeType());
    }

    /**
     * Devuelve el {@link AdditionalServiceModel} del servicio adicional del seguro de viaje
     *
     * @return AdditionalServiceModel
     */
    private AdditionalServiceModel obtainTravelInsuranceAdditionalService(){
        return getAdditionalService(AdditionalServiceType.TRAVEL_INSURANCE.getCodeType());
    }

    /**
     * Obtiene el listado de servicios adicionales únicos
     *
     * @return List<AdditionalServiceModel>, listado de {@link AdditionalServiceModel} únicos
     */
    public List<AdditionalServiceModel> getAdditionalServices() {
        //INICIALIZAMOS VARIABLES.
        List<AdditionalServiceModel> additionalServices = new ArrayList<>();

        //DE LA IDA.
        if(!departureAdditionalServicesModelList.isEmpty()) {
            //AÑADIMOS LOS SERVICIOS ADICIONALES QUE NO ESTÉN ACTUALMENTE EN EL LISTADO.
            for(TypePassengerAdditionalServicesModel typePassengerAdditionalServicesModel :departureAdditionalServicesModelList) {
                //AÑADIMOS SOLO LOS SERVICIOS ADICIONALES QUE NO SE HAN AÑADIDO AÚN.
                for(AdditionalServiceModel model : typePassengerAdditionalServicesModel.getAdditionalServicesWithoutUnknowns()) {
                    //SI EL SERVICIO ACTUAL NO SE HA AÑADIDO Y NO ES PREMIUM LO AÑADIMOS AL LISTADO.
                    if(isNotAddedAdditionalService(additionalServices, model) && !model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                        // Unknown types are skipped through getAdditionalServicesWithoutUnknowns,
                        // which is null until setAdditionalServices has run on that passenger
                        // type. Each call builds a new list rather than returning the field built
                        // in the constructor.
                        additionalServices.add(model);
                    }
                }
            }
        }

        //DE LA VUELTA.
        if(!returnAdditionalServicesModelList.isEmpty()) {
            //AÑADIMOS LOS SERVICIOS ADICIONALES QUE NO ESTÉN ACTUALMENTE EN EL LISTADO.
            for(TypePassengerAdditionalServicesModel typePassengerAdditionalServicesModel :returnAdditionalServicesModelList) {
                //AÑADIMOS SOLO LOS SERVICIOS ADICIONALES QUE NO SE HAN AÑADIDO AÚN.
                for(AdditionalServiceModel model : typePassengerAdditionalServicesModel.getAdditionalServicesWithoutUnknowns()) {
                    //SI EL SERVICIO ACTUAL NO SE HA AÑADIDO Y NO ES PREMIUM LO AÑADIMOS AL LISTADO.
                    if(isNotAddedAdditionalService(additionalServices, model) && !model.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
                        additionalServices.add(model);
                    }
                }
            }
        }

        return additionalServices;
    }

    /**
     * Devuelve el servicio adicional de mascotas
     *
     * @return AdditionalServiceModel
     */
    public AdditionalServiceModel getPetsAdditionalService() {
        // May be null; see getAdditionalService.
        return petsAdditionalService;
    }

    /**
     * Devuelve el listado de {@link AdditionalServiceModel} premium
     *
     * @return List<AdditionalServiceModel>, el listado de {@link AdditionalServiceModel} premium
     */
    public List<AdditionalServiceModel> getPremiumAdditionalService() {
        // Returns the list built in the constructor itself, not a copy.
        return premiumAdditionalServicesList;
    }

    /**
     * Devuelve el servicio adicional de material deportivo
     *
     * @return AdditionalServiceModel
     */
    public AdditionalServiceModel getCydaVikAdditionalService() {
        return cydaVikAdditionalService;
    }

    /**
     * Devuelve el servicio adicional del seguro de viaje
     *
     * @return AdditionalServiceModel
     */
    public AdditionalServiceModel getTravelInsuranceAdditionalService() {
        return travelInsuranceAdditionalService;
    }

    /**
     * Comprueba si el listado de propietario de servicios adicionales está vacío o no
     *
     * @param additionalServicesModelList, representa el listado de propietario de servicios adicionales
     * @return boolean, indica si el listado está vacío o no
     */
    public boolean isEmpty(List<TypePassengerAdditionalServicesModel> additionalServicesModelList) {
        // Does not read this instance; a null list counts as empty.
        return additionalServicesModelList == null || additionalServicesModelList.isEmpty();
    }
}
