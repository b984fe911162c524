/*
 * Gson serializer for collections: each element goes through the context so its own registered
 * adapters apply, and the results form a JSON array, while a null or empty collection yields null
 * in place of an empty array.
 */
package com.daltetra.alsa.app.commons.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionAdapterGson implements JsonSerializer<Collection<?>> {

    @Override
    public JsonElement serialize(
            Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null || src.isEmpty())
            // exclusion is made here
            return null;

        JsonArray array = new JsonArray();

        for (Object child : src) {
            JsonElement element = context.serialize(child);
            array.add(element);
        }

        return array;
    }

}
