// Stands in for io.realm.RealmObjectSchema: the fields of one stored class. Changes apply to the stored rows.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class RealmObjectSchema {

    private final JsonObject root;
    private final String className;

    RealmObjectSchema(JsonObject root, String className) {
        this.root = root;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        addFieldEntry(fieldName, fieldType.getName());
        JsonElement initial = defaultValue(fieldType);
        if (initial != null) {
            for (JsonObject row : RealmStore.rowList(root, className)) {
                row.add(fieldName, initial.deepCopy());
            }
        }
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                if (entry().has("primaryKey")) {
                    throw new IllegalStateException(className + " already has a primary key: "
                            + entry().get("primaryKey").getAsString());
                }
                entry().addProperty("primaryKey", fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        addFieldEntry(fieldName, "list:" + elementType.getName());
        for (JsonObject row : RealmStore.rowList(root, className)) {
            row.add(fieldName, new JsonArray());
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema target) {
        addFieldEntry(fieldName, "object:" + target.className);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields().has(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        fields().remove(fieldName);
        for (JsonObject row : RealmStore.rowList(root, className)) {
            row.remove(fieldName);
        }
        if (entry().has("primaryKey") && entry().get("primaryKey").getAsString().equals(fieldName)) {
            entry().remove("primaryKey");
        }
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (!entry().has("primaryKey")) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        entry().remove("primaryKey");
        return this;
    }

    private JsonObject entry() {
        return RealmStore.schemaEntry(root, className);
    }

    private JsonObject fields() {
        return entry().getAsJsonObject("fields");
    }

    private void addFieldEntry(String fieldName, String type) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields().addProperty(fieldName, type);
    }

    // Rows get 0 or false for a new primitive field and no value (null) for any other.
    private static JsonElement defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return new JsonPrimitive(false);
        }
        if (type == double.class || type == float.class) {
            return new JsonPrimitive(0.0);
        }
        if (type.isPrimitive()) {
            return new JsonPrimitive(0);
        }
        return null;
    }
}
