/*
 * Wraps a BusPlusRegistryView so that each of its methods becomes a Runnable handed to a
 * TaskExecutor, instead of being called directly. Every method follows one pattern. It builds an
 * anonymous Runnable that calls the same method on the delegate, passing the argument on where
 * there is one, and hands that Runnable to execute. All methods are void, so nothing flows back to
 * the caller. The only state is the two final references set in the constructor. The executor
 * decides which thread runs the delegate, and whether that happens before or after execute
 * returns.
 */
package com.daltetra.alsa.modules.registry.presentation.busplus;

import com.daltetra.alsa.app.domain.errors.models.DomainError;

/**
 * Forwards every view call to the wrapped view through the dispatcher.
 */
public class DecoratedBusPlusRegistryView implements BusPlusRegistryView {

    /**
     * The wrapped view that receives every call; each task calls it and passes on any argument
     * unchanged.
     */
    private final BusPlusRegistryView delegate;
    /**
     * Runs the queued tasks; this class adds no ordering, batching or error handling of its own,
     * so those come from the executor.
     */
    private final executor.TaskExecutor runnableDispatcher;

    /**
     * Neither argument is checked: a null executor fails on the first view call, while a null
     * delegate fails only once a task runs.
     */
    public DecoratedBusPlusRegistryView(BusPlusRegistryView delegate, executor.TaskExecutor runnableDispatcher) {
        this.delegate = delegate;
        this.runnableDispatcher = runnableDispatcher;
    }

    @Override
    public void showSignupDialog() {
        // Handing the task over is the whole method; nothing is awaited, so the caller cannot tell
        // whether the dialog is already up.
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSignupDialog();
            }
        });
    }

    @Override
    public void validateEmail() {
        // Only the request crosses the executor; the delegate does the actual check of the email
        // once the task runs.
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.validateEmail();
            }
        });
    }

    @Override
    public void validatePassword() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.validatePassword();
            }
        });
    }

    @Override
    public void setupToolbar() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setupToolbar();
            }
        });
    }

    @Override
    public void showError(DomainError error) {
        // The Runnable captures the error reference, so the same object reaches the delegate even
        // if the task runs later; it is not checked for null here.
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }

    @Override
    public void showLoading() {
        // Queued apart from hideLoading; when both are issued back to back, the spinner's final
        // state depends on the executor running tasks in the order they were submitted.
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showNetworkError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNetworkError();
            }
        });
    }

    /**
     * Though named like an event, this is forwarded the same way as the show methods; the
     * decorator takes no action of its own on it.
     */
    @Override
    public void onEmailChecked() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onEmailChecked();
            }
        });
    }

    @Override
    public void onPasswordChecked() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onPasswordChecked();
            }
        });
    }

    @Override
    public void onSignupSuccess() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onSignupSuccess();
            }
        });
    }

    @Override
    public void uncheckBoxes() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.uncheckBoxes();
            }
        });
    }

    /**
     * Enable and disable are separate tasks, so a caller that toggles the button quickly relies on
     * the executor's order to end in the intended state.
     */
    @Override
    public void disableSubmitButton() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.disableSubmitButton();
            }
        });
    }

    @Override
    public void enableSubmitButton() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.enableSubmitButton();
            }
        });
    }

    @Override
    public void showEmailValid() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailValid();
            }
        });
    }

    @Override
    public void showEmailError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailError();
            }
        });
    }

    @Override
    public void showPasswordValid() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordValid();
            }
        });
    }

    @Override
    public void showPasswordError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordError();
            }
        });
    }

    /**
     * Differs from showPasswordError only in which delegate method the task calls; the delegate
     * builds the message itself.
     */
    @Override
    public void showPasswordLengthError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordLengthError();
            }
        });
    }

    /**
     * Each show/hide error pair below is two independent tasks, so whichever of the pair the
     * executor runs last decides whether the field shows an error.
     */
    @Override
    public void showNameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameError();
            }
        });
    }

    @Override
    public void hideNameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideNameError();
            }
        });
    }

    @Override
    public void showSurnameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameError();
            }
        });
    }

    @Override
    public void hideSurnameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSurnameError();
            }
        });
    }

    @Override
    public void showSecondSurnameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSecondSurnameError();
            }
        });
    }

    @Override
    public void hideSecondSurnameError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSecondSurnameError();
            }
        });
    }

    @Override
    public void showIdentityError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showIdentityError();
            }
        });
    }

    @Override
    public void hideIdentityError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideIdentityError();
            }
        });
    }

    @Override
    public void showBirthDateError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthDateError();
            }
        });
    }

    @Override
    public void hideBirthDateError() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideBirthDateError();
            }
        });
    }

    /**
     * As with the error pairs, showing and hiding the promotions option reach the delegate only
     * through separate queued tasks.
     */
    @Override
    public void showAlsaPromotions() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showAlsaPromotions();
            }
        });
    }

    @Override
    public void hideAlsaPromotions() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideAlsaPromotions();
            }
        });
    }

    @Override
    public void enableCompleteButton() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.enableCompleteButton();
            }
        });
    }

    @Override
    public void disableCompleteButton() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.disableCompleteButton();
            }
        });
    }

    @Override
    public void onRegistrationSuccess() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onRegistrationSuccess();
            }
        });
    }

    /**
     * Like every method here, this returns once the task is handed over, so code after it cannot
     * assume the delegate has finished.
     */
    @Override
    public void onDone() {
        runnableDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onDone();
            }
        });
    }
}
