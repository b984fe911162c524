/*
 * Turns one API passenger-type model into a Tile by passing its type, label, age bounds and
 * visibility, in that order, to TravelModelFactory.create.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.ApiTypePassengerModel;

import mapper.Mapper;
import app.tiles.Tile;
import app.travel.factory.TravelModelFactory;

public class ApiTypePassengerMapper implements Mapper<ApiTypePassengerModel, Tile> {

    /**
     * Set after construction by ApiTypePassengerMapper_MembersInjector.
     */
    TravelModelFactory typePassengerFactory;
    @Override
    public Tile map(ApiTypePassengerModel input) {
        return TravelModelFactory.create(
                input.type,
                input.label,
                input.lowerAge,
                input.upperAge,
                input.visible);
    }
}
