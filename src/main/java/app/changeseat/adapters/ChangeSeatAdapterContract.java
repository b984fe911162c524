/*
 * Extends the generic adapter contract with a per-seat layout lookup.
 */
package app.changeseat.adapters;

import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import adapter.AdapterContract;

public interface ChangeSeatAdapterContract extends AdapterContract {
  int getItemLayoutId(SeatViewModel model);
}
