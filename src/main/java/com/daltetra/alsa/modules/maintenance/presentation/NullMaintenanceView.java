package com.daltetra.alsa.modules.maintenance.presentation;

import annotations.Injectable;

@Injectable
public class NullMaintenanceView implements MaintenanceView {

  @Override public void showLoading() {
    //Null pattern implementation
  }

  @Override public void showError() {
    //Null pattern implementation
  }
}
