/*
 * Fetches booking payment details for a personal id and locator and wraps them in a Result. Both
 * values come from setPersonalIdAndLocator and fall back to empty strings when unset.
 */
package app.passes.jobs

import app.journeys.repository.JourneyRepository
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import cancellation.CancellationInfo
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

internal class GetPassDetailJob(private val passesRepository: JourneyRepository) : UseCase<Result<CancellationInfo>> {


    private var personalId: String? = null
    private var locator: String? = null

    fun setPersonalIdAndLocator(personalId: String?, locator: String?) {
        this.personalId = personalId
        this.locator = locator
    }

    override fun call(): Result<CancellationInfo> {

        return try {
            val cancellationInfoDomainModel = passesRepository.getBookingPayment(personalId.orEmpty(), locator.orEmpty())
            Result(cancellationInfoDomainModel)
        } catch (v: ValidationFailedException) {
            Result(ItemGroup.of(v.errors))
        } catch (a: ConnectionException) {
            Result(Footer.create())
        } catch (e: Exception) {
            // Anything else, including runtime errors from the repository, maps to
            // Header.create().
            Result(Header.create())
        }

    }
}
