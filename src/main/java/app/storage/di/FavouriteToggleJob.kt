/*
 * Asks StationAvailability whether adding or removing a station from favourites is allowed,
 * choosing the action from the station's current flag. setStation must be called before call. The
 * Result carries the answer, the action and the same StationElement.
 */
package app.storage.di

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import app.search.StationAvailability
import visitor.elements.StationElement
import stations.results.FavouriteToggleResult

class FavouriteToggleJob(
    private val repository: StationAvailability
) :
    UseCase<Result<FavouriteToggleResult>> {

    /**
     * Because this is lateinit, calling call before setStation throws
     * UninitializedPropertyAccessException, which the generic catch turns into a Header result.
     */
    private lateinit var station : StationElement

    fun setStation(station: StationElement) {
        this.station = station
    }

    /**
     * The repository receives the one-letter type code, not the enum name.
     */
    enum class FavouriteAction(val type: String) { INSERT("I"), DELETE("D") }

    override fun call(): Result<FavouriteToggleResult> {
        return try {
            // Example: isFavourite true gives DELETE and sends "D"; false gives INSERT and sends
            // "I". The flag itself is not changed here.
            val action = when (station.station.isFavourite) {
                true -> FavouriteAction.DELETE
                false -> FavouriteAction.INSERT
            }

            val success = repository.isActionAvailable(
                station.station.id.toString(),
                action.type
            )

            Result(FavouriteToggleResult(success, action, station))
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
