/*
 * Wraps a ContactInformationView so that each of its eleven calls is put in a Runnable and handed
 * to a TaskExecutor. These cover loading, save-button state, the province, country and
 * phone-prefix lists, the user, closing the screen and two forms of error. The wrapped view gets
 * identical calls whenever the executor runs them, so their thread and timing belong to the
 * executor.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;
import geography.Country;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;
import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedContactInformationView implements ContactInformationView {

    /**
     * Only called from inside queued tasks.
     */
    private final ContactInformationView delegate;
    private final TaskExecutor executor;
    /**
     * Both are stored unchecked, so a null executor fails on the first call.
     */
    @Injectable
    public DecoratedContactInformationView(ContactInformationView delegate, TaskExecutor executor) {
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
     * Enable and disable are separate tasks, so the button ends in whichever state the executor
     * runs last.
     */
    @Override public void enableSaveButton() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.enableSaveButton();
            }
        });
    }

    @Override public void disableSaveButton() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.disableSaveButton();
            }
        });
    }

    @Override public void showProvinces(final List<ProvinceModel> provinces) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showProvinces(provinces);
            }
        });
    }

    /**
     * Nothing here stops later calls. Tasks queued after closeScreen are still forwarded to the
     * delegate.
     */
    @Override public void closeScreen() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.closeScreen();
            }
        });
    }

    /**
     * The ArrayList reference is captured, not copied, so the delegate sees any edits made to it
     * before the task runs.
     */
    @Override public void showPhonePrefixes(final ArrayList<String> phone) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPhonePrefixes(phone);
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

    @Override public void showUser(final UserModel user) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showUser(user);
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

    @Override public void showCountries(final List<Country> countryList) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showCountries(countryList);
            }
        });
    }

    /**
     * Forwards to the delegate's JobError overload. The no-argument showError above is a separate
     * call.
     */
    @Override public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showError(error);
            }
        });
    }
}
