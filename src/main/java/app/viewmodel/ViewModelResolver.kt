package app.viewmodel

import adapter.AdapterContract
import app.premium.services.PremiumDateViewModel

/**
 * Adds view-type resolution for premium date view models to the adapter contract.
 */
interface ViewModelResolver : AdapterContract {

    /**
     * Resolves the view type for a view model.
     */
    fun resolve(viewModel: PremiumDateViewModel): Int

}
