/*
 * Wraps another LoginFormView so that each call from the presenter is deferred. Every method packs
 * the same call and its arguments into a Runnable and hands it to the injected TaskExecutor, which
 * decides when, and on which thread, the delegate runs. No method does work of its own or keeps
 * any state. The order and threading the real view sees therefore come entirely from the executor.
 * A caller may get control back before the delegate has acted, so no result or failure from the
 * delegate comes back through these methods.
 */
package com.daltetra.alsa.modules.login.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import java.util.ArrayList;

import tracking.TrackingEvent;

import bonds.BondModel;

import executor.TaskExecutor;

import annotations.Injectable;

@Injectable
public class DecoratedLoginFormView implements LoginFormView {

    /**
     * The real view that finally receives each call; every overriding method forwards to it
     * unchanged.
     */
    private final LoginFormView delegate;
    /**
     * Runs the queued Runnables; its ordering and threading rules are the only ones these calls
     * get.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedLoginFormView(LoginFormView delegate, TaskExecutor executor) {
        // Neither argument is checked: a null executor fails on the first forwarded call, and a
        // null delegate fails only when that call's task runs.
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        // The call is wrapped, not made, so a showLoader followed by a hideLoader keeps its order
        // only if the executor runs tasks in the order they were submitted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void finishLogin(final TrackingEvent event) {
        // event is final so the anonymous Runnable can capture it; the delegate later gets the
        // same reference, not a copy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishLogin(event);
            }
        });
    }

    @Override
    public void hideBottomNavigation() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideBottomNavigation();
            }
        });
    }

    @Override
    public void showSocialUser(final SocialUserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSocialUser(user);
            }
        });
    }

    @Override
    public void showLoginForm() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoginForm();
            }
        });
    }

    @Override
    public void goToBuyPasses() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.goToBuyPasses();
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
    public void goToHome() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.goToHome();
            }
        });
    }

    @Override
    public void trackUser(final TypeUser type, final String cardNumber) {
        // Both arguments are captured when trackUser is called, but the delegate receives them
        // only when the executor runs this task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackUser(type, cardNumber);
            }
        });
    }

    @Override
    public void openPasswordRecovery() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openPasswordRecovery();
            }
        });
    }

    @Override
    public void cancelLogin() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.cancelLogin();
            }
        });

    }

    @Override
    public void setupSignUpButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setupSignUpButton();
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
    public void finishWithSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishWithSuccess();
            }
        });

    }

    @Override
    public void goToPasses() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.goToPasses();
            }
        });

    }

    @Override
    public void goToSocialRegister(final SocialUserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.goToSocialRegister(user);
            }
        });

    }

    @Override
    public void hideSignUpButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSignUpButton();
            }
        });

    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });

    }

    @Override
    public void showUserList(final ArrayList<BondModel> users) {
        // The list is captured by reference, so any change made to it after this call but before
        // the task runs is what the delegate will see.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserList(users);
            }
        });
    }

    @Override
    public void setEmail(final String email) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setEmail(email);
            }
        });
    }
}
