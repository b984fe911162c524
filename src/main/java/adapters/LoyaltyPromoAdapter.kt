/*
 * Shows loyalty promotions, each with a pictogram, a description, observations and a promo code
 * that can be copied to the clipboard. updatePromos copies the given list into the adapter's own
 * list and redraws all rows. Copying changes the row's code text and icon. bind therefore restores
 * both each time a holder is reused, taking the text from the model and the icon from the one the
 * layout started with.
 */
package adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.StringUtils
import app.loyalty.LoyaltyPromosModel
import app.ui.binding.LoyaltyPromoBinding
import com.daltetra.alsa.R

class LoyaltyPromoAdapter : RecyclerView.Adapter<LoyaltyPromoAdapter.LoyaltyPromoViewHolder>() {

    private val promos = mutableListOf<LoyaltyPromosModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyPromoViewHolder {
        val binding = LoyaltyPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoyaltyPromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoyaltyPromoViewHolder, position: Int) {
        holder.bind(promos[position])
    }

    override fun getItemCount(): Int = promos.size

    fun updatePromos(loyaltyPromos: List<LoyaltyPromosModel>) {
        promos.clear()
        promos.addAll(loyaltyPromos)
        notifyDataSetChanged()
    }

    class LoyaltyPromoViewHolder(private val binding: LoyaltyPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout so that bind can put it back after a copy has
         * replaced it with the done icon.
         */
        private val copyIconDrawable = binding.copyIcon.drawable

        fun bind(promoModel: LoyaltyPromosModel) {
            // Only "picto_regalo" and "picto_dto" map to an icon. Any other value, including null,
            // clears the image so a recycled row shows none.
            when (promoModel.pictoPromo) {
                "picto_regalo" -> binding.pictoImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_picto_regalo))
                "picto_dto" -> binding.pictoImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_picto_dto))
                else -> binding.pictoImage.setImageDrawable(null)
            }
            binding.copyIcon.setImageDrawable(copyIconDrawable)
            binding.descriptionText.text = StringUtils.capitalizeFirst(promoModel.promotionDescription.orEmpty())
            binding.observationsText.text = StringUtils.capitalizeFirst(promoModel.observations.orEmpty())
            // Set on every bind because a copy overwrites this text with the copied message.
            binding.promoCodeText.text = promoModel.promotionalCode.orEmpty()

            binding.copyButton.setOnClickListener {
                val context = binding.root.context
                val code = promoModel.promotionalCode.orEmpty()
                copyToClipboard(context, code)
            }
        }

        /**
         * A null code arrives here as an empty string and is still placed on the clipboard. The
         * row then shows the copied message and the done icon until it is bound again.
         */
        private fun copyToClipboard(context: Context, promotionalCode: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("promotionalCode", promotionalCode)
            clipboard.setPrimaryClip(clip)
            binding.promoCodeText.text = context.getString(R.string.copied)

            binding.copyIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_done))
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_LONG).show()
        }
    }
}
