/*
 * Builds the premium-extras screen's objects by direct construction, with no scoping or caching
 * visible here, so each call yields a new presenter or adapter; only the repository binding
 * returns the instance it receives. The presenter receives the view injector, job invoker, event
 * job execution and three use cases, and each row factory adapter wraps the presenter adapter it
 * is given.
 */
package app.di.factories;

import additionalservices.GetPremiumAdditionalServiceUseCase;
import additionalservices.SetPremiumServiceUseCase;
import app.additionalservices.repository.AdditionalServicesRepository;
import app.premium.PremiumFooterFactoryAdapter;
import app.premium.PremiumFooterPresenterAdapter;
import app.premium.PremiumHeaderFactoryAdapter;
import app.premium.PremiumHeaderPresenterAdapter;
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;
import extras.GetAllowedExtrasUseCase;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import modules.additionalservices.AdditionalServicesFacade;

/**
 * Binds the premium extra screen: its presenter, the two list adapters built around the header
 * and footer row factories, and the facade as the extras repository.
 */
public class ProvidersModule {

    public PremiumPresenter providePremiumPresenter(AppViewInjector appViewInjector, JobInvoker jobInvoker,
            EventJobExecution eventJobExecution, GetAllowedExtrasUseCase getAllowedExtrasUseCase,
            GetPremiumAdditionalServiceUseCase getPremiumAdditionalServiceUseCase,
            SetPremiumServiceUseCase setPremiumServiceUseCase) {
        // Arguments follow the parameter order; keep both in step with PremiumPresenter's
        // constructor when adding a dependency.
        return new PremiumPresenter(appViewInjector, jobInvoker, eventJobExecution, getAllowedExtrasUseCase,
                getPremiumAdditionalServiceUseCase, setPremiumServiceUseCase);
    }

    public PremiumHeaderFactoryAdapter providePremiumHeaderFactoryAdapter(PremiumHeaderPresenterAdapter adapter) {
        return new PremiumHeaderFactoryAdapter(adapter);
    }

    public PremiumFooterFactoryAdapter providePremiumFooterFactoryAdapter(PremiumFooterPresenterAdapter adapter) {
        return new PremiumFooterFactoryAdapter(adapter);
    }

    /**
     * Returning the facade itself means callers of the repository share its state with everyone
     * else holding that facade.
     */
    public AdditionalServicesRepository provideAdditionalServicesRepository(AdditionalServicesFacade facade) {
        return facade;
    }
}
