package app.passes.factory

import android.view.View
import androidx.annotation.LayoutRes
import adapter.AdapterContract
import adapters.BaseViewHolder
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter
import com.daltetra.alsa.modules.passes.presentation.adapter.holders.PassViewHolder
import pass.items.PassDetailItem

/**
 * Factory of the pass cards on the home screen: every pass uses the pass card layout, and each
 * holder forwards its clicks to the booking presenter.
 */
class StationViewTypeFactory(private val presenter: BookingPresenter) : AdapterContract {

    @LayoutRes
    fun getViewType(item: PassDetailItem): Int = PassViewHolder.layoutId

    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        PassViewHolder(view, presenter)
}
