/*
 * Wraps an AlneVikView so that each of its eight display calls is placed in a Runnable and handed
 * to a TaskExecutor rather than made on the view directly. The wrapped view gets the same call
 * with the same arguments whenever the executor runs the task. The executor alone therefore
 * decides the thread and timing.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation;

import app.loyalty.LoyaltyBenefitsConfigModel;
import app.loyalty.LoyaltyCardModel;
import app.loyalty.EcoKmsHistory;
import app.loyalty.LoyaltyPromosModel;

import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;

import java.util.List;

import annotations.Injectable;
import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedAlneVikView implements AlneVikView {

    /**
     * Only touched inside the queued Runnables.
     */
    private final AlneVikView delegate;
    /**
     * The delegate sees calls in the order this executor runs the tasks.
     */
    private final TaskExecutor executor;
    /**
     * Both are stored as given, without checks. A null executor fails on the first view call, and
     * a null delegate only when a task runs.
     */
    @Injectable
    public DecoratedAlneVikView(AlneVikView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override public void showLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoading();
            }
        });
    }

    /**
     * The list reference is captured, not copied, so edits the caller makes before the task runs
     * reach the delegate.
     */
    @Override public void showLoyaltyPromos(final List<LoyaltyPromosModel> promotions) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoyaltyPromos(promotions);
            }
        });
    }

    @Override public void showHistorical(final EcoKmsHistory historicalModel) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showHistorical(historicalModel);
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

    @Override public void showUserName(final String user) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showUserName(user);
            }
        });
    }

    @Override public void showBenefitsConfig(final LoyaltyBenefitsConfigModel config,
            final UserLevelEnum level) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showBenefitsConfig(config, level);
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

    @Override public void showLoyaltyCard(final LoyaltyCardModel loyaltyCardModel) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoyaltyCard(loyaltyCardModel);
            }
        });
    }
}
