/*
 * Gson adapter that writes a value as a wrapper object holding its runtime class name under "type"
 * and its serialized form under "data", and reads it back by loading that class by name and
 * deserializing "data" as it. This lets fields declared as an interface or abstract type
 * round-trip their concrete class.
 */
package com.daltetra.alsa.app.commons.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class GsonInterfaceAdapter<T>
        implements JsonSerializer<T>, JsonDeserializer<T> {

    private static final String CLASSNAME = "type";
    private static final String INSTANCE = "data";

    @Override
    public T deserialize(
            JsonElement elem, Type interfaceType, JsonDeserializationContext context)
            throws JsonParseException {
        // Input that is not a JSON object fails this cast with ClassCastException before any
        // member is read.
        JsonObject wrapper = (JsonObject) elem;
        JsonElement typeName = getRequiredMember(wrapper, CLASSNAME);
        JsonElement data = getRequiredMember(wrapper, INSTANCE);
        Type actualType = loadClass(typeName);
        return context.deserialize(data, actualType);
    }

    private Type loadClass(JsonElement typeName) {
        try {
            return Class.forName(typeName.getAsString());
        } catch (ClassNotFoundException cnfe) {
            // An unknown class name surfaces as a JsonParseException wrapping the lookup failure.
            throw new JsonParseException(cnfe);
        }
    }

    private JsonElement getRequiredMember(JsonObject wrapper, String memberName) {
        JsonElement typeName = wrapper.get(memberName);
        // A missing member throws JsonParseException naming that member.
        if (typeName == null) {
            throw new JsonParseException("no '" + memberName + "' member found in what was expected to be an interface wrapper");
        }
        return typeName;
    }

    @Override
    public JsonElement serialize(T object, Type interFace, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();
        // getClass records the runtime class, not the declared type, so deserialize can rebuild
        // the concrete object.
        wrapper.addProperty(CLASSNAME, object.getClass().getName());
        wrapper.add(INSTANCE, context.serialize(object));
        return wrapper;
    }
}
