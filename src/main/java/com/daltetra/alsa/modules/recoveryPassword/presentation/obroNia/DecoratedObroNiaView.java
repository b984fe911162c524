/*
 * Forwards the four ObroNiaView calls to a wrapped view by turning each into an anonymous Runnable
 * and handing it to the TaskExecutor. The calling method returns once the task is handed over. The
 * wrapped view then receives the calls on whatever thread, and in whatever order, the executor
 * runs them.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Queues each ObroNiaView call on the TaskExecutor instead of calling the delegate
 * directly. When the delegate runs is up to the executor.
 */
@Injectable
public class DecoratedObroNiaView implements ObroNiaView {
    private final ObroNiaView delegate;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedObroNiaView(final ObroNiaView delegate, final TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }
    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showDefaultHeader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDefaultHeader();
            }
        });
    }

    /**
     * The name reference is captured at call time and passed to the delegate unchanged, null
     * included, when the task runs.
     */
    @Override
    public void showUserName(final String name) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserName(name);
            }
        });
    }
}
