/*
 * Translates one seat between the API form and the domain form. The type code goes through
 * SeatTypeMapper and the fare list through ApiPassengerFaresListMapper. Every other field is
 * copied across unchanged.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import mapper.ReversibleMapper;

public class ApiSeatModelMapper implements ReversibleMapper<ApiSeatModel, SeatModel> {

    private final SeatTypeMapper seatTypeMapper;
    private final ApiPassengerFaresListMapper passengerFaresMapper;

    public ApiSeatModelMapper(SeatTypeMapper seatTypeMapper, ApiPassengerFaresListMapper passengerFaresMapper) {
        this.seatTypeMapper = seatTypeMapper;
        this.passengerFaresMapper = passengerFaresMapper;
    }

    @Override
    public ApiSeatModel reverseMap(SeatModel value) {
        // The key is turned back into an int by parsing its string form, so it must print as a
        // plain integer such as "12", or parseInt throws NumberFormatException. Fares go through
        // the list mapper's inverseMap.
        return new ApiSeatModel(
            Integer.parseInt(value.getUniqueKey().toString()),
            value.getLabelNumber(),
            seatTypeMapper.reverseMap(value.getType()),
            value.getGroupSeat(),
            passengerFaresMapper.inverseMap(value.getPassengerFaresList()),
            value.getGroupFlight(),
            value.getTypeDescription(),
            value.getDirection(),
            value.getFloor()
        );
    }

    @Override
    public SeatModel map(ApiSeatModel value) {
        // The domain seat is keyed by an IntegerUniqueKey built from the API id and then filled in
        // through setters. A null value fails here with NullPointerException.
        SeatModel newFree = new SeatModel(new IntegerUniqueKey(value.id));
        newFree.setLabelNumber(value.label);
        newFree.setType(seatTypeMapper.map(value.type));
        newFree.setGroupSeat(value.groupSeat);
        newFree.setPassengerFaresList(passengerFaresMapper.map(value.passengersFares));
        newFree.setGroupFlight(value.groupFlight);
        newFree.setTypeDescription(value.typeDescription);
        newFree.setDirection(value.direction);
        newFree.setFloor(value.floor);
        return newFree;
    }
}
