package app.provider

import app.contents.model.ContentLanguageModel
import app.contents.model.ContentsListModel
import app.contents.model.ContentsModel
import com.daltetra.alsa.modules.contents.data.model.ApiContentLanguageResponse
import com.daltetra.alsa.modules.contents.data.model.ApiContentsResponse
import java.util.Locale

/**
 * Maps the contents lists of the API. Each content comes in several languages, keyed by language
 * code: the device's language is taken, else the first one given.
 */
class ContentsMapper {

    fun map(responses: List<ApiContentsResponse>): ContentsModel =
        ContentsModel(responses.map { response ->
            ContentsListModel(
                response.id,
                response.contents?.mapNotNull { content -> pickLanguage(content.languages)?.let { map(it) } }
            )
        })

    private fun map(language: ApiContentLanguageResponse) =
        ContentLanguageModel(language.id, language.title, language.subtitle, language.url)

    private fun pickLanguage(languages: List<ApiContentLanguageResponse?>?): ApiContentLanguageResponse? {
        val given = languages?.filterNotNull().orEmpty()
        return given.firstOrNull { it.id == Locale.getDefault().language } ?: given.firstOrNull()
    }
}
