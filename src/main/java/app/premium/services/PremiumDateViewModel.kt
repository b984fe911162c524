/*
 * Groups premium items under a date and resolves its view type by passing itself to a
 * ViewModelResolver.
 */
package app.premium.services

import adapter.Visitable
import app.viewmodel.ViewModelResolver

abstract class PremiumDateViewModel(private val date: String?, val items: List<PremiumItemViewModel>?) : Visitable<ViewModelResolver> {

    override fun accept(typeViewModelFactory: ViewModelResolver): Int {
        return typeViewModelFactory.resolve(this)
    }

    /**
     * A null item list counts as having no bulk item and returns false.
     */
    fun containsBulk(): Boolean = items?.any { it is BulkServiceItem } ?: false
}
