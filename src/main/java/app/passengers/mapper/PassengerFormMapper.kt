/*
 * Flattens a FrecuencyPassengerRequest into form fields.
 */
package app.passengers.mapper

import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest

class PassengerFormMapper {
    /**
     * sortedMapOf orders the keys alphabetically (action, documentType, firstName, firstName2,
     * name, taxNumber). Null values become empty strings, so all six keys are always present.
     */
    fun toFormFields(model: FrecuencyPassengerRequest): Map<String, String> =
            sortedMapOf("action" to (model.action ?: ""),
                    "documentType" to (model.documentType ?: ""),
                    "name" to (model.name ?: ""),
                    "firstName" to (model.firstName ?: ""),
                    "firstName2" to (model.firstName2 ?: ""),
                    "taxNumber" to (model.taxNumber ?: ""))
}
