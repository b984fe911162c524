package com.daltetra.alsa.modules.update.presentation;

import com.daltetra.alsa.modules.update.domain.model.UpdateNews;

import annotations.Injectable;

/** A {@link UpdateNewsView} that does nothing */
@Injectable
@SuppressWarnings("ALL")
public class NullUpdateNewsView implements UpdateNewsView {

  /** {@inheritDoc} */
  @Override
  public void showLoading() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  @Override
  public void showUpdateNews(UpdateNews updateNews) {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  @Override
  public void hideLoading() {
    // Null pattern: implementation not needed
  }

  /** {@inheritDoc} */
  @Override
  public void showError() {
    // Null pattern: implementation not needed
  }
}
