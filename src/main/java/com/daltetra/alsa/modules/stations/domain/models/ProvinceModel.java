/*
 * Holds an id and a name fixed at construction with no setters. The boxed Integer id may be null.
 */
package com.daltetra.alsa.modules.stations.domain.models;

/**
 * The province a station belongs to.
 */
public class ProvinceModel {

    private final Integer id;

    private final String name;

    public ProvinceModel(Integer id, String name) {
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
