/*
 * Builds a PremiumSelectViewHolder for every view whatever its type, passing the inherited
 * presenter; the layout stays the shared item_premium from the base.
 */
package app.premium

import android.view.View
import app.premium.form.PremiumSelectViewHolder
import adapters.BaseViewHolder
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter

class PremiumHeaderPresenterAdapter(
    presenter: PremiumPresenter
) : PremiumPresenterAdapter(presenter) {

    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        PremiumSelectViewHolder(view, presenter)
}
