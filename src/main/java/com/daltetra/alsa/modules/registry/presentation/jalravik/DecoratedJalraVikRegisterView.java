/*
 * Turns every call on a JalraVikRegisterView into a Runnable queued on a TaskExecutor. The calls
 * cover the registration screen's loading indicator, per-field valid and invalid states,
 * prefilled-value errors, whole-form state, dialling codes, field tracking, the success view,
 * errors and loyalty terms. Each method captures its arguments as final values, hands the task
 * over and returns once execute returns. All state lives in two fields, and both are set once in
 * the constructor.
 */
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
    /**
     * The view that does the real work; it is called only from inside tasks the executor runs.
     */
    private final JalraVikRegisterView delegate;
    /**
     * Receives one task per method call; nothing in this class waits for a task to finish or
     * checks its outcome.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is checked. A null delegate fails only when a queued task runs, and a null
     * executor fails on the first method call.
     */
    @Injectable
    public DecoratedJalraVikRegisterView(final JalraVikRegisterView delegate, final TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    /**
     * showLoading and hideLoading are independent tasks. After a show and then a hide, the
     * indicator ends hidden only if the executor runs tasks in the order they were submitted.
     */
    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }
    /**
     * Each field has a matching invalid and valid method, for example showNameInvalid and
     * showNameValid. Every call is its own task, so the state the delegate ends in follows the
     * executor's run order, not the call order.
     */
    @Override
    public void showNameInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameInvalid();
            }
        });
    }
    @Override
    public void showSurnameInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameInvalid();
            }
        });
    }
    @Override
    public void showEmailInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailInvalid();
            }
        });
    }
    @Override
    public void showPhoneInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhoneInvalid();
            }
        });
    }
    /**
     * The text reference is captured and passed unchanged, null included.
     */
    @Override
    public void showPromotionText(final String promotionText) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPromotionText(promotionText);
            }
        });
    }
    /**
     * showPasswordError and showPasswordInvalid are both forwarded, each to the delegate method of
     * the same name; this class does not merge them.
     */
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
    public void showBirthdayInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthdayInvalid();
            }
        });
    }
    @Override
    public void showDocumentInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentInvalid();
            }
        });
    }
    /**
     * Reports the whole form as invalid in one task, separate from any per-field invalid calls
     * made before it.
     */
    @Override
    public void showFormInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFormInvalid();
            }
        });
    }
    @Override
    public void showPasswordInvalid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordInvalid();
            }
        });
    }
    @Override
    public void showEmailValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailValid();
            }
        });
    }
    /**
     * The prefilled string is captured when this is called and passed unchanged, null included, to
     * the delegate's showPrefilledEmailInvalid. The name and surname variants work the same way.
     */
    @Override
    public void showPrefilledEmailInvalid(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPrefilledEmailInvalid(str);
            }
        });
    }
    /**
     * The valid-form state is queued like every other call. If it runs before or after showFormInvalid
     * depends only on the executor's task order.
     */
    @Override
    public void showFormValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFormValid();
            }
        });
    }
    /**
     * Only the list reference is captured, not a copy. Items added to or removed from codeList
     * after this call, but before the task runs, are what the delegate sees.
     */
    @Override
    public void showDiallingCodes(final ArrayList<String> codeList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDiallingCodes(codeList);
            }
        });
    }
    @Override
    public void showPrefilledNameInvalid(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPrefilledNameInvalid(str);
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
     * All three strings are captured at call time and forwarded in the same order (fieldName,
     * fieldStatus, fieldError), with nulls passed through.
     */
    @Override
    public void trackFieldStatus(final String fieldName, final String fieldStatus, final String fieldError) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackFieldStatus(fieldName, fieldStatus, fieldError);
            }
        });
    }
    @Override
    public void showDocumentValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentValid();
            }
        });
    }
    @Override
    public void showNameValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameValid();
            }
        });
    }
    @Override
    public void showPasswordValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPasswordValid();
            }
        });
    }
    @Override
    public void showPrefilledSurnameInvalid(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPrefilledSurnameInvalid(str);
            }
        });
    }
    @Override
    public void showPhoneValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhoneValid();
            }
        });
    }
    /**
     * The success view is queued too, so anything queued after it still runs through the same executor.
     */
    @Override
    public void showRegistrationSuccessView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegistrationSuccessView();
            }
        });
    }
    @Override
    public void showBirthdayValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBirthdayValid();
            }
        });
    }
    @Override
    public void showSurnameValid() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameValid();
            }
        });
    }
    /**
     * The JobError reference is captured and forwarded as is; how the error is shown is up to the
     * delegate.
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
     * The terms string is captured as passed, null included.
     */
    @Override
    public void showLoyaltyTerms(final String str) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoyaltyTerms(str);
            }
        });
    }
}
