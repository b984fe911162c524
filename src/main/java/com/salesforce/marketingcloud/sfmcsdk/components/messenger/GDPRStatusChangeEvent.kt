package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Abstract SYSTEM-category event carrying an integer ccFlag, with the producer chosen by each
 * subclass; toString appends ccFlag, producer, category and sticky.
 */
abstract class GDPRStatusChangeEvent(val ccFlag: Int, producer: Event.Producer) :
    SdkEvent(producer, Event.Category.SYSTEM, true) {

    override fun toString(): String {
        return super.toString() + " GDPRStatusChangeEvent(ccFlag=$ccFlag, producer=$producer, category=$category, sticky=$sticky)"
    }
}
