/*
 * Loads a loyalty profile screen in two stages: first the card, then benefits, promos and history
 * once the card has arrived. onModelUpdated builds one JobExecution per use case. Each job sends
 * its success result to a method that forwards it to the view. Then onModelUpdated starts the card
 * job with a loading indicator. showCard stores the card and starts the other three requests, so
 * benefits can read the card's level.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import app.loyalty.EcoKmsHistory
import app.loyalty.LoyaltyBenefitsConfigModel
import app.loyalty.LoyaltyCardModel
import app.loyalty.LoyaltyPromosModel
import app.loyalty.tasks.AppRepositoryCallable
import app.loyalty.tasks.LoyaltyLevelsCallable
import app.loyalty.tasks.LoyaltyProfileCallable
import app.loyalty.tasks.LoyaltyRangeCallable
import com.daltetra.alsa.app.presentation.BasePresenter

class AlneVikPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    getLoyaltyCardInfoUseCase: LoyaltyProfileCallable,
    getLoyaltyBenefitsUseCase: AppRepositoryCallable,
    getLoyaltyPromosUseCase: LoyaltyLevelsCallable,
    getLoyaltyHistoricalUseCase: LoyaltyRangeCallable
) : BasePresenter<AlneVikView>(appViewInjector) {

    private val cardInfoUseCase = getLoyaltyCardInfoUseCase
    private val benefitsUseCase = getLoyaltyBenefitsUseCase
    private val promosUseCase = getLoyaltyPromosUseCase
    private val historicalUseCase = getLoyaltyHistoricalUseCase

    /**
     * The four jobs are built in onModelUpdated. Calling loadBenefits or loadCardInfo before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var jobLoyaltyCardInfoUseCase: JobExecution<LoyaltyCardModel>
    private lateinit var jobLoyaltyBenefitsUseCase: JobExecution<LoyaltyBenefitsConfigModel>
    private lateinit var jobLoyaltyPromosUseCase: JobExecution<List<LoyaltyPromosModel>>
    private lateinit var jobLoyaltyHistoricalUseCase: JobExecution<EcoKmsHistory>

    /**
     * Only showCard sets this. It stays null until the first card arrives, and showBenefits reads
     * the level from it.
     */
    private var cardModel: LoyaltyCardModel? = null


    override fun onModelUpdated() {
        observeCardInfo()
        observeBenefits()
        observePromos()
        observeHistorical()

        // Only the card is requested here; the other three requests wait for showCard.
        loadCardInfo()
    }

    private fun observeCardInfo() {
        jobLoyaltyCardInfoUseCase = JobExecution(cardInfoUseCase)
            .onSuccess(this::showCard)
            .events(eventJobExecution)
    }

    private fun observeBenefits() {
        jobLoyaltyBenefitsUseCase = JobExecution(benefitsUseCase)
            .onSuccess(this::showBenefits)
            .events(eventJobExecution)
    }

    private fun observePromos() {
        jobLoyaltyPromosUseCase = JobExecution(promosUseCase)
            .onSuccess(this::renderPromos)
            .events(eventJobExecution)
    }

    private fun observeHistorical() {
        jobLoyaltyHistoricalUseCase = JobExecution(historicalUseCase)
            .onSuccess(this::renderHistorical)
            .events(eventJobExecution)
    }

    fun loadBenefits() {
        jobLoyaltyBenefitsUseCase.execute(jobInvoker)
    }

    fun loadCardInfo() {
        jobLoyaltyCardInfoUseCase.executeWithLoading(jobInvoker)
    }

    private fun loadPromos () {
        jobLoyaltyPromosUseCase.execute(jobInvoker)
    }

    private fun loadHistorical () {
        // The range is set on the same use case instance the job wraps, so it must happen before
        // execute.
        historicalUseCase.setRange("0","5")
        jobLoyaltyHistoricalUseCase.execute(jobInvoker)
    }

    private fun showBenefits(info: LoyaltyBenefitsConfigModel?) {
        // A null config shows nothing. The level passed is null if no card has been stored.
        if (info != null) model.showBenefitsConfig(info, cardModel?.jalravikLevel)
    }

    private fun showCard(info: LoyaltyCardModel) {
        model.hideLoadingIndicator()
        // Stored before loadBenefits runs, so showBenefits can read the level from it.
        this.cardModel = info

        // A missing user name is shown as an empty string.
        model.showUserName(info.userName ?:  "")

        model.showLoyaltyCard(info)

        loadBenefits()
        loadPromos()
        loadHistorical()
    }

    private fun renderHistorical(historical: EcoKmsHistory) {
        model.showHistorical(historical)
    }

    private fun renderPromos(promos: List<LoyaltyPromosModel>) {
        model.showLoyaltyPromos(promos)
    }
}
