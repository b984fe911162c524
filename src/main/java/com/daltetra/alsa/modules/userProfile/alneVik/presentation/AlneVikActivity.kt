/*
 * Drives a loyalty screen that shows a pager of benefit plans per level, a card with the user's
 * level, colour and ecokm progress, a horizontal promo list and a short history preview. It
 * implements AlneVikView: the presenter calls the show methods, and each one fills its part of the
 * shared binding and the lazily built adapters. onCreate must inflate the binding before anything
 * touches it. It then passes the activity to the presenter through updateModel and afterwards
 * wires the lists, pager, toolbar and scroll link. Benefit plans are built here from raw config by
 * matching each level to a plan entry and joining its benefits with a catalog.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation

import adapters.HistoricalAdapter
import adapters.LoyaltyPromoAdapter
import adapters.PlansAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum
import app.ui.binding.DetailBinding
import app.format.DateFormatter
import app.format.StringUtils
import javax.inject.Inject
import app.loyalty.EcoKmsHistory
import app.loyalty.EcoKmsHistoryItem
import app.loyalty.LoyaltyBenefitUiModel
import app.loyalty.LoyaltyBenefitsConfigModel
import app.loyalty.LoyaltyCardModel
import app.loyalty.PlanDomainModel
import app.loyalty.LoyaltyPlanModel
import app.loyalty.LoyaltyPromosModel
import app.loyalty.levelAliases
import app.loyalty.levelLabel
import app.presentation.toolbar.AppToolbar3

class AlneVikActivity : BaseActivity2(), AlneVikView {

    /**
     * Injected before onCreate uses it; providePresenter hands the same instance to the base
     * activity.
     */
    @Inject
    lateinit var presenter: AlneVikPresenter

    /**
     * Set only in inflateBinding; any show method reached before that would throw, because reading
     * an unset lateinit property throws.
     */
    private lateinit var binding: DetailBinding
    /**
     * Must already hold a value when setupToolbar runs inside onCreate, or the lateinit read
     * throws.
     */
    lateinit var toolbar: AppToolbar3
    lateinit var uiDate: DateFormatter

    private val benefitsAdapter by lazy { PlansAdapter() }
    private val promosAdapter by lazy { LoyaltyPromoAdapter() }
    /**
     * Lazy, so uiDate is read at the first access of historyAdapter, which is setupHistoryList
     * during initViews; uiDate must be set by then.
     */
    private val historyAdapter by lazy { HistoricalAdapter(uiDate) }
    override fun providePresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        // Called before initViews, so the adapters are created by whichever comes first, a
        // presenter callback or the setup methods; lazy keeps it one instance either way.
        presenter.updateModel(this)
        initViews()
    }

    override fun showLoyaltyPromos(loyaltyPromos: List<LoyaltyPromosModel>) {
        // An empty list hides the section and leaves the adapter's previous items untouched.
        binding.cardThree.viewLoyaltyDiscounts.visibility = if (loyaltyPromos.isNotEmpty()) View.VISIBLE else View.GONE
        if (loyaltyPromos.isNotEmpty()) {
            promosAdapter.updatePromos(loyaltyPromos)
        }
    }

    private fun setupPromosList() {
        binding.cardThree.promosList.apply {
            adapter = promosAdapter
            layoutManager = LinearLayoutManager(this@AlneVikActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupScrollButton() {
        // The title acts as a link that scrolls the page down to the history card.
        binding.titleText.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, binding.cardFour.root.top)
        }
    }

    /**
     * Shows at most three entries. For example, 5 items give the first 3 plus a visible,
     * underlined view-all link that opens the full history, while 3 items show all 3 and hide the
     * link. A zero total or an empty list hides the history section and the title, which also
     * removes the scroll link.
     */
    override fun showHistorical(loyaltyHistoricalModel: EcoKmsHistory) {
        val items = loyaltyHistoricalModel.history as MutableList<EcoKmsHistoryItem>
        if (loyaltyHistoricalModel.totalElements > 0 && items.isNotEmpty()) {
            binding.cardFour.historySection.visibility = View.VISIBLE
            if (items.size > 3) {
                // Aplica el subrayado al texto
                binding.cardFour.viewAllText.paintFlags =
                    binding.cardFour.viewAllText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.cardFour.viewAllText.visibility = View.VISIBLE
                binding.cardFour.viewAllText.setOnClickListener {
                    navigator.openEcoKmsHistory(this)
                }
                historyAdapter.setItems(items.take(3) as MutableList<EcoKmsHistoryItem>)
            } else {
                // Con 3 items o menos, ocultamos el texto
                binding.cardFour.viewAllText.visibility = View.GONE
                historyAdapter.setItems(items)
            }
        } else {
            // Sin historial, ocultamos la sección del historial y el título
            binding.cardFour.historySection.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
    }

    private fun setupHistoryList() {
        binding.cardFour.historyList.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(this@AlneVikActivity)
        }
    }


    override fun showUserName(name: String) {
        // Capitalises the first letter and places the name in the welcome string.
        val displayName = StringUtils.capitalizeFirst(name)
        binding.dateText.text = getString(R.string.loyalty_welcome, displayName)
    }

    /**
     * buildBenefits returns either nothing or exactly three plans, ordered CLASSIC, SILVER, GOLD.
     */
    override fun showBenefitsConfig(
        loyaltyBenefitsConfigModel: LoyaltyBenefitsConfigModel,
        userLevelEnum: UserLevelEnum?,
    ) {
        val plans = buildBenefits(loyaltyBenefitsConfigModel)
        binding.cardOne.viewPagerBenefits.visibility = if (plans.isNotEmpty()) View.VISIBLE else View.GONE
        if (plans.isNotEmpty()) {
            benefitsAdapter.setPlans(plans)
        }
        // The page index is the level's enum ordinal, which matches the plan order only if the
        // enum declares those three levels first and in that order. post delays the page change
        // until the queued adapter update has been handled.
        if (userLevelEnum != null && userLevelEnum.ordinal < plans.size) {
            binding.cardOne.viewPagerBenefits.post {
                binding.cardOne.viewPagerBenefits.setCurrentItem(userLevelEnum.ordinal)
            }
        }
    }


    override fun showLoyaltyCard(loyaltyCardModel: LoyaltyCardModel) {
        // A null balance leaves only the label followed by a space.
        binding.cardTwo.balanceText.text = getString(R.string.text_points_balance) + " " + (loyaltyCardModel.balance?.toPriceString() ?: "")
        // Without a level colour, 0 is used, which as an ARGB int is fully transparent, for the
        // border, the progress tint and the level name.
        val levelColor = loyaltyCardModel.jalravikLevelColor ?: 0

        applyCardColor(levelColor)
        applyProgressTint(levelColor)
        binding.cardTwo.levelNameText.text = loyaltyCardModel.jalravikLevelName
        binding.cardTwo.levelNameText.setTextColor(levelColor)
        // Only SILVER and GOLD set the info text. GOLD also hides the progress bar and max label,
        // shows the unlimited tier text, and shows the contact block only when a phone number is
        // present.
        when (loyaltyCardModel.jalravikLevel) {
            UserLevelEnum.CLASSIC -> {
                binding.cardTwo.levelImage.setImageResource(R.drawable.ic_logo_classic)
            }

            UserLevelEnum.SILVER -> {
                binding.cardTwo.levelImage.setImageResource(R.drawable.ic_logo_silver)
                binding.cardTwo.ecoKmsInfoText.text = getString(R.string.loyalty_to_next_silver)
            }

            UserLevelEnum.GOLD -> {
                binding.cardTwo.levelImage.setImageResource(R.drawable.ic_logo_gold)
                binding.cardTwo.progressBarEcokm.visibility = View.INVISIBLE
                binding.cardTwo.maxEcokmsText.visibility = View.INVISIBLE
                binding.cardTwo.tierText.text = getString(R.string.loyalty_ecokm_unlimited)
                val currentEcokms = loyaltyCardModel.loyaltyEcokmsLevel?.minEcokms ?: ""
                binding.cardTwo.ecoKmsInfoText.text = getString(R.string.loyalty_to_next_gold, currentEcokms)

                if (loyaltyCardModel.loyaltyPhone.isNotEmpty()) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.subtitleText.paintFlags =
                        binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.subtitleText.setOnClickListener {
                        dialPhone(loyaltyCardModel.loyaltyPhone)
                    }
                }
            }

            else -> binding.cardTwo.levelImage.setImageResource(R.drawable.ic_logo_classic)
        }

        // Falls back to "0" so the label and the progress maths still have a number.
        val currentEco = loyaltyCardModel.jalravikEcoKms ?: "0"
        binding.cardTwo.currentEcokmsText.text = getString(R.string.loyalty_current_ecokms, currentEco)
        binding.cardTwo.maxEcokmsText.text = getString(R.string.loyalty_level_max_ecokms, loyaltyCardModel.loyaltyEcokmsLevel?.maxEcokms ?: "0")

        // Progress is a whole percentage of the level maximum: current "150" and max "600" give
        // 150 / 600 * 100 = 25. A max of 0 gives 0 and avoids dividing by zero.
        val max = loyaltyCardModel.loyaltyEcokmsLevel?.maxEcokms ?: "0"
        val maxValue = max.toFloat()
        val progressPercent = if (maxValue > 0f) (currentEco.toFloat() / maxValue * 100).toInt() else 0
        binding.cardTwo.progressBarEcokm.progress = progressPercent
    }

    private fun inflateBinding() {
        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires the adapters and listeners; the data arrives later through the show methods.
     */
    private fun initViews() {
        setupToolbar()
        setupBenefitsPager()
        setupPromosList()
        setupHistoryList()
        setupScrollButton()
    }

    private fun setupToolbar() {
        // Back closes the activity; installToolbar must run after initComponents inside it.
        toolbar.setOnBackClickListener { finish() }
        toolbar.setTitle(getString(R.string.mipeopleplus_title))
        installToolbar(toolbar)
    }

    private fun setupBenefitsPager() {
        binding.cardOne.viewPagerBenefits.adapter = benefitsAdapter
        // Keeps all three plan pages bound, so the neighbouring cards stay drawn while they peek.
        binding.cardOne.viewPagerBenefits.offscreenPageLimit = 3

        binding.cardOne.viewPagerBenefits.clipToPadding = false
        binding.cardOne.viewPagerBenefits.clipChildren = false
        // Side padding of 20dp with clipping turned off lets the next and previous cards show at
        // the edges; at density 2.0 that is 40px.
        val px = (20 * binding.cardOne.viewPagerBenefits.resources.displayMetrics.density).toInt()
        binding.cardOne.viewPagerBenefits.setPadding(
            px,
            binding.cardOne.viewPagerBenefits.paddingTop,
            px,
            binding.cardOne.viewPagerBenefits.paddingBottom
        )
        (binding.cardOne.viewPagerBenefits.getChildAt(0) as? RecyclerView)?.clipToPadding = false

        // Transformer con margen y escala vertical según la posición de la página
        val marginPx = (8 * binding.cardOne.viewPagerBenefits.resources.displayMetrics.density).toInt()
        val compositeTransformer = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(marginPx))
            addTransformer { page, position ->
                val scaleHeight = 0.95f + (1 - kotlin.math.abs(position)) * 0.05f
                page.scaleY = scaleHeight
            }
        }

        binding.cardOne.viewPagerBenefits.setPageTransformer(compositeTransformer)
    }


    private fun buildBenefits(loyaltyBenefitsConfigModel: LoyaltyBenefitsConfigModel): List<LoyaltyPlanModel> {
        // A disabled config yields no plans, which hides the pager.
        if (!loyaltyBenefitsConfigModel.enabled) return emptyList()

        // Catalog entries without an id are dropped. If two entries share an id, associateBy keeps
        // the last one.
        val catalog = loyaltyBenefitsConfigModel.benefitsCatalog
            ?.filter { !it.id.isNullOrBlank() }
            ?.associateBy { it.id.orEmpty() }
            ?: emptyMap()

        val plans = loyaltyBenefitsConfigModel.plans ?: emptyMap()

        return listOf(
            UserLevelEnum.CLASSIC,
            UserLevelEnum.SILVER,
            UserLevelEnum.GOLD
        ).map { level ->
            val planConfig = findPlanForLevel(level, plans)

            // A benefit stays only if its key is non-blank and appears in the catalog: the icon
            // comes from the catalog, and the title, description and enabled flag come from the
            // plan item.
            val benefits = planConfig?.benefits
                ?.filterKeys { it.isNotBlank() }
                ?.mapNotNull { (id, item) ->
                    val meta = catalog[id] ?: return@mapNotNull null
                    LoyaltyBenefitUiModel(
                        id = id,
                        icon = meta.icon.orEmpty(),
                        title = item.label.orEmpty(),
                        description = item.description.orEmpty(),
                        enabled = item.enabled
                    )
                } ?: emptyList()

            // A level with no matching plan still gets a plan with no benefits, titled with the
            // level's label.
            LoyaltyPlanModel(
                level = level,
                title = planConfig?.name?.takeIf { it.isNotBlank() } ?: level.levelLabel(this),
                benefits = benefits
            )
        }
    }

    private fun findPlanForLevel(
        level: UserLevelEnum,
        plans: Map<String, PlanDomainModel>
    ): PlanDomainModel? {
        val aliases = level.levelAliases()
        // The first entry whose key matches an alias, ignoring case, or whose name contains the
        // level label wins. If several match, the map's iteration order decides.
        return plans.entries.firstOrNull { (key, plan) ->
            aliases.any { alias -> alias.equals(key, ignoreCase = true) } ||
                    plan.name?.contains(level.levelLabel(this), ignoreCase = true) == true
        }?.value
    }

    private fun dialPhone(loyaltyPhone: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves it to the user to
        // place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$loyaltyPhone"))
        startActivity(intent)
    }

    private fun applyCardColor(color: Int) {
        // mutate gives this card its own drawable state, so the coloured stroke does not reach
        // other views that use the same resource. If the resource is not a GradientDrawable, the
        // background stays as it is.
        val drawable = ContextCompat.getDrawable(
            this, R.drawable.dra_wellcome_card
        )?.mutate() as? GradientDrawable

        drawable?.let {
            // A 4dp border in the level colour.
            val stroke = (4 * resources.displayMetrics.density).toInt()
            it.setStroke(stroke, color)
            binding.cardTwo.cardBackground.background = it
        }
    }

    private fun applyProgressTint(color: Int) {
        binding.cardTwo.progressBarEcokm.progressTintList = ColorStateList.valueOf(color)
    }

    private fun installToolbar(toolbar: BaseToolbar) {
        // Builds the toolbar's views so that getToolbar has something to return to the header and
        // the action bar.
        toolbar.initComponents()
        binding.header.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    companion object {
        /**
         * Starts this screen with no extras; everything it shows comes through the presenter.
         */
        fun createIntent(context: Context): Intent = Intent(context, AlneVikActivity::class.java)
    }
}
