package app.premium

import app.view.adapters.AdapterContract

/**
 * Adds no behaviour to BaseTypeFactoryAdapter; only gives the footer its own type.
 */
class PremiumFooterFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : BaseTypeFactoryAdapter(typeViewModelFactory)
