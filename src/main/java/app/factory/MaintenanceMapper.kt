/*
 * Converts a possibly null maintenance response into a MaintenanceConfig made of localized text
 * and button settings. mapMaintenanceConfig hands the locales and button parts to two private
 * helpers, and both accept null input by producing a model with null fields, so a result object is
 * always returned.
 */
package app.factory

import app.client.MaintenanceButtonConfig
import app.client.MaintenanceConfig
import app.client.MaintenanceLocalesModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseButton
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseLocales
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseMaintenanceConfig
import java.util.Locale

class MaintenanceMapper {

    // Mapeo del botón
    private fun mapButton(button: ResponseButton?): MaintenanceButtonConfig {
        return MaintenanceButtonConfig(
            visible = button?.visible,
            redirectUrl = button?.redirectUrl?.android
        )
    }

    // Mapeo de las localizaciones
    private fun mapLocales(locales: ResponseLocales?): MaintenanceLocalesModel {
        // Only a Spanish device language picks the es entry; any other falls back to en, and only
        // the android variant of either is read.
        val selectedLocale = if (Locale.getDefault().language == "es") {
            locales?.es?.android
        } else {
            locales?.en?.android
        }

        return MaintenanceLocalesModel(
            content = selectedLocale?.content,
            buttonText = selectedLocale?.buttonText
        )
    }

    // Mapeo principal de la configuración
    fun mapMaintenanceConfig(model: ResponseMaintenanceConfig?): MaintenanceConfig {
        return MaintenanceConfig(
            locales = mapLocales(model?.locales),
            button = mapButton(model?.button)
        )
    }
}
