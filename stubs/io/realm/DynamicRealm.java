// Stands in for io.realm.DynamicRealm: the stored data as a migration sees it, by class name.
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(JsonObject root) {
        schema = new RealmSchema(root);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
