/*
 * Fetches fare packages for a journey and direction from the remote API and maps them into a
 * domain model.
 */
package journeys.packages.data

import app.apierror.ApiErrorMapper
import app.di.singletons.PackagesMapper
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel
import journeys.packages.request.PackagesRequestBuilder

class JourneyPackagesRemoteSource(
    apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: AlsaApiService,
    private val apiPackagesMapper : PackagesMapper
) : BaseNetService(apiErrorMapper) {

    /**
     * Both endpoints take the same request, built from journey and direction; isChange only
     * chooses the package-changes endpoint over the plain fares one.
     */
    fun fetchPackages(journey: String, direction: String, isChange: Boolean): PackagesModel? {

        val data = PackagesRequestBuilder().build(journey, direction)
        // Fetch packages and map the result
        val apiPackagesModel = execute(
            if (isChange) apiEndPoint.getFaresPackageChanges(data)
            else apiEndPoint.getFaresPackage(data)
        )
        // When execute yields null, the mapper is skipped and null is returned.
        return apiPackagesModel?.let { apiPackagesMapper.map(it) }
    }
}
