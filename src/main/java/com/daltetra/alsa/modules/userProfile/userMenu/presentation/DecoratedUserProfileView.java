/*
 * Wraps another UserProfileView and forwards every call to it through a TaskExecutor instead of
 * calling it directly. Each method builds a Runnable that calls the same method on the delegate
 * with the same argument. The delegate therefore runs wherever and whenever the executor runs the
 * task, and each method returns as soon as execute returns.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.client.OtherBenefitsConfigModel;

import java.util.ArrayList;

import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedUserProfileView implements UserProfileView {

    /**
     * The real view; every method here calls it only from inside a task given to the executor.
     */
    private final UserProfileView delegate;
    /**
     * Decides where and when the delegate calls run; their order follows the executor's ordering
     * of submitted tasks.
     */
    private final TaskExecutor executor;

    /**
     * Both arguments are stored as given; neither is checked for null here.
     */
    @Injectable
    public DecoratedUserProfileView(UserProfileView view, TaskExecutor executor) {
        this.delegate = view;
        this.executor = executor;
    }

    @Override
    public void showPlusUser(UserModel userModel) {
        // The task captures the userModel reference, so changes made to that object before the
        // task runs are what the delegate sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPlusUser(userModel);
            }
        });
    }

    @Override
    public void showPlusLevel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPlusLevel();
            }
        });
    }

    @Override
    public void showUserContent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserContent();
            }
        });
    }

    @Override
    public void showUnknownUser() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUnknownUser();
            }
        });
    }

    @Override
    public void showGiveDataThirdDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showGiveDataThirdDialog();
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError();
            }
        });
    }

    /**
     * The list is captured by reference, so entries added or removed before the task runs reach
     * the delegate.
     */
    @Override
    public void showPaymentMethodList(ArrayList<OtherBenefitsConfigModel> list) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentMethodList(list);
            }
        });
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
    public void showLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void showGiveDataDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showGiveDataDialog();
            }
        });
    }

    @Override
    public void showRegisteredUser(UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisteredUser(userModel);
            }
        });
    }

    @Override
    public void showUserName(String fullName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserName(fullName);
            }
        });
    }

    @Override
    public void clearUser() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearUser();
            }
        });
    }

    @Override
    public void setChecked(boolean loyaltyState) {
        // The boolean is copied into the task when it is created, so the value passed here is the
        // one delivered.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setChecked(loyaltyState);
            }
        });
    }

    @Override
    public void setGiveDataThirdChecked(boolean loyaltyState) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setGiveDataThirdChecked(loyaltyState);
            }
        });
    }

    @Override
    public void showRegisterPrompt() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisterPrompt();
            }
        });
    }

    /**
     * Overloads the no-argument showError and forwards the JobError unchanged.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
