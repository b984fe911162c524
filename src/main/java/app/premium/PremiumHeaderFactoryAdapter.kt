package app.premium

import app.view.adapters.AdapterContract

/**
 * Adds no behaviour to BaseTypeFactoryAdapter; only gives the header its own type.
 */
class PremiumHeaderFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : BaseTypeFactoryAdapter(typeViewModelFactory)
