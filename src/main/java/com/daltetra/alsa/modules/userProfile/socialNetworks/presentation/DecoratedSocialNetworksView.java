/*
 * Wraps another SocialNetworksView so that each of its three calls is handed to a TaskExecutor as
 * a Runnable instead of running on the caller's thread. The caller returns once the executor has
 * the task; when and on which thread the real view is updated is up to the executor.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import decorator.Decorated;
import jobevents.JobError;
import executor.TaskExecutor;

@Decorated
public class DecoratedSocialNetworksView implements SocialNetworksView {

    private final SocialNetworksView delegate;
    private final TaskExecutor executor;

    @Decorated
    public DecoratedSocialNetworksView(SocialNetworksView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showError(JobError error) {
        // error is captured by the Runnable and passed unchanged to the delegate when the task
        // runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    @Override
    public void showLinked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLinked();
            }
        });
    }

    @Override
    public void showNotLinked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNotLinked();
            }
        });
    }

}
