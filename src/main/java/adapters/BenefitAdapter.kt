/*
 * Renders loyalty benefits as rows with a title, an optional subtitle and an icon. Callers hand
 * over whole lists through submitList, and DiffUtil works out which rows changed.
 * BenefitViewHolder.bind resolves the icon by drawable name and fades out disabled benefits.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyBenefitUiModel
import app.ui.binding.ImageTextScreenBinding
import com.daltetra.alsa.R

class BenefitAdapter : ListAdapter<LoyaltyBenefitUiModel, BenefitAdapter.BenefitViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are matched by id, so a benefit that keeps its id but changes fields is rebound in
         * place rather than removed and re-inserted. Contents are compared with equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LoyaltyBenefitUiModel>() {
            override fun areItemsTheSame(
                oldItem: LoyaltyBenefitUiModel,
                newItem: LoyaltyBenefitUiModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: LoyaltyBenefitUiModel,
                newItem: LoyaltyBenefitUiModel
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ImageTextScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class BenefitViewHolder(private val binding: ImageTextScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: LoyaltyBenefitUiModel) {
            val context = binding.root.context
            binding.title.text = benefit.title

            // Both branches set visibility because holders are recycled. A null or empty
            // description hides the subtitle, so no text from an earlier row shows.
            if (!benefit.description.isNullOrEmpty()) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = benefit.description
            } else {
                binding.subtitle.visibility = View.GONE
            }

            // Resolve icon
            val resId = benefit.icon
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // The icon string is treated as a drawable resource name in the app's own
                    // package. getIdentifier returns 0 when no such drawable exists, so a null,
                    // blank or unknown name all end on the placeholder.
                    val resID = context.resources.getIdentifier(it, "drawable", context.packageName)
                    if (resID != 0) resID else R.drawable.bg_image_placeholder
                } ?: R.drawable.bg_image_placeholder
            binding.icon.setImageResource(resId)

            // Enabled / disabled styling
            if (benefit.enabled) {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.premium_gold))
                binding.root.alpha = 1f
            } else {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
                binding.root.alpha = 0.6f
            }
        }
    }
}
