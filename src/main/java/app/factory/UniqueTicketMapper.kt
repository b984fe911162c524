/*
 * Builds the unique ticket configuration from a possibly null response, combining the enable flag,
 * check labels for the device language and modal texts from the top-level mapData function.
 */
package app.factory

import app.client.UniqueTicketConfigModel
import app.client.UniqueTicketLabels
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseLabelsUniqueTicket
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseUniqueTicketConfig
import java.util.Locale

class UniqueTicketMapper {

    // Mapeo de las etiquetas localizadas
    private fun mapLabels(labels: Map<String, ResponseLabelsUniqueTicket>?): UniqueTicketLabels {
        // Keys are es or en; a missing map or key leaves both labels null.
        val locale = if (Locale.getDefault().language == "es") "es" else "en"
        return UniqueTicketLabels(
            checkLabel = labels?.get(locale)?.checkLabel,
            checkText = labels?.get(locale)?.checkText
        )
    }

    // Función principal de mapeo
    fun mapUniqueTicketConfig(model: ResponseUniqueTicketConfig?): UniqueTicketConfigModel {
        return UniqueTicketConfigModel(
            enable = model?.enable,
            labels = mapLabels(model?.labels),
            modalData = mapData(model?.modalData)
        )
    }
}
