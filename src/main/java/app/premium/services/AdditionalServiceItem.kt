/*
 * Marks a premium item as an additional service rather than a bulk one. It adds no members and
 * forwards all nine arguments to PremiumItemViewModel.
 */
package app.premium.services

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionAnswerModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel

/**
 * bulkNumber and totalPrice are non-null here, although the base class accepts null for both.
 */
class AdditionalServiceItem(
    passengerKey: IntegerUniqueKey?,
    responsibleName: String?,
    passengerType: Int?,
    value: String?,
    bulkNumber: Int,
    totalPrice: Double,
    direction: String,
    questions: ArrayList<AdditionalServiceQuestionsModel>?,
    questionAnswers: ArrayList<AdditionalServiceQuestionAnswerModel>?
) : PremiumItemViewModel(passengerKey, responsibleName, passengerType, value, bulkNumber, totalPrice, direction, questions, questionAnswers)
