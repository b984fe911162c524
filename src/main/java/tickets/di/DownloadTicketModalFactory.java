package tickets.di;

import android.content.Context;

import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketModal;
import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketPresenter;

/**
 * Builds the download modal from a Context and a presenter, both read from their sources each
 * time.
 */
public final class DownloadTicketModalFactory implements Oe.d_2<DownloadTicketModal> {
  private final TicketsModule module;

  private final Oe.g_2<Context> context;

  private final Oe.g_2<DownloadTicketPresenter> presenter;

  private DownloadTicketModalFactory(TicketsModule module, Oe.g_2<Context> context, Oe.g_2<DownloadTicketPresenter> presenter) {  
    this.module = module;
    this.context = context;
    this.presenter = presenter;
  }

  public static DownloadTicketModalFactory create(TicketsModule module, Oe.g_2<Context> context, Oe.g_2<DownloadTicketPresenter> presenter) {  
    return new DownloadTicketModalFactory(module, context, presenter);
  }

  /**
   * For callers that already hold both values. The module still creates a new modal.
   */
  public static DownloadTicketModal provideDownloadTicketModal(TicketsModule module, Context context, DownloadTicketPresenter presenter) {    
    return Oe.f_2.e(module.provideDownloadTicketModal(context, presenter));
  }

  @Override
  public DownloadTicketModal get() {    
    // The Context is read before the presenter. Each call returns a new modal, since the module
    // constructs one per call.
    return provideDownloadTicketModal(module, context.get(), presenter.get());
  }
}
