/*
 * Wraps the places loaded from the settings source in a Result; if loading throws any Exception,
 * the error is swallowed and a Result built from Header.create() is returned instead.
 */
package app.appdata

import app.client.OtherBenefitsConfigModel
import usecase.UseCase
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class AppDataCallable(
    private val appRepository: AppSettingsSource
) : UseCase<Result<ArrayList<OtherBenefitsConfigModel>>> {

    override fun call(): Result<ArrayList<OtherBenefitsConfigModel>> {
        return try {
            Result(appRepository.getPlaces())
        } catch (exception: Exception){
            Result(Header.create())
        }
    }
}
