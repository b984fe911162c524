/*
 * Adds nothing of its own; the factory goes unchanged to BaseTypeFactoryAdapter.
 */
package app.premium

import adapter.AdapterContract

class PremiumHeaderFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : BaseTypeFactoryAdapter(typeViewModelFactory)
