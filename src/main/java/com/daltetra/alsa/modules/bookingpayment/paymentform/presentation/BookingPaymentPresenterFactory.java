/*
 * Builds BookingPaymentPresenter objects from forty providers held by one factory instance. create
 * stores the providers. Each get() call then asks every provider for a value and passes
 * thirty-eight of them, by position, to the presenter constructor through newPresenter. It then
 * sets analytics and language on the finished presenter through PresenterInjector. Because get()
 * always ends in a constructor call, every call returns a new presenter; whether its dependencies
 * are shared depends on what each provider returns. The provider order in create, the constructor,
 * get and newPresenter must stay aligned when a dependency is added or removed.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import additionalservices.AddAdditionalServiceUseCase;
import additionalservices.DeleteAdditionalServiceUseCase;
import additionalservices.SetAllAdditionalUseCase;

import app.booking.payment.BookingSummaryTask;
import app.booking.payment.BusPlusPaymentTask;
import app.booking.payment.GetGooglePaySessionUseCase;
import app.booking.payment.GetPaymentTypesTask;
import app.booking.payment.PaymentFormTask;
import app.booking.payment.PaymentFormWithPromoTask;
import paymentusecases.DocumentTask;
import paymentusecases.FootprintOptionTask;
import app.booking.payment.PaymentTask;
import app.booking.payment.SetLocatorTask;

import app.calls.GetAppInfoCall;
import app.calls.GetRegisterNamesCall;
import app.calls.RegisterUserCall;

import app.language.LanguageProvider;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.login.usecase.CurrentUserCallable;
import app.login.usecase.SessionLoginCallable;

import app.payment.di.ChangeTicketInteractor;

import payment.PaymentModeMapper;

import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;

import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

import wallet.WalletPaymentUseCase;

import summarymappers.BookingSummaryMapper;

/**
 * All fields are final and set once in the constructor, so a factory never changes providers after
 * create; only the values those providers return can differ between get() calls.
 */
public final class BookingPaymentPresenterFactory implements Factory<BookingPaymentPresenter> {
  /**
   * Holds the AppViewInjector provider, whose value is passed first to the presenter constructor
   * under the name assistant.
   */
  private final Provider<AppViewInjector> assistantProvider;

  private final Provider<JobInvoker> jobInvokerProvider;

  private final Provider<EventJobExecution> eventJobExecutionProvider;

  private final Provider<BookingTrackingTask> bookingTrackingTaskProvider;

  private final Provider<BusPlusPaymentTask> busPlusPaymentTaskProvider;

  private final Provider<PaymentTask> paymentTaskProvider;

  private final Provider<BookingSummaryTask> bookingSummaryTaskProvider;

  private final Provider<GetPaymentTypesTask> getPaymentTypesTaskProvider;

  /**
   * Provider of the PaymentTypeMapper from the payment package, written fully qualified because
   * this package has its own PaymentTypeMapper. The two are different types, so swapping them at a
   * call site fails to compile.
   */
  private final Provider<payment.PaymentTypeMapper> paymentModuleTypeMapperProvider;

  /**
   * Provider of this package's PaymentTypeMapper, whose toPaymentType turns a code string into a
   * PaymentType model or null.
   */
  private final Provider<PaymentTypeMapper> paymentTypeMapperProvider;

  /**
   * The six validation providers feed the name, passport, document, Nie, phone number and email
   * validators, in that order, as presenter arguments eleven to sixteen.
   */
  private final Provider<InputNameValidation> nameValidationProvider;

  private final Provider<InputPassportValidation> passportValidationProvider;

  private final Provider<InputDocumentValidation> documentValidationProvider;

  private final Provider<InputNieValidation> nieValidationProvider;

  private final Provider<InputPhoneNumberValidation> phoneNumberValidationProvider;

  private final Provider<InputEmailValidation> emailValidationProvider;

  /**
   * Its value is argument seventeen; like every provider here, it is queried again on each get()
   * call.
   */
  private final Provider<CurrentUserCallable> currentUserCallableProvider;

  private final Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider;

  private final Provider<PaymentModeMapper> paymentModeMapperProvider;

  private final Provider<PaymentFormTask> paymentFormTaskProvider;

  private final Provider<SetLocatorTask> setLocatorTaskProvider;

  private final Provider<WalletPaymentUseCase> walletPaymentUseCaseProvider;

