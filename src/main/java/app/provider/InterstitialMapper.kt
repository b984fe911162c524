package app.provider

import app.contents.model.InstertitialModel
import com.daltetra.alsa.modules.contents.data.model.ApiInstertitialResponse
import java.util.Locale

/**
 * Maps the interstitials of the API. Each has one URL per language code: the device's language is
 * taken, else the first one given.
 */
class InterstitialMapper {

    fun map(responses: List<ApiInstertitialResponse>): List<InstertitialModel> =
        responses.map { response ->
            val languages = response.languages?.filterNotNull().orEmpty()
            val language = languages.firstOrNull { it.id == Locale.getDefault().language } ?: languages.firstOrNull()
            InstertitialModel(response.id, response.datetimeIni, response.datetimeEnd, response.showOnce, language?.url)
        }
}
