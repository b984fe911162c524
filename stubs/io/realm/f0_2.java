// Stands in for io.realm.RealmObjectSchema (minified name f0_2): a = addField, b = addRealmListField,
// c = addRealmObjectField, k = hasField, m = removeField, n = removePrimaryKey. Changes apply to the stored rows.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class f0_2 {

    private final JsonObject root;
    private final String className;

    f0_2(JsonObject root, String className) {
        this.root = root;
        this.className = className;
    }

    public f0_2 a(String fieldName, Class<?> fieldType, q_2... attributes) {
        addFieldEntry(fieldName, fieldType.getName());
        JsonElement initial = defaultValue(fieldType);
        if (initial != null) {
            for (JsonObject row : RealmStore.rowList(root, className)) {
                row.add(fieldName, initial.deepCopy());
            }
        }
        for (q_2 attribute : attributes) {
            if (attribute == q_2.PRIMARY_KEY) {
                if (entry().has("primaryKey")) {
                    throw new IllegalStateException(className + " already has a primary key: "
                            + entry().get("primaryKey").getAsString());
                }
                entry().addProperty("primaryKey", fieldName);
            }
        }
        return this;
    }

    public f0_2 b(String fieldName, Class<?> elementType) {
        addFieldEntry(fieldName, "list:" + elementType.getName());
        for (JsonObject row : RealmStore.rowList(root, className)) {
            row.add(fieldName, new JsonArray());
        }
        return this;
    }

    public f0_2 c(String fieldName, f0_2 target) {
        addFieldEntry(fieldName, "object:" + target.className);
        return this;
    }

    public boolean k(String fieldName) {
        return fields().has(fieldName);
    }

    public f0_2 m(String fieldName) {
        if (!k(fieldName)) {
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

    public f0_2 n() {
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
        if (k(fieldName)) {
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
