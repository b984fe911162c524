/*
 * Wraps another OnBoardView so that each call is handed to a TaskExecutor as a Runnable instead of
 * running on the caller's thread. The delegate gets the same arguments whenever the executor runs
 * it.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import decorator.Decorated;
import executor.TaskExecutor;
import onboard.OnBoardItem;

import java.util.List;

@Decorated
public class DecoratedOnBoardView implements OnBoardView {
    private final OnBoardView delegate;
    private final TaskExecutor executor;

    @Decorated
    public DecoratedOnBoardView(OnBoardView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showItems(List<OnBoardItem> i) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list is passed on as given, not copied, so the delegate sees any later
                // changes the caller makes to it.
                delegate.showItems(i);
            }
        });
    }

    @Override
    public void requestWifiPermission() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.requestWifiPermission();
            }
        });
    }

}
