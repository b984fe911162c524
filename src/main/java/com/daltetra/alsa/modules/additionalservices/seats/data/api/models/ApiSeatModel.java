/*
 * Holds one seat in the Gson-mapped JSON form, with its per-passenger fares nested as
 * ApiPassengerFaresModel entries. ApiSeatModelMapper converts it to and from the domain SeatModel.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSeatModel {
    /**
     * Primitive int, so a missing id in the JSON reads as 0. ApiSeatModelMapper wraps this value
     * in an IntegerUniqueKey.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("label")
    public String label;
    /**
     * Numeric seat-type code. SeatTypeMapper turns it into a SeatType, and any code it does not
     * match becomes BUS_CORRIDOR.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("groupSeat")
    public String groupSeat;
    @SerializedName("passengersFares")
    public List<ApiPassengerFaresModel> passengersFares;
    @SerializedName("groupFlight")
    public String groupFlight;
    @SerializedName("typeDescription")
    public String typeDescription;
    @SerializedName("direction")
    public String direction;
    @SerializedName("floor")
    public String floor;

    public ApiSeatModel(int id, String label, int type, String groupSeat, List<ApiPassengerFaresModel> passengersFares, String groupFlight, String typeDescription, String direction, String floor) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.groupSeat = groupSeat;
        this.passengersFares = passengersFares;
        this.groupFlight = groupFlight;
        this.typeDescription = typeDescription;
        this.direction = direction;
        this.floor = floor;
    }
}
