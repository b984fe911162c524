/*
 * Builds the ContentsPresenter by delegating to ContentsModule.providePresenter. The class is
 * abstract and offers only a static method, so it is used without an instance. A null presenter
 * from the module fails in Dagger's Preconditions check rather than being returned.
 */
package app.contents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.contents2.LoginContentFetcher;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.mapping2.CancelInfoMapper;
import injection.AppViewInjector;

import com.daltetra.alsa.modules.contents.presentation.ContentsPresenter;

public abstract class ContentsPresenterFactory implements Factory<ContentsPresenter>
{
    /**
     * Passes the five collaborators to providePresenter in this order. The result goes through
     * checkNotNullFromProvides.
     */
    public static ContentsPresenter provideContentsPresenter(ContentsModule module, AppViewInjector injector, JobInvoker invoker, EventJobExecution execution, LoginContentFetcher fetcher, CancelInfoMapper mapper)
    {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(injector, invoker, execution, fetcher, mapper));
    }
}
