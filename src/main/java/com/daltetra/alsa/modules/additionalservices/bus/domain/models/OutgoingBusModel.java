/*
 * Bus model for the outgoing leg. It adds nothing to BusModel, and isOutgoing recognises it by
 * this type.
 */
package com.daltetra.alsa.modules.additionalservices.bus.domain.models;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class OutgoingBusModel extends BusModel {
    public OutgoingBusModel(IntegerUniqueKey uniqueKey) {
        super(uniqueKey);

    }
}
