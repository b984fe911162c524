package com.daltetra.alsa.modules.contents.presentation;

import adapter.Visitable;

import java.util.ArrayList;

import annotations.Injectable;

/**
 * Every method does nothing, so callers can always invoke a view without checking for null.
 */
@Injectable
public class NullContentsView implements ContentsView {

  @Override public void showLoader() {
    // Null Object pattern. No-op.
  }

  @Override public void showContents(ArrayList<Visitable<?>> contents) {
    // Null Object pattern. No-op.
  }

  @Override public void hideLoader() {
    // Null Object pattern. No-op.
  }

  @Override public void showErrorMessage() {
    // Null Object pattern. No-op.
  }
}
