package com.daltetra.alsa.app.domain.models;

import com.daltetra.alsa.app.domain.models.uid.UniqueKey;

/**
 * A domain model with an identity: two entities are the same when their keys are.
 */
public abstract class EntityModel<K extends UniqueKey> extends AggregateModel {

    private final K uniqueKey;

    protected EntityModel(K uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public K getUniqueKey() {
        return uniqueKey;
    }
}
