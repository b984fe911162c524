/*
 * Domain journey leg with origin code, destination code and direction. It is Serializable and all
 * three fields are Strings, so it can travel through Java serialization.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import java.io.Serializable;

public class AdditionalServiceJourneyLegsModel implements Serializable {

    public String originCode;
    public String destinationCode;
    /**
     * AdditionalServiceModel.getJourneyLegsForDirection calls equals on this field, so it must be
     * non-null for those lookups.
     */
    public String direction;

    public AdditionalServiceJourneyLegsModel(String originCode, String destinationCode, String direction) {
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        this.direction = direction;
    }
}