  private final Provider<ChangeTicketInteractor> changeTicketInteractorProvider;

  /**
   * Holds a BookingSummaryMapper provider under the name promoCodeUseCaseProvider; its value is
   * the twenty-fourth presenter argument.
   */
  private final Provider<BookingSummaryMapper> promoCodeUseCaseProvider;

  private final Provider<PaymentFormWithPromoTask> paymentFormWithPromoTaskProvider;

  private final Provider<UserDataUpdateTask> userDataUpdateTaskProvider;

  private final Provider<LoginUserCall> loginUserCallProvider;

  private final Provider<GetRegisterNamesCall> getRegisterNamesCallProvider;

  /**
   * Holds a DocumentTask provider; its value reaches the presenter as paymentReceiptTask, argument
   * twenty-nine.
   */
  private final Provider<DocumentTask> paymentReceiptTaskProvider;

  /**
   * The add, set-all and delete additional-service providers supply arguments thirty to
   * thirty-two, in that order.
   */
  private final Provider<AddAdditionalServiceUseCase> addAdditionalServiceUseCaseProvider;

  private final Provider<SetAllAdditionalUseCase> setAllAdditionalUseCaseProvider;

  private final Provider<DeleteAdditionalServiceUseCase> deleteAdditionalServiceUseCaseProvider;

  private final Provider<RegisterUserCall> registerUserCallProvider;

  private final Provider<SessionLoginCallable> sessionLoginCallableProvider;

  private final Provider<CancelRequestCallable> cancelRequestCallableProvider;

  private final Provider<GetAppInfoCall> getAppInfoCallProvider;

  /**
   * Its value is argument thirty-seven.
   */
  private final Provider<GetGooglePaySessionUseCase> getGooglePaySessionUseCaseProvider;

  /**
   * Holds a FootprintOptionTask provider; its value is the last constructor argument, passed as
   * paymentStatusTask.
   */
  private final Provider<FootprintOptionTask> paymentStatusTaskProvider;

