/*
 * Adapts a JourneyPackagesRemoteSource to the PackagesSource interface. It forwards the journey,
 * the direction and the change flag unchanged to fetchPackages and returns the resulting packages
 * model.
 */
package app.journeys.data

import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.error2.ServiceException
import app.journey2.PackagesSource
import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel
import journeys.packages.data.JourneyPackagesRemoteSource

class JourneyPackagesRepositoryImpl(private val apiJourneyPackagesDataStore: JourneyPackagesRemoteSource)
    : PackagesSource {

  @Throws(ConnectionException::class, ApiException::class, ServiceException::class)
  override fun getPackages(journey: String, direction: String, isChange: Boolean): PackagesModel {
    // If fetchPackages yields null, the non-null assertion throws a NullPointerException, which is
    // not among the declared exceptions.
    return apiJourneyPackagesDataStore.fetchPackages(journey, direction, isChange)!!
  }
}
