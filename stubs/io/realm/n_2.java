// Stands in for io.realm.DynamicRealm (minified name n_2): the stored data as a migration sees it, by class name.
package io.realm;

import com.google.gson.JsonObject;

public class n_2 {

    private final h0_2 schema;

    n_2(JsonObject root) {
        schema = new h0_2(root);
    }

    // getSchema
    public h0_2 H() {
        return schema;
    }
}
