/*
 * Loads journey packages for a journey, direction and change flag from the packages source,
 * wrapping the outcome in a Result. call reads the fields set by setSearchParams, so unset params
 * mean empty strings and false. A null pointer gives an empty Result, session and payment errors a
 * Header, validation errors an ItemGroup of their errors, connection errors a Footer; other
 * exceptions reach the caller.
 */
package app.usecase2

import usecase.UseCase
import app.journey2.PackagesSource
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PackagesLoader(
    private val journeyPackagesRepository: PackagesSource
) : UseCase<Result<PackagesModel>> {

    private var journey: String = ""

    private var direction: String = ""

    private var isChange: Boolean = false

    /**
     * The values stay until set again, so repeated calls reuse them.
     */
    fun setSearchParams(
        journey: String,
        direction: String,
        isChange: Boolean
    ) {
        this.journey = journey
        this.direction = direction
        this.isChange = isChange
    }

    override fun call(): Result<PackagesModel> {
        return try {
            Result(
                journeyPackagesRepository.getPackages(
                    journey,
                    direction,
                    isChange
                )
            )
        } catch (e: NullPointerException) {
            Result()
        } catch (e: SessionException) {
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }

}
