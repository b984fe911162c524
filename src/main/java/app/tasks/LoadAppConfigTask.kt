/*
 * Fetches the navigation configuration from the app settings source and returns it in a Result, or
 * a Result built from Header.create() when the call throws.
 */
package app.tasks

import usecase.UseCase
import app.client.UniqueTicketConfigModel
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class LoadAppConfigTask(
        private val appRepository: AppSettingsSource
) : UseCase<Result<UniqueTicketConfigModel>> {

    override fun call(): Result<UniqueTicketConfigModel> {
        return try {
            val uniqueTicketConfigModel = appRepository.getNavigationConfig()
            Result(uniqueTicketConfigModel)

        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
