/*
 * Looks up the label the app settings source holds for a digital voucher type set beforehand and
 * returns it in a Result, or a Result built from Header.create() if the lookup throws.
 */
package app.tasks

import usecase.UseCase
import app.result.Result
import app.settings.AppSettingsSource
import jobevents.Header

class DigitalVoucherTypeTask(
        private val appRepository: AppSettingsSource
) : UseCase<Result<String>> {

    /**
     * Must be set through setDigitalVoucherType before call; reading it while unset throws, and
     * call turns that into the Header result.
     */
    private lateinit var digitalVoucherType: String

    // *************************** Callback ******************************************************* \\
    override fun call(): Result<String> {
        return try {
            val digitalVoucherTypeLabel = appRepository.getDigitalVoucherValue(digitalVoucherType)
            Result(digitalVoucherTypeLabel)

        } catch (e: Exception) {
            Result(Header.create())
        }
    }

    // ***************************** setters ****************************************************** \\
    fun setDigitalVoucherType(digitalVoucherType: String) {
        this.digitalVoucherType = digitalVoucherType
    }

}
