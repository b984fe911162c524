package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.io.Serializable;

/**
 * Representa un tipo de pasajero con un precio determinado como {@link PriceModel}
 */

public class PassengerPrice implements Serializable {
    //ATRIBUTOS.
    private final Integer type;
    /**
     * Both fields are final, so an instance never changes after construction. Serializing an
     * instance also writes the PriceModel, so that class must be serializable when price is
     * non-null.
     */
    private final PriceModel price;

    /**
     * Crea una instancia de esta clase y guarda el tipo de pasajero
     * con el precio asociado al mismo
     *
     * @param type, el tipo del pasajero
     * @param price , el precio asociado al pasajero
     */
    public PassengerPrice(Integer type, PriceModel price) {
        // The aggregate passes the passenger-type unique key value as the type.
        this.type = type;
        this.price = price;
    }

    /**
     * Devuelve el precio del {@link PriceModel} del pasajero o
     * el precio del servicio adicional
     *
     * @return PriceModel, el precio del {@link PriceModel} del pasajero o
     * el precio del servicio adicional
     */
    public PriceModel getPrice() {
        return price;
    }

    /**
     * Devuelve el tipo del pasajero
     *
     * @return Integer, el tipo del pasajero
     */
    public Integer getType() {
        return type;
    }
}
