package viewmodels

import adapter.Visitable
import app.provider2.ContentsAdapterFactory

/**
 * One content row of the news screen: its id, title, subtitle and the content opened on tap.
 */
class ContentsViewModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val content: String?
) : Visitable<ContentsAdapterFactory> {

    /**
     * Returns -1 when no factory is given.
     */
    override fun accept(typeViewModelFactory: ContentsAdapterFactory?): Int {
        return typeViewModelFactory?.getLayoutId(this) ?: -1
    }
}
