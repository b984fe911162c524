/*
 * Builds a TermsTextModel from the stored session id and device id and wraps it in a Result; a
 * PaymentException from either read yields Result(Header.create()) instead.
 */
package app.calls

import app.net.exception.PaymentException
import app.result.Result
import app.settings.AppSettingsSource
import usecase.UseCase
import jobevents.Header
import shared.models.TermsTextModel

class GetAppInfoCall(private val appRepository: AppSettingsSource) : UseCase<Result<TermsTextModel>> {

    override fun call(): Result<TermsTextModel> {
        return try {
            Result(TermsTextModel(appRepository.getSessionId(), appRepository.getDeviceId()))
        } catch (exception: PaymentException) {
            Result(Header.create())
        }
    }
}
