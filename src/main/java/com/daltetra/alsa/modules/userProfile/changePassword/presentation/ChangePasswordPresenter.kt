/*
 * Holds the change-password form state and runs three jobs through the JobInvoker: loading the
 * current user, sending an update request, and saving the user. init builds all three
 * JobExecutions, so they exist before any public method runs. On submit, updateUserData sends the
 * request; on success, saveNewPassword writes the new password into the user and runs the save
 * job. When the save succeeds, the view's onPasswordChanged is called. Only the update job has an
 * error handler, and it passes the JobError to the view.
 */
package com.daltetra.alsa.modules.userProfile.changePassword.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.modules.login.domain.models.UserModel
import app.login.usecase.CurrentUserCallable
import injection.AppViewInjector
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.model.gender.OwnerDataModelRequest
import app.login.LoginUserCall
import app.login.UserDataUpdateTask

class ChangePasswordPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUserUseCase: CurrentUserCallable,
    private val saveUserUseCase: LoginUserCall,
    private val updateUserDataUseCase: UserDataUpdateTask,
    private val inputPasswordValidation: InputPasswordValidation
    ) : BasePresenter<ChangePasswordView>(appViewInjector) {

    /**
     * Stays null until the load job succeeds. Until then the current password never validates, so
     * submit stays disabled, and updateUserData sends false for the three flags.
     */
    private var user: UserModel? = null
    private lateinit var jobSaveUserUseCase: JobExecution<UserModel>
    private lateinit var jobUserUseCase: JobExecution<UserModel>
    private lateinit var jobUpdateDataUser: JobExecution<Unit>

    /**
     * Must complete before onModelUpdated or updateUserData runs; otherwise those methods read
     * uninitialized lateinit jobs and throw.
     */
    init {
        this.subscribeToUpdateData();
        this.subscribeToUser()
        this.subscribeToSaveUser()
    }

    override fun onModelUpdated() {
        this.loadUser()
    }

    private fun setUser(user: UserModel): Unit {
        this.user = user
    }

    private var currentPassword: String? = null

    private var newPassword: String? = null

    private fun isCurrentPasswordValid(): Boolean {
        // Requires an exact string match with the loaded user's password; if the user is not
        // loaded or nothing has been typed, the result is false.
        return this.currentPassword != null && this.currentPassword == user?.getPassword()
    }

    private fun isNewPasswordValid(): Boolean {
        // Reuses one validation object by setting its input each time; before any typing, the
        // input is null.
        return this.inputPasswordValidation.setInput(this.newPassword).isValid()
    }

    private fun updateSubmitState(): Unit {
        // Runs after every change to either field, so the button tracks the latest pair of values.
        if (this.isCurrentPasswordValid() && this.isNewPasswordValid()) {
            this.getModel().enableSubmit()
        } else {
            this.getModel().disableSubmit()
        }
    }

    fun onNewPasswordChanged(newPassword: String): Unit {
        this.newPassword = newPassword
        if (this.isNewPasswordValid()) {
            this.getModel().clearNewPasswordError()
        } else {
            this.getModel().showNewPasswordError()
        }
        this.updateSubmitState()
    }

    /**
     * Runs on focus loss; unlike onNewPasswordChanged, it shows the empty-field message and leaves
     * the submit state unchanged.
     */
    fun validateNewPassword(): Unit {
        if (this.isNewPasswordValid()) {
            this.getModel().clearNewPasswordError()
        } else {
            this.getModel().showEmptyFieldError()
        }
    }

    fun onCurrentPasswordChanged(currentPassword: String): Unit {
        this.currentPassword = currentPassword
        if (this.isCurrentPasswordValid()) {
            this.getModel().hideCurrentPasswordError()
        } else {
            this.getModel().showCurrentPasswordError()
        }
        this.updateSubmitState()
    }

    fun  updateUserData() {
        // The request carries the new password plus the user's three data flags copied from the
        // loaded model, each falling back to false when no user is loaded.
        val userDataModelRequest: OwnerDataModelRequest = OwnerDataModelRequest()
        userDataModelRequest.password = this.newPassword;
        userDataModelRequest.children = user?.isChildren() ?: false;
        userDataModelRequest.giveData = user?.isGiveData() ?: false;
        userDataModelRequest.giveDataThird = user?.isGiveDataThird() ?: false;

        this.updateUserDataUseCase.setUpdateData(userDataModelRequest);
        // The result arrives through the callbacks set in subscribeToUpdateData, not as a return
        // value.
        this.jobUpdateDataUser.execute(this.jobInvoker);
    }

    private fun loadUser(): Unit {
        this.jobUserUseCase.execute(this.jobInvoker)
    }

    private fun subscribeToUser(): Unit {

            // On success the presenter only stores the user; it does not re-check the form, so the
            // submit state updates on the next edit.
            this.jobUserUseCase = JobExecution(this.getUserUseCase)
                .onSuccess(object : Function1<UserModel, Unit> {
                    public override operator fun invoke(user: UserModel): Unit {
                        setUser(user)
                    }
                })
            .events(this.eventJobExecution)

    }

    private fun saveNewPassword(): Unit {
        // The in-memory user gets the new password before saving, so later current-password checks
        // compare against the new value.
        this.user?.setPassword(this.newPassword)
        this.saveUser()
    }

    private fun saveUser(): Unit {
        this.saveUserUseCase.setUser(this.user)
        this.jobSaveUserUseCase.execute(this.jobInvoker)
    }

    private fun showError(jobError: JobError): Unit {
        this.getModel().showError(jobError)
    }

    private fun notifyPasswordChanged(): Unit {
        this.getModel().onPasswordChanged()
    }

    private fun subscribeToSaveUser(): Unit {

        // This job has no onError handler here; its success is what closes the screen through the
        // view.
        this.jobSaveUserUseCase = JobExecution(  this.saveUserUseCase)
            .onSuccess(object : Function1<UserModel, Unit>  {

                override operator fun invoke(user: UserModel) {
                    notifyPasswordChanged()
                }
            })
            .events(this.eventJobExecution)
    }

    private fun subscribeToUpdateData(): Unit {

        // The update job's success is the only path into saveNewPassword; a JobError goes to the
        // view, and the user is not saved.
        this.jobUpdateDataUser = JobExecution<Unit>( this.updateUserDataUseCase)
            .onSuccess(object : Function1<Unit, Unit>  {
                override operator fun invoke(user: Unit) {
                    saveNewPassword()
                }
            }).onError(JobError::class.java, object : Function1<JobError, Unit>  {
                override operator fun invoke(jobError: JobError) {
                    showError(jobError)
                }
            })
            .events(this.eventJobExecution)
    }
}
