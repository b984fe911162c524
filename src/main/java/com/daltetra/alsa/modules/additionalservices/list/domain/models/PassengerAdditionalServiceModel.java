package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

/**
 * Representa el pasajero de un servicio
 */
public class PassengerAdditionalServiceModel extends ValueModel<PassengerAdditionalServiceModel> {
    //ATRIBUTOS.
    private IntegerUniqueKey passengerKey;

    //ENTIDAD.
    private final AdditionalServiceModel additionalService;

    /**
     * Crea una instancia de esta clase a partir de la entidad servicios adicionales
     *
     * @param additionalService, la entidad de servicio adicional a partir de la cual creamos esta clase
     */
    public PassengerAdditionalServiceModel(AdditionalServiceModel additionalService) {
        // The passenger key starts null and is set later through setPassengerKey. Until then
        // hasPassenger and isValid return false.
        this.additionalService = additionalService;
    }

    /**
     * Comprueba si tiene un servicio adicional
     *
     * @return boolean, indica si tiene el servicio adicional o no
     */
    private boolean hasAdditionalService() {
        return additionalService != null;
    }

    /**
     * Devuelve el servicio adicional de esta acompañante
     *
     * @return AdditionalServiceModel, el servicio adicional de este accompañante
     */
    public AdditionalServiceModel getAdditionalService() {
        return additionalService;
    }

    /**
     * Devuelve el tipo del servicio adicional
     *
     * @return AdditionalServiceType, el tipo del servicio adicional
     */
    public AdditionalServiceType getAdditionalServiceType() {
        // Throws NullPointerException when built with a null service.
        return additionalService.getType();
    }

    /**
     * Devuelve la unique key del cliente
     *
     * @return IntegerUniqueKey, la unique key del pasajero
     */
    public IntegerUniqueKey getPassengerKey() {
        return passengerKey;
    }

    /**
     * Comprueba si tiene un pasajero
     *
     * @return boolean, indica si tiene un pasajero o no
     */
    public boolean hasPassenger() {
        return passengerKey != null;
    }

    /**
     * Comprueba si es válido, es decir, si tiene pasajero y servicio adicional
     *
     * @return boolean, indica si es válido o no
     */
    public boolean isValid() {
        return hasPassenger() && hasAdditionalService();
    }

    /**
     * Elimina el pasajero
     */
    public void removePassenger() {
        // Clearing the key makes isValid return false, and isEquals then throws.
        this.passengerKey = null;
    }

    /**
     * Guarda la clave del pasajero
     *
     * @param passengerKey, la clave del pasajero
     */
    public void setPassengerKey(IntegerUniqueKey passengerKey) {
        this.passengerKey = passengerKey;
    }

    /**
     * Comprueba si son iguales esta instancia con la pasada por parámetro
     *
     * @param otherModel, representa el otro objeto {@link PassengerAdditionalServiceModel}
     * @return boolean, true i es la misma instancia i false en caso contrario
     */
    @Override
    public boolean isEquals(PassengerAdditionalServiceModel otherModel) {
        // Equal only when both the passenger key and the service unique key match. Both instances
        // need a passenger key and a service, otherwise this throws NullPointerException.
        return this.passengerKey.isEquals(otherModel.passengerKey)
                && this.additionalService.getUniqueKey().isEquals(otherModel.additionalService.getUniqueKey());
    }
}
