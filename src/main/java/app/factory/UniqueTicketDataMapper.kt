/*
 * Picks the language-specific entry of the unique ticket modal text map and copies its labels into
 * a UniqueTicketDataModel. mapData is the public entry point and simply forwards to
 * mapDataForLocale.
 */
package app.factory

import app.client.UniqueTicketDataModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseDataUniqueTicket
import java.util.Locale

// Función principal de mapeo
fun mapData(modalData: Map<String, ResponseDataUniqueTicket>?): UniqueTicketDataModel {
    return mapDataForLocale(modalData)
}

// Función que mapea los datos de un modal según el idioma
private fun mapDataForLocale(modalData: Map<String, ResponseDataUniqueTicket>?): UniqueTicketDataModel {
    //Obtener idioma del dispositivo, por defecto es inglés
    val locale = if (Locale.getDefault().language ==  "es") "es" else "en"
    // The map is read under the es key on a Spanish device and under en on any other; if the map
    // is null or lacks that key, every field of the result is null.
    return UniqueTicketDataModel(
        title = modalData?.get(locale)?.title,
        documentTypeLabel = modalData?.get(locale)?.documentTypeLabel,
        documentTypePlaceholder = modalData?.get(locale)?.documentTypePlaceholder,
        documentNumberLabel = modalData?.get(locale)?.documentNumberLabel,
        securityCodeLabel = modalData?.get(locale)?.securityCodeLabel,
        securityCodePlaceholder = modalData?.get(locale)?.securityCodePlaceholder,
        validateButton = modalData?.get(locale)?.validateButton,
        noTicketText = modalData?.get(locale)?.noTicketText,
        getItHere = modalData?.get(locale)?.getItHere
    )
}
