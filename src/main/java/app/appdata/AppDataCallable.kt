package app.appdata

import app.client.OtherBenefitsConfigModel
import app.common.UseCase
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class AppDataCallable(
    private val appRepository: AppSettingsSource
) : UseCase {

    override fun call(): Result<ArrayList<OtherBenefitsConfigModel>> {
        // Any Exception becomes a Result built from Header.create() instead of being thrown.
        return try {
            Result(appRepository.places)
        } catch (exception: Exception){
            Result(Header.create())
        }
    }
}
