package app.loyalty.tasks

import app.loyalty.LoyaltyBenefitsConfigModel
import app.result.Result
import app.settings.AppSettingsSource
import usecase.UseCase
import jobevents.Header

/**
 * Use case para recuperar la configuración del repositorio de la app.
 */
class AppRepositoryCallable(private val appRepository: AppSettingsSource) : UseCase<Result<LoyaltyBenefitsConfigModel>> {
    /**
     * Método para ejecutar la llamada.
     *
     * @return Result con la configuración o una cabecera vacía.
     */
    override fun call(): Result<LoyaltyBenefitsConfigModel> {
        // Any exception becomes a Result built from Header.create(), so callers check the Result
        // instead of catching.
        return try {
            val config = appRepository.getCurrencyConfig()
            Result(config)
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
