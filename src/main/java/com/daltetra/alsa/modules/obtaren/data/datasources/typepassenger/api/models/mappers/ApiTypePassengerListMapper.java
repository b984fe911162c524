/*
 * Maps a whole API list of passenger types to tiles by wrapping the per-item
 * ApiTypePassengerMapper in a PaymentTypeMapper and handing it the list.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.ApiTypePassengerModel;

import java.util.List;

import mapper.Mapper;
import mapper.PaymentTypeMapper;
import app.tiles.Tile;

public class ApiTypePassengerListMapper implements Mapper<List<ApiTypePassengerModel>, List<Tile>> {

    private final PaymentTypeMapper<ApiTypePassengerModel, Tile> mapper;

    public ApiTypePassengerListMapper(ApiTypePassengerMapper mapper) {
        this.mapper = new PaymentTypeMapper<>(mapper);
    }

    @Override
    public List<Tile> map(List<ApiTypePassengerModel> input) {
        // A null list gives null, not an empty list, and never reaches the wrapped mapper.
        if (input == null) {
            return null;
        }
        return mapper.map(input);
    }

}
