package app.loyalty.tasks

import android.graphics.Color
import app.loyalty.LoyaltyCardModel
import app.loyalty.LoyaltyEcokmsLevelsModel
import app.loyalty.data.LoyaltyDataSource
import app.result.Result
import app.session.SessionRepository
import app.settings.AppSettingsSource
import usecase.UseCase
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum
import jobevents.Header

/**
 * Uscase para recuperar los modelos del data source de loyalty.
 */
class LoyaltyProfileCallable(private val loyaltyRepository: LoyaltyDataSource,
                             private val userRepository: SessionRepository,
                             private val appRepository: AppSettingsSource) : UseCase<Result<LoyaltyCardModel>> {
    /**
     * Returns the first level whose jalravikLevel matches the user's level value, or null. A null
     * level still produces a card.
     */
    private fun findLevel(loyaltyEcokmsLevels: List<LoyaltyEcokmsLevelsModel>,
                          jalravikLevel: UserLevelEnum): LoyaltyEcokmsLevelsModel? {
        return loyaltyEcokmsLevels.find {
            it.jalravikLevel == jalravikLevel.level
        }
    }

    /**
     * Método para ejecutar la llamada.
     *
     * @return Result con la información o una cabecera vacía.
     */
    override fun call(): Result<LoyaltyCardModel> {
        // A failure in any of these steps, including the colour parse, aborts the whole card.
        return try {
            val levels = loyaltyRepository.getLevels()
            val user = userRepository.getUser()
            val jalravikLevel = user.jalravikLevel
            val ecokmsLevel = findLevel(levels, jalravikLevel)
            val appName = appRepository.getAppName()
            // A null colour gives 0. A colour string that Color.parseColor rejects throws and
            // falls into the catch.
            val card = LoyaltyCardModel(
                user.name, 
                PriceModel(user.cashPoints), 
                user.jalravikLevelColor?.let { Color.parseColor(it) } ?: 0,
                user.jalravikLevelName,
                user.jalravikLevel, 
                user.jalravikEcoKms, 
                ecokmsLevel, 
                appName.orEmpty())
            Result(card)
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
