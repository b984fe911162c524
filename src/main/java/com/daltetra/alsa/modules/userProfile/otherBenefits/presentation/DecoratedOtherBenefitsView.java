/*
 * Wraps another OtherBenefitsView and forwards each call through a TaskExecutor rather than
 * invoking it directly. Every method puts the delegate call in a Runnable, so the caller returns
 * once the task is handed over, and the delegate runs on whatever thread that executor uses.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation;

import annotations.Injectable;

import executor.TaskExecutor;

@Injectable
public class DecoratedOtherBenefitsView implements OtherBenefitsView {
    private final OtherBenefitsView delegate;
    /**
     * Decides where and when every forwarded call runs; the order between calls is whatever this
     * executor provides.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedOtherBenefitsView(OtherBenefitsView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoader();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void showWebLogin(String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The url is captured by the Runnable, so the delegate receives the value passed
                // at call time.
                delegate.showWebLogin(url);
            }
        });
    }
}
