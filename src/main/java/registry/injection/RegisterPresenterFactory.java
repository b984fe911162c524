/*
 * Assembles a JalraVikRegisterPresenter from a navigator, two job runners, eight input validations
 * (name, passport, NIE, document, birthday, email, password and phone number) and three calls. All
 * the wiring is delegated to RegisterModule, and this class only gathers the arguments and checks
 * the result. createPresenter keeps no reference to the presenter it returns, so whether
 * presenters are reused is up to the module.
 */
package registry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation;
import com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterPresenter;

import app.calls.GetAppInfoCall;
import app.calls.GetRegisterNamesCall;
import app.calls.RegisterUserCall;

/**
 * The class has no fields or constructors of its own, and createPresenter is static, so callers
 * need no instance.
 */
public final class RegisterPresenterFactory implements Factory<JalraVikRegisterPresenter> {
    /**
     * Static and stateless. Every argument is forwarded unchanged and in the same order to
     * provideJalraVikRegisterPresenter, and the module's result passes through checkNotNullFromProvides before it is
     * returned.
     */
    public static JalraVikRegisterPresenter createPresenter(RegisterModule registerModule,
                                                            AppViewInjector navigator,
                                                            JobInvoker activityJobGun,
                                                            EventJobExecution eventJobExecution,
                                                            InputNameValidation nameValidation,
                                                            InputPassportValidation passportValidation,
                                                            InputNieValidation nieValidation,
                                                            InputDocumentValidation documentValidation,
                                                            InputBirthdayValidation birthdayValidation,
                                                            InputEmailValidation emailValidation,
                                                            InputPasswordValidation passwordValidation,
                                                            InputPhoneNumberValidation phoneNumberValidation,
                                                            RegisterUserCall registerUseCase,
                                                            GetRegisterNamesCall getCountriesUseCase,
                                                            GetAppInfoCall getCgcPromotionUseCase) {
        // The module receives its fourteen arguments by position. Each parameter here has a
        // distinct type, so swapping two of them fails to compile instead of silently miswiring.
        // Adding or removing a dependency in provideJalraVikRegisterPresenter means changing both
        // signatures in step. If the module returns null, checkNotNullFromProvides throws a
        // NullPointerException at this point, so the caller never receives a null presenter.
        return Preconditions.checkNotNullFromProvides(
                registerModule.provideJalraVikRegisterPresenter(
                        navigator,
                        activityJobGun,
                        eventJobExecution,
                        nameValidation,
                        passportValidation,
                        nieValidation,
                        documentValidation,
                        birthdayValidation,
                        emailValidation,
                        passwordValidation,
                        phoneNumberValidation,
                        registerUseCase,
                        getCountriesUseCase,
                        getCgcPromotionUseCase));
    }
}
