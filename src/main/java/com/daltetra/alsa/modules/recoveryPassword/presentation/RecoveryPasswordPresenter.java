/*
 * Holds the user ID and recovery type collected from the view and keeps the recover button enabled
 * only while both are present. On recover, the presenter loads them into the shared
 * RecoveryCodeCallable and runs the JobExecution built once in the constructor. A result with code
 * "200" navigates to the result screen, and any other result shows its message in a dialog. Footer
 * events go straight to showError, while JobError events go through handleJobError, which treats a
 * first item code of 513 as success. Every view call goes through getModel(), so a model must be
 * attached before any of these paths run.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import jobs.JobExecution;

import jobs.EventJobExecution;

import jobs.JobInvoker;

import injection.AppViewInjector;

import jobevents.Footer;
import jobevents.ItemGroup;
import jobevents.JobError;

import com.daltetra.alsa.app.presentation.BasePresenter;

import recovery.usecases.RecoveryCodeCallable;

import recovery.models.RecoveryResponse;

public class RecoveryPasswordPresenter extends BasePresenter<RecoveryPasswordView>
{
	private final JobInvoker jobInvoker;
	private final EventJobExecution eventJobExecution;
	private final RecoveryCodeCallable recoveryCallable;
	private JobExecution<RecoveryResponse> jobExecution;

	private String userId;
	private RecoveryCodeCallable.RecoveryType recoveryType;
	/**
	 * Starts false and is only ever set to true, by enableErrorDialog.
	 */
	private boolean errorDialogEnabled;

	public RecoveryPasswordPresenter(AppViewInjector appInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, RecoveryCodeCallable recoveryCallable)
	{
		super(appInjector);
		this.jobInvoker = jobInvoker;
		this.eventJobExecution = eventJobExecution;
		this.recoveryCallable = recoveryCallable;

		setupJobExecution();
	}

	@Override
	protected void onModelUpdated()
	{

	}

	public void enableErrorDialog()
	{
		this.errorDialogEnabled = true;
	}

	public void setRecoveryType(RecoveryCodeCallable.RecoveryType type)
	{
		this.recoveryType = type;
		updateRecoverButton();
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
		updateRecoverButton();
	}

	public void recover()
	{
		// recoveryType must be set before recover runs, because getType is called on it directly.
		// The shared callable is loaded immediately before each execute, so it always carries the
		// current inputs.
		recoveryCallable.setRecoveryData(userId, recoveryType.getType());
		jobExecution.execute(jobInvoker);
	}

	private void updateRecoverButton()
	{
		// The button is enabled only when both checks pass. For example, an ID of "" with SMS
		// selected still disables it, because hasUserId treats an empty string as missing.
		if(hasUserId() && hasRecoveryType()) {
			getModel().enableRecoverButton();
		} else {
			getModel().disableRecoverButton();
		}
	}

	private void showErrorFromJob(JobError error)
	{
		getModel().showError(error);
	}

	private void handleJobError(JobError error)
	{
		if(error instanceof ItemGroup) {
			// Only the first item is read, so the list must be non-empty or get(0) throws.
			ItemGroup itemGroup = (ItemGroup) error;
			// code 513 means the recovery message was already sent
			if(itemGroup.getItems().get(0).getCode() == 513) {
				getModel().showSuccess();
			} else {
				getModel().showError(error);
			}

			// The dialog is independent of the 513 branch. With the flag on, a 513 error both
			// shows success and opens a dialog with the first item's description.
			if(errorDialogEnabled) {
				getModel().showDialog(itemGroup.getItems().get(0).getDescription());
			}
		} else {
			getModel().showError(error);
		}
	}

	private boolean hasRecoveryType()
	{
		return recoveryType != null;
	}

	private boolean hasUserId()
	{
		return userId != null && !userId.isEmpty();
	}

	private void setupJobExecution()
	{
		// The job is built once and reused for every recover call. Its handlers read userId and
		// recoveryType when they run, not when they are registered.
		this.jobExecution = new JobExecution<>(recoveryCallable).withEventJob(eventJobExecution)
			.onSuccess(response -> handleRecoveryResult(response))
			.onJobEvent(Footer.class, error -> showErrorFromJob(error))
			.onJobEvent(JobError.class, error -> handleJobError(error));
	}

	private void handleRecoveryResult(RecoveryResponse response)
	{
		// The literal is on the left, so a null code does not throw and falls through to the
		// dialog branch.
		if("200".equals(response.getCode())) {
			// The fields passed here are the ones current when the result arrives. They can differ
			// from the values sent if the user changed them while the job was running.
			getModel().navigateToResult(recoveryType.getType(), response.getRecoveryToken(), response.getPhone(), userId);
		} else {
			getModel().showDialog(response.getMessage());
		}

	}
}
