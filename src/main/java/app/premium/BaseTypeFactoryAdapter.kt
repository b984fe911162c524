package app.premium

import adapter.AdapterContract
import adapters.VisitableAdapter

/**
 * Abstract only so it cannot be created directly; it passes the factory straight to VisitableAdapter.
 */
abstract class BaseTypeFactoryAdapter(
    typeViewModelFactory: AdapterContract
) : VisitableAdapter(typeViewModelFactory)
