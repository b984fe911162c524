/*
 * Shows loyalty plans, each as a card styled by its level with a nested list of benefits. Every
 * PlanViewHolder owns its own BenefitAdapter and vertical list, set up once when the holder is
 * created. bind then styles the card and submits the plan's benefits to that inner adapter.
 * setPlans copies the given list and redraws all cards.
 */
package adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyPlanModel
import app.loyalty.levelLabel
import app.loyalty.levelStyle
import app.ui.binding.RecyclerImageBinding

class PlansAdapter : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    private val plans = mutableListOf<LoyaltyPlanModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = RecyclerImageBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(plans[position])
    }

    override fun getItemCount(): Int = plans.size

    fun setPlans(items: List<LoyaltyPlanModel>) {
        plans.clear()
        plans.addAll(items)
        notifyDataSetChanged()
    }

    class PlanViewHolder(
        private val binding: RecyclerImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val benefitAdapter = BenefitAdapter()

        /**
         * Done once per holder rather than in bind, so the inner list keeps one adapter and layout
         * manager across rebinds.
         */
        init {
            with(binding.list) {
                layoutManager = LinearLayoutManager(context)
                adapter = benefitAdapter
                // Disable nested scrolling
                isNestedScrollingEnabled = false
            }
        }

        fun bind(plan: LoyaltyPlanModel) {
            val context = binding.root.context
            // Background colour, title colour and icon all come from the level's style. Each is
            // set on every bind, so a recycled card takes on its new level completely.
            val levelStyle = plan.level.levelStyle()

            // Apply level-specific styling
            with(binding) {
                
                container.setBackgroundColor(ContextCompat.getColor(context, levelStyle.backgroundColorRes))
                title.setTextColor(ContextCompat.getColor(context, levelStyle.titleColorRes))
                image.setImageResource(levelStyle.iconRes)

                // Display title, falling back to the level's label when blank
                title.text = plan.title.ifBlank { plan.level.levelLabel(context) }

                // Update benefits list
                benefitAdapter.submitList(plan.benefits)
            }
        }
    }
}
