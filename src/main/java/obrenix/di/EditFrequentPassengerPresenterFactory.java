package obrenix.di;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.passengers.InsertFrecuencyPassengerTask;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerPresenter;

/**
 * Builds the edit presenter through the component. Each call to get() pulls all eight
 * collaborators from the sources held here; no result is kept between calls.
 */
public final class EditFrequentPassengerPresenterFactory implements Oe.d_2<EditFrequentPassengerPresenter> {
  private final ObreNixComponent component;

  /**
   * Supplies the AppViewInjector, despite the generic field name.
   */
  private final Oe.g_2<AppViewInjector> provider;

  private final Oe.g_2<JobInvoker> jobInvoker;

  private final Oe.g_2<EventJobExecution> eventJobExecution;

  private final Oe.g_2<InputNameValidation> inputNameValidation;

  private final Oe.g_2<InputPassportValidation> inputPassportValidation;

  private final Oe.g_2<InputDocumentValidation> inputDocumentValidation;

  private final Oe.g_2<InputNieValidation> inputNieValidation;

  /**
   * Supplies the InsertFrecuencyPassengerTask, which the presenter receives as its last argument.
   */
  private final Oe.g_2<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase;

  private EditFrequentPassengerPresenterFactory(ObreNixComponent component, Oe.g_2<AppViewInjector> provider, Oe.g_2<JobInvoker> jobInvoker, Oe.g_2<EventJobExecution> eventJobExecution, Oe.g_2<InputNameValidation> inputNameValidation, Oe.g_2<InputPassportValidation> inputPassportValidation, Oe.g_2<InputDocumentValidation> inputDocumentValidation, Oe.g_2<InputNieValidation> inputNieValidation, Oe.g_2<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase) {  
    this.component = component;
    this.provider = provider;
    this.jobInvoker = jobInvoker;
    this.eventJobExecution = eventJobExecution;
    this.inputNameValidation = inputNameValidation;
    this.inputPassportValidation = inputPassportValidation;
    this.inputDocumentValidation = inputDocumentValidation;
    this.inputNieValidation = inputNieValidation;
    this.persistFrecuencyPassengerUseCase = persistFrecuencyPassengerUseCase;
  }

  /**
   * Only way to build this factory, since the constructor is private. Arguments must keep the same
   * order as the fields they fill.
   */
  public static EditFrequentPassengerPresenterFactory create(ObreNixComponent component, Oe.g_2<AppViewInjector> provider, Oe.g_2<JobInvoker> jobInvoker, Oe.g_2<EventJobExecution> eventJobExecution, Oe.g_2<InputNameValidation> inputNameValidation, Oe.g_2<InputPassportValidation> inputPassportValidation, Oe.g_2<InputDocumentValidation> inputDocumentValidation, Oe.g_2<InputNieValidation> inputNieValidation, Oe.g_2<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase) {  
    return new EditFrequentPassengerPresenterFactory(component, provider, jobInvoker, eventJobExecution, inputNameValidation, inputPassportValidation, inputDocumentValidation, inputNieValidation, persistFrecuencyPassengerUseCase);
  }

  /**
   * Lets callers that already hold every collaborator get the presenter without a factory. The
   * values go to the component unchanged and in exactly this order.
   */
  public static EditFrequentPassengerPresenter provideEditFrequentPassengerPresenter(ObreNixComponent component, AppViewInjector appViewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, InputNameValidation inputNameValidation, InputPassportValidation inputPassportValidation, InputDocumentValidation inputDocumentValidation, InputNieValidation inputNieValidation, InsertFrecuencyPassengerTask persistFrecuencyPassengerUseCase) {    
    return Oe.f_2.e(component.provideEditFrequentPassengerPresenter(appViewInjector, jobInvoker, eventJobExecution, inputNameValidation, inputPassportValidation, inputDocumentValidation, inputNieValidation, persistFrecuencyPassengerUseCase));
  }

  @Override
  public EditFrequentPassengerPresenter get() {    
    // Every source is read on each call, in declaration order.
    return provideEditFrequentPassengerPresenter(component, provider.get(), jobInvoker.get(), eventJobExecution.get(), inputNameValidation.get(), inputPassportValidation.get(), inputDocumentValidation.get(), inputNieValidation.get(), persistFrecuencyPassengerUseCase.get());
  }
}
