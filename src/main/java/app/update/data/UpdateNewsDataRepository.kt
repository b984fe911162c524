/*
 * Fetches the published app versions from the content API through execute of BaseNetService, using
 * the given error mapper. For every version whose Android build number is above the installed
 * version code, it takes that version's news and flattens them into one list of title and
 * description items.
 */
package app.update.data

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.apierror.ApiErrorMapper
import app.update.domain.UpdateNewsRepository
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.app.data.api.ContentApi
import com.daltetra.alsa.modules.update.domain.model.UpdateNews
import com.daltetra.alsa.modules.update.domain.model.UpdateNewsItem

/**
 * Reads the published versions and keeps the news of those newer than the installed build.
 */
class UpdateNewsDataRepository(
    apiErrorMapper: ApiErrorMapper,
    private val contentApi: ContentApi,
    private val packageInfo: PackageInfo
) : BaseNetService(apiErrorMapper), UpdateNewsRepository {

    override fun getUpdateNews(): UpdateNews {
        // The comparison is strict, so a version equal to the installed build adds nothing. A null
        // version list or a null news list counts as empty. The news keep the order in which the
        // versions arrive.
        val installedBuild = PackageInfoCompat.getLongVersionCode(packageInfo)
        val items = execute(contentApi.getVersions()).versions.orEmpty()
            .filter { it.idBuildAndroid > installedBuild }
            .flatMap { version -> version.news.orEmpty() }
            .map { news -> UpdateNewsItem(news.title, news.description) }
        return UpdateNews(items)
    }
}
