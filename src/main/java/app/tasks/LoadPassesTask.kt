/*
 * Loads the theme model from the app settings source and, when one exists, fills its saved
 * promotion code from the journey repository's token before returning it. A null theme is returned
 * as is; any exception gives a Header.create() Result.
 */
package app.tasks

import app.journeys.repository.JourneyRepository
import usecase.UseCase
import app.client.YoungDiscountConfigModel
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class LoadPassesTask(
        private val appRepository: AppSettingsSource,
        private val passesRepository: JourneyRepository
) : UseCase<Result<YoungDiscountConfigModel>> {

    override fun call(): Result<YoungDiscountConfigModel> {
        return try {
            val journeyModel = appRepository.getTheme()

            if (journeyModel != null){
                journeyModel.promotionCodeSaved = passesRepository.getToken()
            }

            Result(journeyModel)

        } catch (e: Exception) {
            Result(Header.create())
        }
    }


}
