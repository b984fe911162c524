/*
 * Defines the screen the registration presenter drives: valid/invalid callbacks for each field,
 * form-wide submit state, texts and dialling codes loaded by jobs, prefilled values rejected by
 * validation, and field tracking.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik

import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface JalraVikRegisterView : BaseView {
    fun showRegistrationSuccessView()
    fun showPasswordInvalid()
    fun showEmailValid()
    fun showDocumentValid()
    fun showLoyaltyTerms(registerLoyalty : String)
    fun showNameValid()
    fun showPhoneValid()
    fun showNameInvalid()
    fun showBirthdayValid()
    fun showSurnameInvalid()
    fun showSurnameValid()
    fun showPrefilledEmailInvalid(email: String)
    fun showFormValid()
    fun showDiallingCodes(codeList: java.util.ArrayList<String>)
    fun showPrefilledSurnameInvalid(surname: String)
    /**
     * The presenter passes "OK" or "KO" as fieldStatus from its password check, with an empty
     * fieldError.
     */
    fun trackFieldStatus(fieldName: String, fieldStatus: String, fieldError: String)
    fun showDocumentInvalid()
    fun showBirthdayInvalid()
    fun showEmailInvalid()
    fun showPromotionText(promotionText: String)
    fun showPasswordValid()
    fun showFormInvalid()
    fun showPasswordError()
    fun showPhoneInvalid()
    fun showPrefilledNameInvalid(name: String)
}
