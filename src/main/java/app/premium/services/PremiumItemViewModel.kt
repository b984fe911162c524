/*
 * Base for premium item rows. It holds passenger, price and question data as read-only properties,
 * and gets its layout by passing itself to a PremiumItemType.
 */
package app.premium.services

import adapter.Visitable
import app.premium.PremiumItemType
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionAnswerModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel

abstract class PremiumItemViewModel(
    val passengerKey: IntegerUniqueKey?,
    val responsibleName: String?,
    val passengerType: Int?,
    val value: String?,
    val bulkNumber: Int?,
    val totalPrice: Double?,
    val direction: String,
    val questions: ArrayList<AdditionalServiceQuestionsModel>?,
    val questionAnswers: ArrayList<AdditionalServiceQuestionAnswerModel>?
) :
    Visitable<PremiumItemType> {

    /**
     * getLayout receives this instance typed as PremiumItemViewModel, so any choice between
     * subclasses has to be made at runtime inside it.
     */
    override fun accept(typeViewModelFactory: PremiumItemType): Int {
        return typeViewModelFactory.getLayout(this)
    }
}
