/*
 * Converts API extras into ExtrasConfig entries, renaming type to code and keeping order; a null
 * input list yields an empty result.
 */
package app.factory

import app.client.ExtrasConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseExtra

class ExtraMapper {

    fun mapExtras(model: ArrayList<ResponseExtra>?): ArrayList<ExtrasConfig> {
        val responseExtraList = ArrayList<ExtrasConfig>()
        // orEmpty lets a null list run the loop zero times.
        model.orEmpty().map { extra ->
            responseExtraList.add(
                ExtrasConfig(
                    code = extra.type,
                    order = extra.order
                )
            )
        }
        return responseExtraList
    }
}
