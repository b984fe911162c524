// Stands in for io.realm.RealmSchema: the stored classes, by name.
package io.realm;

import com.google.gson.JsonObject;

public class RealmSchema {

    private final JsonObject root;

    RealmSchema(JsonObject root) {
        this.root = root;
    }

    // null when no class of that name is stored
    public RealmObjectSchema get(String className) {
        return RealmStore.schemaEntry(root, className) == null ? null : new RealmObjectSchema(root, className);
    }

    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("A non-empty class name must be provided");
        }
        if (RealmStore.schemaEntry(root, className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        JsonObject entry = new JsonObject();
        entry.add("fields", new JsonObject());
        root.getAsJsonObject("schema").add(className, entry);
        RealmStore.table(root, className);
        return new RealmObjectSchema(root, className);
    }
}
