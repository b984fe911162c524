package app.provider2

import adapter.AdapterContract
import adapters.VisitableAdapter

/**
 * Passes the adapter contract straight to VisitableAdapter and adds nothing else.
 */
class ContentsViewModelFactory(
    typeViewModelFactory: AdapterContract
) : VisitableAdapter(typeViewModelFactory)
