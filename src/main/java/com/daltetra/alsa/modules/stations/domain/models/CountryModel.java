/*
 * An immutable pair set once in the constructor. The id is a boxed Integer, so it may be null.
 */
package com.daltetra.alsa.modules.stations.domain.models;

/**
 * The country a station belongs to.
 */
public class CountryModel {

    private final Integer id;

    private final String name;

    public CountryModel(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
