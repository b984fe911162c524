/*
 * Callbacks the presenter uses to drive the edit screen: valid or error marks for document, name
 * and surname, the save action's state, showing a passenger and closing.
 */
package com.daltetra.alsa.modules.obreNix.presentation.editPassenger

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

@Keep
interface EditFrequentPassengerView : BaseView {

    fun enableSaveButton()

    fun disableSaveButton()

    fun showDocumentValid()

    fun showNameValid()

    fun showNameError()

    fun showSurnameValid()

    fun showSurnameError()

    fun showPassenger(passengerModel: PassengerModel)

    fun closeView()

    fun showDocumentError()
}
