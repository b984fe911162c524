/*
 * Gives the adapter a contents view holder wired to the listener, plus the layout resource used
 * for contents items.
 */
package app.provider2

import android.view.View
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.contents.presentation.adapters.holder.ContentsViewHolder
import viewmodels.ContentsViewModel
import adapter.AdapterContract
import adapters.BaseViewHolder

class ContentsAdapterFactory(
    private var contentsListener: ContentsListener
) : AdapterContract {

    /**
     * viewType is ignored, so every view type gets the same holder kind.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> {
        return ContentsViewHolder<ContentsViewModel>(view, contentsListener)
    }

    /**
     * Returns the same layout whatever view model is passed.
     */
    fun getLayoutId(viewModel: ContentsViewModel): Int {
        return R.layout.holder_contents
    }

}
