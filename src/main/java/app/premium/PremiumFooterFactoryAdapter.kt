/*
 * Adds no behaviour; it hands the factory straight to BaseTypeFactoryAdapter.
 */
package app.premium

import adapter.AdapterContract

class PremiumFooterFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : BaseTypeFactoryAdapter(typeViewModelFactory)
