/*
 * Dagger factory for EditFrequentPassengerPresenter that holds the ObreNixComponent plus eight
 * providers. On each get it resolves every provider once and forwards the eight values, in a fixed
 * order, to the component's provideEditFrequentPassengerPresenter. The static create method builds
 * the factory, and the static provide method runs the binding with values already resolved. Both
 * pass their arguments in the same order the component method takes them.
 */
package obrenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.passengers.InsertFrecuencyPassengerTask;
import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerPresenter;

public final class EditFrequentPassengerPresenterFactory implements Factory<EditFrequentPassengerPresenter> {
  /**
   * Receives the call that builds the presenter; it is used directly, not through a provider.
   */
  private final ObreNixComponent component;

  /**
   * Supplies the AppViewInjector, the first argument passed to the component.
   */
  private final Provider<AppViewInjector> provider;

  private final Provider<JobInvoker> jobInvoker;

  /**
   * Supplies the EventJobExecution, passed third, right after the JobInvoker.
   */
  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<InputNameValidation> inputNameValidation;

  private final Provider<InputPassportValidation> inputPassportValidation;

  private final Provider<InputDocumentValidation> inputDocumentValidation;

  private final Provider<InputNieValidation> inputNieValidation;

  /**
   * Supplies the InsertFrecuencyPassengerTask, the last argument passed to the component.
   */
  private final Provider<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase;

  /**
   * Only stores references; no provider is resolved until get runs, so building the factory
   * creates none of the presenter's dependencies.
   */
  private EditFrequentPassengerPresenterFactory(ObreNixComponent component, Provider<AppViewInjector> provider, Provider<JobInvoker> jobInvoker, Provider<EventJobExecution> eventJobExecution, Provider<InputNameValidation> inputNameValidation, Provider<InputPassportValidation> inputPassportValidation, Provider<InputDocumentValidation> inputDocumentValidation, Provider<InputNieValidation> inputNieValidation, Provider<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase) {  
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

  public static EditFrequentPassengerPresenterFactory create(ObreNixComponent component, Provider<AppViewInjector> provider, Provider<JobInvoker> jobInvoker, Provider<EventJobExecution> eventJobExecution, Provider<InputNameValidation> inputNameValidation, Provider<InputPassportValidation> inputPassportValidation, Provider<InputDocumentValidation> inputDocumentValidation, Provider<InputNieValidation> inputNieValidation, Provider<InsertFrecuencyPassengerTask> persistFrecuencyPassengerUseCase) {  
    return new EditFrequentPassengerPresenterFactory(component, provider, jobInvoker, eventJobExecution, inputNameValidation, inputPassportValidation, inputDocumentValidation, inputNieValidation, persistFrecuencyPassengerUseCase);
  }

  public static EditFrequentPassengerPresenter provideEditFrequentPassengerPresenter(ObreNixComponent component, AppViewInjector appViewInjector, JobInvoker jobInvoker, EventJobExecution eventJobExecution, InputNameValidation inputNameValidation, InputPassportValidation inputPassportValidation, InputDocumentValidation inputDocumentValidation, InputNieValidation inputNieValidation, InsertFrecuencyPassengerTask persistFrecuencyPassengerUseCase) {    
    // Throws NullPointerException if the component returns null, so callers of get never see a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(component.provideEditFrequentPassengerPresenter(appViewInjector, jobInvoker, eventJobExecution, inputNameValidation, inputPassportValidation, inputDocumentValidation, inputNieValidation, persistFrecuencyPassengerUseCase));
  }

  @Override
  public EditFrequentPassengerPresenter get() {    
    // Nothing is cached: every call resolves all eight providers, left to right, and asks the
    // component again. Whether the results are new instances depends on the providers and the
    // component.
    return provideEditFrequentPassengerPresenter(component, provider.get(), jobInvoker.get(), eventJobExecution.get(), inputNameValidation.get(), inputPassportValidation.get(), inputDocumentValidation.get(), inputNieValidation.get(), persistFrecuencyPassengerUseCase.get());
  }
}
