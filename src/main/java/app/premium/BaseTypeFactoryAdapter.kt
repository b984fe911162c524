package app.premium

import adapter.AdapterContract
import adapters.BaseAdapter2

/**
 * Abstract only so it cannot be created directly; it passes the factory straight to BaseAdapter2.
 */
abstract class BaseTypeFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : BaseAdapter2(typeViewModelFactory)
