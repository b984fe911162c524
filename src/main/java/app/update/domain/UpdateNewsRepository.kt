package app.update.domain

import com.daltetra.alsa.modules.update.domain.model.UpdateNews

/**
 * Source of the news of the app versions newer than the installed one.
 */
interface UpdateNewsRepository {

    fun getUpdateNews(): UpdateNews
}
