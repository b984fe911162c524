package app.passes.factory

import android.view.View
import androidx.annotation.LayoutRes
import adapter.AdapterContract
import adapters.BaseViewHolder
import app.format.DateFormatter
import app.passes.listener.EditPassesListener
import app.tracking.AnalyticsTracker
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.passes.presentation.adapter.holders.EditPassesViewHolder
import pass.items.PassItem

/**
 * Factoría para el manejo de la vista rápida (custom) para las tarjetas relacionadas con los pases.
 *
 * @param editPassesListener Listener para los eventos.
 * @param uiDate Convertidor de fechas para pintar sobre el layout (holder).
 * @param analytics Servicio de analíticas.
 */
class EditPassesViewHolderFactory(private var editPassesListener: EditPassesListener,
                                  private var uiDate: DateFormatter,
                                  private var analytics: AnalyticsTracker) : AdapterContract {
    /**
     * Método para recuperar el layout id.
     *
     * @param viewModel Pases.
     * @return el id del layout.
     */
    @LayoutRes
    fun getLayoutId(viewModel: PassItem): Int {
        // Every item uses this one layout; viewModel is not read.
        return R.layout.card_holder_edit_passes
    }

    /**
     * Método para recuperar el holder.
     *
     * @param view layout para pintar la información sobre los campos.
     * @param type tipo del pase.
     * @return un holder de pases.
     */
    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> {
        // The type is ignored. Every holder gets the same listener, date formatter and tracker
        // instances.
        return EditPassesViewHolder(view, editPassesListener, uiDate, analytics)
    }
}