  /**
   * This provider and the next are not passed to the presenter constructor; get() uses them after
   * construction to set analytics and language through PresenterInjector.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * Private, so outside code can build a factory only through create. The providers are stored
   * without null checks, so a null provider shows up later, as a NullPointerException inside
   * get().
   */
  private BookingPaymentPresenterFactory(Provider<AppViewInjector> assistantProvider,
      Provider<JobInvoker> jobInvokerProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<BookingTrackingTask> bookingTrackingTaskProvider,
      Provider<BusPlusPaymentTask> busPlusPaymentTaskProvider,
      Provider<PaymentTask> paymentTaskProvider,
      Provider<BookingSummaryTask> bookingSummaryTaskProvider,
      Provider<GetPaymentTypesTask> getPaymentTypesTaskProvider,
      Provider<payment.PaymentTypeMapper> paymentModuleTypeMapperProvider,
      Provider<PaymentTypeMapper> paymentTypeMapperProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<InputPhoneNumberValidation> phoneNumberValidationProvider,
      Provider<InputEmailValidation> emailValidationProvider,
      Provider<CurrentUserCallable> currentUserCallableProvider,
      Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider,
      Provider<PaymentModeMapper> paymentModeMapperProvider,
      Provider<PaymentFormTask> paymentFormTaskProvider,
      Provider<SetLocatorTask> setLocatorTaskProvider,
      Provider<WalletPaymentUseCase> walletPaymentUseCaseProvider,
      Provider<ChangeTicketInteractor> changeTicketInteractorProvider,
      Provider<BookingSummaryMapper> promoCodeUseCaseProvider,
      Provider<PaymentFormWithPromoTask> paymentFormWithPromoTaskProvider,
      Provider<UserDataUpdateTask> userDataUpdateTaskProvider,
      Provider<LoginUserCall> loginUserCallProvider,
      Provider<GetRegisterNamesCall> getRegisterNamesCallProvider,
      Provider<DocumentTask> paymentReceiptTaskProvider,
      Provider<AddAdditionalServiceUseCase> addAdditionalServiceUseCaseProvider,
      Provider<SetAllAdditionalUseCase> setAllAdditionalUseCaseProvider,
      Provider<DeleteAdditionalServiceUseCase> deleteAdditionalServiceUseCaseProvider,
      Provider<RegisterUserCall> registerUserCallProvider,
      Provider<SessionLoginCallable> sessionLoginCallableProvider,
      Provider<CancelRequestCallable> cancelRequestCallableProvider,
      Provider<GetAppInfoCall> getAppInfoCallProvider,
      Provider<GetGooglePaySessionUseCase> getGooglePaySessionUseCaseProvider,
      Provider<FootprintOptionTask> paymentStatusTaskProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProvider) {
    // Each assignment copies one argument into its field of the same name; none calls get(), so
    // building the factory resolves no dependency yet.
    this.assistantProvider = assistantProvider;
    this.jobInvokerProvider = jobInvokerProvider;
    this.eventJobExecutionProvider = eventJobExecutionProvider;
    this.bookingTrackingTaskProvider = bookingTrackingTaskProvider;
    this.busPlusPaymentTaskProvider = busPlusPaymentTaskProvider;
    this.paymentTaskProvider = paymentTaskProvider;
    this.bookingSummaryTaskProvider = bookingSummaryTaskProvider;
    this.getPaymentTypesTaskProvider = getPaymentTypesTaskProvider;
    this.paymentModuleTypeMapperProvider = paymentModuleTypeMapperProvider;
    this.paymentTypeMapperProvider = paymentTypeMapperProvider;
    this.nameValidationProvider = nameValidationProvider;
    this.passportValidationProvider = passportValidationProvider;
    this.documentValidationProvider = documentValidationProvider;
    this.nieValidationProvider = nieValidationProvider;
    this.phoneNumberValidationProvider = phoneNumberValidationProvider;
    this.emailValidationProvider = emailValidationProvider;
    this.currentUserCallableProvider = currentUserCallableProvider;
    this.bookingTrackingSaveTaskProvider = bookingTrackingSaveTaskProvider;
    this.paymentModeMapperProvider = paymentModeMapperProvider;
    this.paymentFormTaskProvider = paymentFormTaskProvider;
    this.setLocatorTaskProvider = setLocatorTaskProvider;
    this.walletPaymentUseCaseProvider = walletPaymentUseCaseProvider;
    this.changeTicketInteractorProvider = changeTicketInteractorProvider;
    this.promoCodeUseCaseProvider = promoCodeUseCaseProvider;
    this.paymentFormWithPromoTaskProvider = paymentFormWithPromoTaskProvider;
    this.userDataUpdateTaskProvider = userDataUpdateTaskProvider;
    this.loginUserCallProvider = loginUserCallProvider;
    this.getRegisterNamesCallProvider = getRegisterNamesCallProvider;
    this.paymentReceiptTaskProvider = paymentReceiptTaskProvider;
    this.addAdditionalServiceUseCaseProvider = addAdditionalServiceUseCaseProvider;
    this.setAllAdditionalUseCaseProvider = setAllAdditionalUseCaseProvider;
    this.deleteAdditionalServiceUseCaseProvider = deleteAdditionalServiceUseCaseProvider;
    this.registerUserCallProvider = registerUserCallProvider;
    this.sessionLoginCallableProvider = sessionLoginCallableProvider;
    this.cancelRequestCallableProvider = cancelRequestCallableProvider;
    this.getAppInfoCallProvider = getAppInfoCallProvider;
    this.getGooglePaySessionUseCaseProvider = getGooglePaySessionUseCaseProvider;
    this.paymentStatusTaskProvider = paymentStatusTaskProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.languageProvider = languageProvider;
  }

