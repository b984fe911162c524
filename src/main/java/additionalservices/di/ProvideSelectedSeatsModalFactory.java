/*
 * Builds the SelectedSeatsModal from two inputs. get asks the Context Provider and then the
 * SelectedSeatsPresenter Provider, in that order, and passes both to provideSelectedSeatsModal,
 * which constructs a new modal. checkNotNullFromProvides then rejects a null modal, so each get
 * returns a fresh, non-null SelectedSeatsModal.
 */
package additionalservices.di;

import android.content.Context;

import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsModal;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideSelectedSeatsModalFactory implements Factory<SelectedSeatsModal> {
  private final AdditionalServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SelectedSeatsPresenter> selectedSeatsPresenterProvider;

  private ProvideSelectedSeatsModalFactory(AdditionalServicesModule module,
      Provider<Context> contextProvider,
      Provider<SelectedSeatsPresenter> selectedSeatsPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.selectedSeatsPresenterProvider = selectedSeatsPresenterProvider;
  }

  public static ProvideSelectedSeatsModalFactory create(AdditionalServicesModule module,
      Provider<Context> contextProvider,
      Provider<SelectedSeatsPresenter> selectedSeatsPresenterProvider) {
    return new ProvideSelectedSeatsModalFactory(module, contextProvider, selectedSeatsPresenterProvider);
  }

  /**
   * Skips both Providers when the caller already holds a Context and a presenter.
   */
  public static SelectedSeatsModal proxyProvideSelectedSeatsModal(
      AdditionalServicesModule instance, Context context,
      SelectedSeatsPresenter selectedSeatsPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSeatsModal(context, selectedSeatsPresenter));
  }

  @Override
  public SelectedSeatsModal get() {
    // Java evaluates arguments left to right, so the Context is resolved before the presenter. If
    // either Provider throws, no modal is built.
    return proxyProvideSelectedSeatsModal(module, contextProvider.get(), selectedSeatsPresenterProvider.get());
  }
}
