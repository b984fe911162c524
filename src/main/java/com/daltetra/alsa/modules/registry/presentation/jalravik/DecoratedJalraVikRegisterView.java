package com.daltetra.alsa.modules.registry.presentation.jalravik;

import jobevents.JobError;

import java.util.ArrayList;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Decorates an JalraVikRegisterView so every call is queued on the TaskExecutor rather than run on
 * the delegate at once. The executor alone decides timing and thread. New methods added to the
 * interface need the same wrapping to keep that rule.
 */
@Injectable
public class DecoratedJalraVikRegisterView implements JalraVikRegisterView {
    private final JalraVikRegisterView delegate;
    private final TaskExecutor executor;

    /**
     * Both dependencies are stored without checks. A null executor fails on the first call, and a
     * null delegate fails only inside a queued task.
     */
    @Injectable
    public DecoratedJalraVikRegisterView(final JalraVikRegisterView delegate, final TaskExecutor executor) {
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
    public void showNameError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameError();
            }
        });
    }
    @Override
    public void showSurnameError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameError();
            }
        });
    }
    @Override
    public void showEmailError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailError();
            }
        });
    }
    @Override
    public void showPhoneError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhoneError();
            }
        });
    }
    /**
     * The message reference is captured and passed unchanged, null included.
     */
    @Override
    public void showMessage(final String msg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(msg);
            }
        });
    }
    @Override
    public void showPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordError();
            }
        });
    }
    @Override
    public void showBirthDateError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthDateError();
            }
        });
    }
    @Override
    public void showDocumentError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentError();
            }
        });
    }
    @Override
    public void showTermsError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTermsError();
            }
        });
    }
    @Override
    public void showPostalCodeError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPostalCodeError();
            }
        });
    }
    @Override
    public void showCountryError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCountryError();
            }
        });
    }
    @Override
    public void showEmailAddress(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailAddress(str);
            }
        });
    }
    /**
     * Clearing errors is queued like every other call. If it runs before or after a showXxxError
     * depends only on the executor's task order.
     */
    @Override
    public void hideFieldErrors() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideFieldErrors();
            }
        });
    }
    /**
     * Only the list reference is captured, not a copy. Changes the caller makes before the task
     * runs are seen by the delegate.
     */
    @Override
    public void showCountries(final ArrayList<String> contries) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCountries(contries);
            }
        });
    }
    @Override
    public void showFirstName(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFirstName(str);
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
    /**
     * All three strings are captured at call time and passed in the same positions, so swapping
     * arguments here would reach the delegate swapped.
     */
    @Override
    public void showRegisterSuccess(final String str, final String id, final String str2) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisterSuccess(str, id, str2);
            }
        });
    }
    @Override
    public void showDocumentTypeError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentTypeError();
            }
        });
    }
    @Override
    public void showGenderError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showGenderError();
            }
        });
    }
    @Override
    public void showRepeatPasswordError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRepeatPasswordError();
            }
        });
    }
    @Override
    public void showLastName(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLastName(str);
            }
        });
    }
    @Override
    public void showPrivacyPolicy() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPrivacyPolicy();
            }
        });
    }
    /**
     * Navigation is queued too, so anything queued after it still runs through the same executor.
     */
    @Override
    public void navigateToHome() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToHome();
            }
        });
    }
    @Override
    public void showConnectionError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showConnectionError();
            }
        });
    }
    @Override
    public void showUserAlreadyExistsError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserAlreadyExistsError();
            }
        });
    }
    @Override
    public void showCityError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCityError();
            }
        });
    }
    /**
     * The error is captured by reference and reaches the delegate unchanged.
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
    /**
     * The phone number string is captured as passed, null included.
     */
    @Override
    public void showPhoneNumber(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhoneNumber(str);
            }
        });
    }
}
