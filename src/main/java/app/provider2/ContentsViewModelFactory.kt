package app.provider2

import adapter.AdapterContract
import adapters.BaseAdapter2

/**
 * Passes the adapter contract straight to BaseAdapter2 and adds nothing else.
 */
class ContentsViewModelFactory(
    typeViewModelFactory: AdapterContract
) : BaseAdapter2(typeViewModelFactory)
