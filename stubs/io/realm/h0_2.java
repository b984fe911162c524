// Stands in for io.realm.RealmSchema (minified name h0_2): e = get, c = create.
package io.realm;

import com.google.gson.JsonObject;

public class h0_2 {

    private final JsonObject root;

    h0_2(JsonObject root) {
        this.root = root;
    }

    // null when no class of that name is stored
    public f0_2 e(String className) {
        return RealmStore.schemaEntry(root, className) == null ? null : new f0_2(root, className);
    }

    public f0_2 c(String className) {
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
        return new f0_2(root, className);
    }
}
