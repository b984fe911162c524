/*
 * Bus model for the return leg. It adds nothing to BusModel, and isReturn recognises it by this
 * type.
 */
package com.daltetra.alsa.modules.additionalservices.bus.domain.models;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class ReturnBusModel extends BusModel {
    public ReturnBusModel(IntegerUniqueKey uniqueKey) {
        super(uniqueKey);
    }
}
