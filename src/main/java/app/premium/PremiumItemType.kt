/*
 * Adds to AdapterContract a way to pick a layout resource from a view model.
 */
package app.premium

import app.premium.services.PremiumItemViewModel
import adapter.AdapterContract

interface PremiumItemType : AdapterContract {
    fun getLayout(viewModel: PremiumItemViewModel): Int
}
