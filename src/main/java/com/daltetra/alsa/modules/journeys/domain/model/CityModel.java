/*
 * Immutable city value holding a numeric code, a name and a numeric country. The code is handed to
 * EntityModel as an IntegerUniqueKey and also kept here, so getCode returns the same number used
 * as the key.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class CityModel extends EntityModel<IntegerUniqueKey> {

    private final String name;
    private final int code;
    private final int country;

    public CityModel(int code, String name, int country) {
        super(new IntegerUniqueKey(code));
        this.code = code;
        this.name = name;
        this.country = country;
    }

    public int getCode() {
        return code;
    }

    public int getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }
}
