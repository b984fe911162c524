/*
 * Premium item row for outbound passengers. When disabled, it adds its model to the presenter's
 * outbound passengers and shows its questions; when enabled, it removes the model and hides them.
 */
package app.premium.form

import android.view.View
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter
import com.daltetra.alsa.modules.additionalservices.premium.presentation.adapters.holders.ItemPremiumViewHolder

class PremiumDeselectViewHolder(itemView: View, presenter: PremiumPresenter) : ItemPremiumViewHolder(itemView, presenter) {

    override fun onDisabled() {
        presenter.addOutboundPassenger(model)
        showQuestions()
    }

    override fun onEnabled() {
        presenter.removeOutboundPassenger(model)
        hideQuestions()
    }

}
