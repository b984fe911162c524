/*
 * Runs a text-filtered station search against an OriginStationsSource and turns each failure into
 * a Result carrying a marker value instead of throwing. Callers set textFilter, then invoke call.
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
import stations.usecases.OriginStationsSource

class ArriveStationsSearch(private val arriveStrategy: OriginStationsSource) : UseCase<Result<ArrayList<StationModel>>> {

    /**
     * Read on every call; nullable, starts empty, and is passed unchanged to filterStations.
     */
    var textFilter: String? = ""

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val stations = arriveStrategy.filterStations(textFilter)
            Result(stations)
        }  catch (e: SessionException) {
            // SessionException, PaymentException and any exception not matched earlier all yield
            // the same Header result. Only validation and connection failures get their own
            // values.
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        }catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
