/*
 * Lists eco-km history entries as collapsible rows and keeps at most one row expanded, tracked by
 * expandedPosition, where -1 means none. A tap rebinds both the previously and the newly expanded
 * rows. HistoricalViewHolder.bind then shows or hides the detail container and swaps the arrow
 * icon from the flag it receives. Data arrives through addItems, which appends, or setItems, which
 * replaces, and both redraw the whole list.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter
import app.format.StringUtils
import app.loyalty.EcoKmsHistoryItem
import app.ui.binding.TextRowsBinding
import com.daltetra.alsa.R

class HistoricalAdapter(private val uiDate: DateFormatter) :
    RecyclerView.Adapter<HistoricalAdapter.HistoricalViewHolder>() {

    private var items = mutableListOf<EcoKmsHistoryItem>()
    private var expandedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoricalViewHolder {
        val binding = TextRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoricalViewHolder(binding, uiDate)
    }

    override fun onBindViewHolder(holder: HistoricalViewHolder, position: Int) {
        val item = items[position]
        val isExpanded = position == expandedPosition
        holder.bind(item, isExpanded)

        holder.itemView.setOnClickListener {
            val previousExpanded = expandedPosition
            // With row 2 expanded, tapping row 5 sets 5 and rebinds rows 2 and 5. Tapping row 5
            // again sets -1, collapsing it.
            expandedPosition = if (position == expandedPosition) -1 else position
            notifyItemChanged(previousExpanded)
            notifyItemChanged(expandedPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    fun addItems(newItems: List<EcoKmsHistoryItem>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Stores the caller's list itself rather than a copy. expandedPosition is left unchanged, so
     * the same index stays open for the new data.
     */
    fun setItems(newItems: MutableList<EcoKmsHistoryItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    class HistoricalViewHolder(
        private val binding: TextRowsBinding,
        private val uiDate: DateFormatter,
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: EcoKmsHistoryItem, isExpanded: Boolean) {
            binding.label1.text = uiDate.formatDateStringLong(item.date)
            binding.label4.text =
                binding.root.context.getString(R.string.booking_locator) + ":" + item.locator
            binding.label3.text = item.ecoKms

            // Each journey adds "origin - destination" and a newline, so two journeys give two
            // lines with a trailing newline. The whole text is then title-cased.
            binding.label5.text = StringUtils.toTitleCase(
                item.journeys.fold("") { acc, journey ->
                    acc + journey.originName + " - " + journey.destinationName + "\n"
                }
            )

            // Only the exact string "1" picks the singular word. Any other value, such as "2" or
            // "0", uses the plural.
            binding.label6.text = if (item.passengersNum == "1") {
                item.passengersNum + " " + binding.root.context.getString(R.string.passenger)
            } else {
                item.passengersNum + " " + binding.root.context.getString(R.string.passengers)
            }

            binding.container1.isVisible = isExpanded
            if (isExpanded) {
                binding.label2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_up, 0)
            } else {
                binding.label2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0)
            }
        }
    }
}
