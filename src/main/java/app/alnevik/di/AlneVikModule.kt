/*
 * Wires AlneVikActivity's graph. Four provider methods each return their argument unchanged under
 * an interface type: session adapter, app config, loyalty data and login repository. A fifth
 * assembles AlneVikPresenter from job execution helpers and four loyalty callables.
 */
package app.alnevik.di

import app.di2.ActivityModule
import app.di.session.SessionAdapter
import app.factories.AppConfigRepository
import app.loyalty.data.LoyaltyDataSource
import app.loyalty.repository.LoyaltyDataRepository
import app.loyalty.tasks.AppRepositoryCallable as LoyaltyBenefitsCallable
import app.loyalty.tasks.LoyaltyProfileCallable as LoyaltyCardInfoCallable
import app.loyalty.tasks.LoyaltyLevelsCallable as LoyaltyPromosCallable
import app.loyalty.tasks.LoyaltyRangeCallable
import app.session.SessionRepository
import app.settings.AppSettingsSource
import preferences.PreferencesStore
import injection.AppViewInjector
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity
import com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikPresenter
import jobs.EventJobExecution
import jobs.JobInvoker
import login.repository.LoginRepositoryImpl

/**
 * Binds interface types to concrete implementations for AlneVikActivity and builds its
 * presenter.
 */
internal class AlneVikModule : ActivityModule<AlneVikActivity>() {


    /**
     * SessionAdapter is returned as is, so PreferencesStore requests get this adapter.
     */
    fun provideDataStore(dataStore: SessionAdapter): PreferencesStore {
        return dataStore
    }


    fun provideAppDataRepository(appDataRepository: AppConfigRepository): AppSettingsSource {
        return appDataRepository
    }

    fun provideLoyaltyDataRepository(loyaltyDataRepository: LoyaltyDataRepository): LoyaltyDataSource {
        return loyaltyDataRepository
    }


    /**
     * LoginRepositoryImpl is what consumers of SessionRepository receive here.
     */
    fun provideUserRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }

    /**
     * Three parameter types are import aliases: LoyaltyCardInfoCallable is LoyaltyProfileCallable,
     * LoyaltyBenefitsCallable is AppRepositoryCallable, and LoyaltyPromosCallable is
     * LoyaltyLevelsCallable.
     */
    fun provideAlneVikPresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        getLoyaltyCardInfoUseCase: LoyaltyCardInfoCallable,
        getLoyaltyBenefitsUseCase: LoyaltyBenefitsCallable,
        getLoyaltyPromosUseCase: LoyaltyPromosCallable,
        getLoyaltyHistoricalUseCase: LoyaltyRangeCallable
    ): AlneVikPresenter {
        // Positional order must follow AlneVikPresenter's constructor; swapping two callables of
        // different types would not compile.
        return AlneVikPresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            getLoyaltyCardInfoUseCase,
            getLoyaltyBenefitsUseCase,
            getLoyaltyPromosUseCase,
            getLoyaltyHistoricalUseCase
        )
    }

}
