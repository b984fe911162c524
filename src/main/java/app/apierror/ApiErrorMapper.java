/*
 * Converts an ApiErrorModel into an Item by passing its code, title and messages unchanged to the
 * Item constructor.
 */
package app.apierror;

import mapper.Mapper;
import jobevents.Item;

import com.daltetra.alsa.app.data.api.errors.ApiErrorModel;

public class ApiErrorMapper implements Mapper<ApiErrorModel, Item> {
    @Override
    public Item map(ApiErrorModel from) {
        return new Item(from.code,from.title, from.messages);
    }
}
