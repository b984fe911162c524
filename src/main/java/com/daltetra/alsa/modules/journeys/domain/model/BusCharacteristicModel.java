package com.daltetra.alsa.modules.journeys.domain.model;

import java.io.Serializable;

/**
 * One characteristic of a bus (code and description). Two characteristics are equal when code and
 * description are, so a journey can drop repeated ones.
 */
public class BusCharacteristicModel implements Serializable {

    private final int code;
    private final String description;

    public BusCharacteristicModel(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusCharacteristicModel)) {
            return false;
        }
        BusCharacteristicModel other = (BusCharacteristicModel) o;
        return code == other.code
                && (description == null ? other.description == null : description.equals(other.description));
    }

    @Override
    public int hashCode() {
        return 31 * code + (description == null ? 0 : description.hashCode());
    }
}
