/*
 * Same flow as ArriveStationsSearch but uses a StationsProvider's searchStations. Callers set
 * textFilter, then call, and get either the station list or a Result wrapping a Header, ItemGroup
 * or Footer value, chosen by exception type.
 */
package app.storage.di

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import stations.usecases.StationsProvider

class DepartStationsSearch(private val departStrategy: StationsProvider) :
    UseCase<Result<ArrayList<StationModel>>> {

    /**
     * Defaults to an empty string; may be null and is forwarded without trimming or checks.
     */
    var textFilter: String? = ""

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val stations = departStrategy.searchStations(textFilter)
            Result(stations)
       } catch (e: SessionException) {
             Result(Header.create())
         } catch (e: PaymentException) {
             Result(Header.create())
        } catch (e: ValidationFailedException) {
           Result(ItemGroup.of(e.errors))

        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: Exception) {
            // The first matching catch wins, so the specific handlers above must stay before this
            // one to be reached.
            Result(Header.create())
        }
    }
}
