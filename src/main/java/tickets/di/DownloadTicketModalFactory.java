/*
 * Dagger factory for DownloadTicketModal. Its get method resolves a Context and a
 * DownloadTicketPresenter, in that order, and passes them to
 * TicketsModule.provideDownloadTicketModal, which constructs a new modal from both.
 */
package tickets.di;

import android.content.Context;

import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketModal;
import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadTicketModalFactory implements Factory<DownloadTicketModal> {
  private final TicketsModule module;

  private final Provider<Context> context;

  private final Provider<DownloadTicketPresenter> presenter;

  /**
   * Stores references only; nothing is resolved before get runs.
   */
  private DownloadTicketModalFactory(TicketsModule module, Provider<Context> context, Provider<DownloadTicketPresenter> presenter) {  
    this.module = module;
    this.context = context;
    this.presenter = presenter;
  }

  public static DownloadTicketModalFactory create(TicketsModule module, Provider<Context> context, Provider<DownloadTicketPresenter> presenter) {  
    return new DownloadTicketModalFactory(module, context, presenter);
  }

  public static DownloadTicketModal provideDownloadTicketModal(TicketsModule module, Context context, DownloadTicketPresenter presenter) {    
    // The null check cannot trip here, because the module returns a newly constructed modal.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadTicketModal(context, presenter));
  }

  @Override
  public DownloadTicketModal get() {    
    // Each call builds a separate modal, so code that must dismiss or reuse one has to keep its
    // own reference.
    return provideDownloadTicketModal(module, context.get(), presenter.get());
  }
}
