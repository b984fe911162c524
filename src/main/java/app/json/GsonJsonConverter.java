/*
 * Implements JsonConverter by handing each call straight to the Gson instance it receives, so the
 * settings of that Gson decide how values are read and written.
 */
package app.json;

import com.google.gson.Gson;

public class GsonJsonConverter implements JsonConverter {

    private final Gson gson;

    public GsonJsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String value, Class<T> classOfT) {
        return gson.fromJson(value, classOfT);
    }

    @Override
    public <T> String toJson(T object) {
        return gson.toJson(object);
    }
}
