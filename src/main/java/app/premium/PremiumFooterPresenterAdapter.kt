/*
 * Builds a PremiumDeselectViewHolder for every view, ignoring the type argument, and passes it the
 * inherited presenter; the layout comes from the base class.
 */
package app.premium

import android.view.View
import app.premium.form.PremiumDeselectViewHolder
import adapters.BaseViewHolder
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter

class PremiumFooterPresenterAdapter(
    presenter: PremiumPresenter
) : PremiumPresenterAdapter(presenter) {

    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        PremiumDeselectViewHolder(view, presenter)
}
