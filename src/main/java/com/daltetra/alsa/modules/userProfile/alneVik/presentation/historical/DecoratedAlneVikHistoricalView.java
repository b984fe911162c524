/*
 * Wraps an AlneVikHistoricalView so that each of its five calls, including paging and full-list
 * calls, is placed in a Runnable and passed to a TaskExecutor instead of made on the view
 * directly. The wrapped view receives the identical call whenever the executor runs it.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical;

import app.loyalty.EcoKmsHistoryItem;

import java.util.List;

import annotations.Injectable;
import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedAlneVikHistoricalView implements AlneVikHistoricalView {

    private final AlneVikHistoricalView delegate;
    private final TaskExecutor executor;
    /**
     * Both collaborators are stored unchecked, and a null delegate surfaces only once a queued
     * task runs.
     */
    @Injectable
    public DecoratedAlneVikHistoricalView(AlneVikHistoricalView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    /**
     * Whether pages arrive in call order depends on the executor. The item list is passed by
     * reference, not copied.
     */
    @Override public void addHistoricalPage(final List<EcoKmsHistoryItem> historyItems) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.addHistoricalPage(historyItems);
            }
        });
    }

    @Override public void showLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override public void hideLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override public void showHistoricalList(final List<EcoKmsHistoryItem> historyItems) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showHistoricalList(historyItems);
            }
        });
    }

    @Override public void showError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showError();
            }
        });
    }

}