  /**
   * Resolves every dependency on each call: a provider that creates objects gives each presenter
   * fresh ones, while one that caches makes them shared.
   */
  @Override
  public BookingPaymentPresenter get() {
    // Arguments are positional and follow the constructor order. Every parameter type differs, so
    // swapping two of them is a compile error, but adding or removing one needs the same change in
    // newPresenter and in BookingPaymentPresenter's constructor.
    BookingPaymentPresenter instance = newPresenter(assistantProvider.get(), jobInvokerProvider.get(), eventJobExecutionProvider.get(), bookingTrackingTaskProvider.get(), busPlusPaymentTaskProvider.get(), paymentTaskProvider.get(), bookingSummaryTaskProvider.get(), getPaymentTypesTaskProvider.get(), paymentModuleTypeMapperProvider.get(), paymentTypeMapperProvider.get(), nameValidationProvider.get(), passportValidationProvider.get(), documentValidationProvider.get(), nieValidationProvider.get(), phoneNumberValidationProvider.get(), emailValidationProvider.get(), currentUserCallableProvider.get(), bookingTrackingSaveTaskProvider.get(), paymentModeMapperProvider.get(), paymentFormTaskProvider.get(), setLocatorTaskProvider.get(), walletPaymentUseCaseProvider.get(), changeTicketInteractorProvider.get(), promoCodeUseCaseProvider.get(), paymentFormWithPromoTaskProvider.get(), userDataUpdateTaskProvider.get(), loginUserCallProvider.get(), getRegisterNamesCallProvider.get(), paymentReceiptTaskProvider.get(), addAdditionalServiceUseCaseProvider.get(), setAllAdditionalUseCaseProvider.get(), deleteAdditionalServiceUseCaseProvider.get(), registerUserCallProvider.get(), sessionLoginCallableProvider.get(), cancelRequestCallableProvider.get(), getAppInfoCallProvider.get(), getGooglePaySessionUseCaseProvider.get(), paymentStatusTaskProvider.get());
    // Runs after construction, so the presenter's constructor cannot use the analytics or language
    // from this factory; they exist only once these setters return.
    PresenterInjector.setAnalytics(instance, analyticsTrackerProvider.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    // The presenter is not cached here, so two get() calls return two separate presenters.
    return instance;
  }

  /**
   * Static entry point that only wraps the forty providers in a new factory; it resolves nothing,
   * so a failing provider fails later in get(), not here.
   */
  public static BookingPaymentPresenterFactory create(Provider<AppViewInjector> assistantProvider,
      Provider<JobInvoker> jobInvokerProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<BookingTrackingTask> bookingTrackingTaskProvider,
      Provider<BusPlusPaymentTask> busPlusPaymentTaskProvider,
      Provider<PaymentTask> paymentTaskProvider,
      Provider<BookingSummaryTask> bookingSummaryTaskProvider,
      Provider<GetPaymentTypesTask> getPaymentTypesTaskProvider,
      Provider<payment.PaymentTypeMapper> paymentModuleTypeMapperProvider,
      Provider<PaymentTypeMapper> paymentTypeMapperProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<InputPhoneNumberValidation> phoneNumberValidationProvider,
      Provider<InputEmailValidation> emailValidationProvider,
      Provider<CurrentUserCallable> currentUserCallableProvider,
      Provider<BookingTrackingSaveTask> bookingTrackingSaveTaskProvider,
      Provider<PaymentModeMapper> paymentModeMapperProvider,
      Provider<PaymentFormTask> paymentFormTaskProvider,
      Provider<SetLocatorTask> setLocatorTaskProvider,
      Provider<WalletPaymentUseCase> walletPaymentUseCaseProvider,
      Provider<ChangeTicketInteractor> changeTicketInteractorProvider,
      Provider<BookingSummaryMapper> promoCodeUseCaseProvider,
      Provider<PaymentFormWithPromoTask> paymentFormWithPromoTaskProvider,
      Provider<UserDataUpdateTask> userDataUpdateTaskProvider,
      Provider<LoginUserCall> loginUserCallProvider,
      Provider<GetRegisterNamesCall> getRegisterNamesCallProvider,
      Provider<DocumentTask> paymentReceiptTaskProvider,
      Provider<AddAdditionalServiceUseCase> addAdditionalServiceUseCaseProvider,
      Provider<SetAllAdditionalUseCase> setAllAdditionalUseCaseProvider,
      Provider<DeleteAdditionalServiceUseCase> deleteAdditionalServiceUseCaseProvider,
      Provider<RegisterUserCall> registerUserCallProvider,
      Provider<SessionLoginCallable> sessionLoginCallableProvider,
      Provider<CancelRequestCallable> cancelRequestCallableProvider,
      Provider<GetAppInfoCall> getAppInfoCallProvider,
      Provider<GetGooglePaySessionUseCase> getGooglePaySessionUseCaseProvider,
      Provider<FootprintOptionTask> paymentStatusTaskProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProvider) {
    // Passes the providers in the constructor's parameter order, with analytics and language last,
    // matching their use after construction in get().
    return new BookingPaymentPresenterFactory(assistantProvider, jobInvokerProvider, eventJobExecutionProvider, bookingTrackingTaskProvider, busPlusPaymentTaskProvider, paymentTaskProvider, bookingSummaryTaskProvider, getPaymentTypesTaskProvider, paymentModuleTypeMapperProvider, paymentTypeMapperProvider, nameValidationProvider, passportValidationProvider, documentValidationProvider, nieValidationProvider, phoneNumberValidationProvider, emailValidationProvider, currentUserCallableProvider, bookingTrackingSaveTaskProvider, paymentModeMapperProvider, paymentFormTaskProvider, setLocatorTaskProvider, walletPaymentUseCaseProvider, changeTicketInteractorProvider, promoCodeUseCaseProvider, paymentFormWithPromoTaskProvider, userDataUpdateTaskProvider, loginUserCallProvider, getRegisterNamesCallProvider, paymentReceiptTaskProvider, addAdditionalServiceUseCaseProvider, setAllAdditionalUseCaseProvider, deleteAdditionalServiceUseCaseProvider, registerUserCallProvider, sessionLoginCallableProvider, cancelRequestCallableProvider, getAppInfoCallProvider, getGooglePaySessionUseCaseProvider, paymentStatusTaskProvider, analyticsTrackerProvider, languageProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without providers. It does not call
   * PresenterInjector, so a caller using it directly gets no analytics or language from it.
   */
  public static BookingPaymentPresenter newPresenter(AppViewInjector assistant,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution,
      BookingTrackingTask bookingTrackingTask, BusPlusPaymentTask busPlusPaymentTask,
      PaymentTask paymentTask, BookingSummaryTask bookingSummaryTask,
      GetPaymentTypesTask getPaymentTypesTask, payment.PaymentTypeMapper paymentModuleTypeMapper,
      PaymentTypeMapper paymentTypeMapper, InputNameValidation nameValidation,
      InputPassportValidation passportValidation, InputDocumentValidation documentValidation,
      InputNieValidation nieValidation, InputPhoneNumberValidation phoneNumberValidation,
      InputEmailValidation emailValidation, CurrentUserCallable currentUserCallable,
      BookingTrackingSaveTask bookingTrackingSaveTask, PaymentModeMapper paymentModeMapper,
      PaymentFormTask paymentFormTask, SetLocatorTask setLocatorTask,
      WalletPaymentUseCase walletPaymentUseCase, ChangeTicketInteractor changeTicketInteractor,
      BookingSummaryMapper promoCodeUseCase, PaymentFormWithPromoTask paymentFormWithPromoTask,
      UserDataUpdateTask userDataUpdateTask, LoginUserCall loginUserCall,
      GetRegisterNamesCall getRegisterNamesCall, DocumentTask paymentReceiptTask,
      AddAdditionalServiceUseCase addAdditionalServiceUseCase,
      SetAllAdditionalUseCase setAllAdditionalUseCase,
      DeleteAdditionalServiceUseCase deleteAdditionalServiceUseCase,
      RegisterUserCall registerUserCall, SessionLoginCallable sessionLoginCallable,
      CancelRequestCallable cancelRequestCallable, GetAppInfoCall getAppInfoCall,
      GetGooglePaySessionUseCase getGooglePaySessionUseCase,
      FootprintOptionTask paymentStatusTask) {
    // The only place the constructor is called, so a change to BookingPaymentPresenter's parameter
    // list must be matched here and in the get() call above.
    return new BookingPaymentPresenter(assistant, jobInvoker, eventJobExecution, bookingTrackingTask, busPlusPaymentTask, paymentTask, bookingSummaryTask, getPaymentTypesTask, paymentModuleTypeMapper, paymentTypeMapper, nameValidation, passportValidation, documentValidation, nieValidation, phoneNumberValidation, emailValidation, currentUserCallable, bookingTrackingSaveTask, paymentModeMapper, paymentFormTask, setLocatorTask, walletPaymentUseCase, changeTicketInteractor, promoCodeUseCase, paymentFormWithPromoTask, userDataUpdateTask, loginUserCall, getRegisterNamesCall, paymentReceiptTask, addAdditionalServiceUseCase, setAllAdditionalUseCase, deleteAdditionalServiceUseCase, registerUserCall, sessionLoginCallable, cancelRequestCallable, getAppInfoCall, getGooglePaySessionUseCase, paymentStatusTask);
  }
}
