/*
 * Flattens a unique-ticket request into a string map of five fixed keys, held in a TreeMap so the
 * keys come out in alphabetical order.
 */
package app.booking.params

import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import java.util.TreeMap

class UniqueTicketParamsMapper {
    fun toParams(requestUniqueTicketModel: RequestUniqueTicketModel): Map<String, String> {
        val params = TreeMap<String, String>()
        // A null field becomes an empty string, so all five keys are always present.
        params.put("personalId", requestUniqueTicketModel.personalId ?: "")
        params.put("documentType", requestUniqueTicketModel.documentType ?: "")
        params.put("passengerCount", requestUniqueTicketModel.passengerCount ?: "")
        params.put("securityCode", requestUniqueTicketModel.securityCode ?: "")
        params.put("outboundJourneyDate", requestUniqueTicketModel.outboundJourneyDate ?: "")
        return params
    }
}
