/*
 * Copies each property and value pair from the API config list into a new AlsaConfig list, keeping
 * the input order.
 */
package app.factory

import app.client.AlsaConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaConfig

class ConfigMapper {
    fun mapConfigs(model: ArrayList<ApiResponseAlsaConfig>): ArrayList<AlsaConfig> {
        val configList = ArrayList<AlsaConfig>()
        // map is used only for its side effect; the list it builds is discarded and configList
        // holds the result.
        model.map { alsaConfig ->
            configList.add(
                AlsaConfig(
                    property = alsaConfig.property,
                    value = alsaConfig.value
                )
            )
        }
        return configList
    }
}
