package app.loyalty.tasks

import app.loyalty.EcoKmsHistory
import app.loyalty.data.LoyaltyDataSource
import app.result.Result
import usecase.UseCase
import jobevents.Header

/**
 * Use case para recuperar el histórico de ecokms entre dos registros.
 */
class LoyaltyRangeCallable(private val loyaltyRepository: LoyaltyDataSource) : UseCase<Result<EcoKmsHistory>> {

    /**
     * Both bounds stay "0" until setRange is called, and call reads whatever was last set.
     */
    private var fromRecord = "0"
    private var toRecord = "0"

    fun setRange(fromRecord: String, toRecord: String) {
        this.fromRecord = fromRecord
        this.toRecord = toRecord
    }

    /**
     * Método para ejecutar la llamada.
     *
     * @return Result con la info o una cabecera vacía.
     */
    override fun call(): Result<EcoKmsHistory> {
        // Exceptions from getHistory become a Header.create() Result.
        return try {
            val history = loyaltyRepository.getHistory(fromRecord, toRecord)
            Result(history)
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
