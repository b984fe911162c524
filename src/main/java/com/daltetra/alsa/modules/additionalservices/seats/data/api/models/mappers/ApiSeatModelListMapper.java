/*
 * Converts whole seat lists in both directions between the API ApiSeatModel form and the domain
 * SeatModel form. It does this by wrapping the single-seat ApiSeatModelMapper in a ListMapper.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

import mappers.ListMapper;
import mapper.ReversibleMapper;

public class ApiSeatModelListMapper implements ReversibleMapper<List<ApiSeatModel>, List<SeatModel>> {

    private final ListMapper<ApiSeatModel, SeatModel> seatMapper;

    public ApiSeatModelListMapper(ApiSeatModelMapper mapper) {
        // ListMapper applies the single-seat mapper to each element in turn.
        this.seatMapper = new ListMapper<>(mapper);
    }

    @Override
    public List<ApiSeatModel> reverseMap(List<SeatModel> value) {
        // A null list comes back as null instead of failing. An empty list still goes to
        // ListMapper.
        if(value == null) return null;
        return seatMapper.reverseMap(value);
    }

    @Override
    public List<SeatModel> map(List<ApiSeatModel> value) {
        if(value == null) return null;
        return seatMapper.map(value);
    }
}
