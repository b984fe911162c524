package app.premium.form

import android.view.View
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter
import com.daltetra.alsa.modules.additionalservices.premium.presentation.adapters.holders.ItemPremiumViewHolder

class PremiumSelectViewHolder(itemView: View, presenter: PremiumPresenter) : ItemPremiumViewHolder(itemView, presenter) {

    /**
     * Toggling off adds the item to the presenter's return passengers and shows its questions;
     * toggling on reverses both.
     */
    override fun onDisabled() {
        presenter.addReturnPassenger(model)
        showQuestions()
    }

    override fun onEnabled() {
        presenter.removeReturnPassenger(model)
        hideQuestions()
    }

}
