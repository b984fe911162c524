package app.loyalty.tasks

import app.loyalty.LoyaltyPromosModel
import app.loyalty.data.LoyaltyDataSource
import app.result.Result
import usecase.UseCase
import jobevents.Header

/**
 * Use case para recuperar las promociones de loyalty.
 */
class LoyaltyLevelsCallable(private val loyaltyRepository: LoyaltyDataSource) : UseCase<Result<List<LoyaltyPromosModel>>> {
    /**
     * Método para ejecutar la llamada.
     *
     * @return Result con la info o una cabecera vacía.
     */
    override fun call(): Result<List<LoyaltyPromosModel>> {
        // Returns the getPromos list. Any exception becomes a Result from Header.create() instead.
        return try {
            val list = loyaltyRepository.getPromos()
            Result(list)
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
