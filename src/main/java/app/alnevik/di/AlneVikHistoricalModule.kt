/*
 * Supplies the historical loyalty screen's dependencies. It hands out LoyaltyDataRepository
 * wherever LoyaltyDataSource is requested. It builds the presenter from four collaborators, one of
 * which is a LoyaltyRangeCallable.
 */
package app.alnevik.di

import app.di2.ActivityModule
import app.loyalty.data.LoyaltyDataSource
import app.loyalty.repository.LoyaltyDataRepository
import app.loyalty.tasks.LoyaltyRangeCallable
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalPresenter
import jobs.EventJobExecution
import jobs.JobInvoker
import injection.AppViewInjector

/**
 * Builds the historical screen's presenter and binds its loyalty data source for
 * AlneVikHistoricalActivity.
 */
internal class AlneVikHistoricalModule : ActivityModule<AlneVikHistoricalActivity>() {

    /**
     * Returns the injected repository itself, only widened to the interface type, so both types
     * resolve to one object.
     */
    fun provideLoyaltyDataRepository(loyaltyDataRepository: LoyaltyDataRepository): LoyaltyDataSource {
        return loyaltyDataRepository
    }

    fun provideHistoricalPresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        getLoyaltyHistoricalUseCase: LoyaltyRangeCallable
    ): AlneVikHistoricalPresenter {
        // Arguments are positional, so their order must match the presenter constructor's
        // parameter list.
        return AlneVikHistoricalPresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            getLoyaltyHistoricalUseCase
        )
    }
}
