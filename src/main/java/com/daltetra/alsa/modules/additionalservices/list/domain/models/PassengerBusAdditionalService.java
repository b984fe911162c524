package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

/**
 * Representa un pasajero y su servicio adicional
 */
public class PassengerBusAdditionalService extends EntityModel<IntegerUniqueKey> {
    //ATRIBUTOS.
    private SeatModel seatSelected;
    private List<AdditionalServiceModel> listAdditionalService;
    private IntegerUniqueKey passengerUniqueKey;

    /**
     * Construye una instancia de esta clase
     *
     * @param key, la unique key de pasajero
     */
    public PassengerBusAdditionalService(IntegerUniqueKey key) {
        // The entity key given here is separate from passengerUniqueKey, which stays null until
        // setPassengerUniqueKey is called.
        super(key);
    }

    /**
     * Devuelve el listado de servicios adicionales
     *
     * @return List<AdditionalServiceModel>, el listado de servicios adicionales
     */
    public List<AdditionalServiceModel> getListAdditionalService() {
        // Null until setListAdditionalService is called. The list is returned as stored, not
        // copied, so changes reach this passenger.
        return listAdditionalService;
    }

    /**
     * Devuelve la clave del pasajero
     *
     * @return IntegerUniqueKey, representa la clave del pasajero
     */
    public IntegerUniqueKey getPassengerUniqueKey() {
        return passengerUniqueKey;
    }

    /**
     * Devuelve el asiento seleccionado o adjudicado del pasajero
     *
     * @return SeatModel, representa el asiento seleccionado o adjudicado del pasajero
     */
    public SeatModel getSeatSelected() {
        // Null until setSeatSelected is called.
        return seatSelected;
    }

    /**
     * Guardamos el listado de servicios adicionales
     *
     * @param listAdditionalService, el nuevo listado de servicios adicionales a asignar
     */
    public void setListAdditionalService(List<AdditionalServiceModel> listAdditionalService) {
        this.listAdditionalService = listAdditionalService;
    }

    /**
     * Guarda la clave del pasajero
     *
     * @param passengerUniqueKey, la nueva clave de pasajero a asignar
     */
    public void setPassengerUniqueKey(IntegerUniqueKey passengerUniqueKey) {
        this.passengerUniqueKey = passengerUniqueKey;
    }

    /**
     * Guarda el asiento seleccionado o adjudicado del pasajero
     *
     * @param seatSelected, los datos del asiento seleccionado o adjudicado.
     */
    public void setSeatSelected(SeatModel seatSelected) {
        this.seatSelected = seatSelected;
    }
}
