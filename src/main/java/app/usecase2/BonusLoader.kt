/*
 * Fetches bonuses for an origin, destination and departure date from the bonus source and wraps
 * the outcome in a Result. call reads the fields set by setSearchParams, so unset params mean
 * codes 0 and an empty date. A null pointer gives an empty Result, session and payment errors a
 * Header, validation errors an ItemGroup of their errors, connection errors a Footer; other
 * exceptions reach the caller.
 */
package app.usecase2

import usecase.UseCase
import app.journey2.BonusesSource
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class BonusLoader(
    private val bonusRepository: BonusesSource
) : UseCase<Result<ArrayList<BonusModel>>> {

    private var originCode: Int = 0

    private var destinationCode: Int = 0

    private var departureDate: String = ""

    /**
     * All three values persist across calls until set again, so one instance can repeat a search.
     */
    fun setSearchParams(
        originCode: Int,
        destinationCode: Int,
        departureDate: String
    ) {
        this.originCode = originCode
        this.destinationCode = destinationCode
        this.departureDate = departureDate
    }

    override fun call(): Result<ArrayList<BonusModel>> {
        return try {
            Result(
                bonusRepository.getBonuses(
                    originCode = originCode,
                    destinationCode = destinationCode,
                    departureDate = departureDate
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
