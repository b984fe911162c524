package app.contents.di;

import Oe.d_2;
import Oe.f_2;

import app.contents2.LoginContentFetcher;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.mapping2.CancelInfoMapper;
import injection.AppViewInjector;

import com.daltetra.alsa.modules.contents.presentation.ContentsPresenter;

/**
 * Abstract, so it is never instantiated directly. Only the static method does work.
 */
public abstract class ContentsPresenterFactory implements d_2<ContentsPresenter>
{
    /**
     * Passes the five collaborators to providePresenter in this order. The result goes through
     * f_2.e.
     */
    public static ContentsPresenter provideContentsPresenter(ContentsModule module, AppViewInjector injector, JobInvoker invoker, EventJobExecution execution, LoginContentFetcher fetcher, CancelInfoMapper mapper)
    {
        return f_2.e(module.providePresenter(injector, invoker, execution, fetcher, mapper));
    }
}
