/*
 * Returns item_premium for any view model and keeps the presenter public for subclasses' view
 * holders.
 */
package app.premium

import app.premium.services.PremiumItemViewModel
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter

abstract class PremiumPresenterAdapter(
    val presenter: PremiumPresenter
) : PremiumItemType {

    override fun getLayout(viewModel: PremiumItemViewModel): Int =
        R.layout.item_premium
}
