/*
 * Use case returning the stored user token in a Result, or a Result holding a Header when any
 * exception is thrown.
 */
package app.usecase2

import usecase.UseCase
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class AppInfoLoader(
    private val appRepository: AppSettingsSource
) : UseCase<Result<String>> {

    override fun call(): Result<String> {
        return try {
            val userToken = appRepository.getUserToken()
            Result(userToken)
        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
