/*
 * Wraps a VirtualCardView so that each call is packaged as a Runnable and passed to a
 * TaskExecutor, which decides when and on which thread the delegate sees it. Arguments are
 * captured in the Runnable, so the delegate receives the values the caller passed, and object
 * arguments arrive as the same references. Nothing is returned, so callers get no signal that the
 * delegate has run.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import android.net.Uri;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Injectable;

import executor.TaskExecutor;

// Forwards every view call to the delegate through the executor.
@Injectable
public class DecoratedVirtualCardView implements VirtualCardView {

  /**
   * The real view; every method ends by calling the same-named method on it.
   */
  private final VirtualCardView delegate;
  private final TaskExecutor executor;

  @Injectable
  public DecoratedVirtualCardView(VirtualCardView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

   /**
    * hideLoading, showLoading and showError are not declared in VirtualCardView itself, so they
    * reach this class through its parent interface.
    */
   @Override
   public void hideLoading() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.hideLoading(); }
       });
   }

   @Override
   public void closeScreen() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.closeScreen(); }
       });
   }

   @Override
   public void showUser(final UserModel model) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showUser(model); }
       });
   }

   @Override
   public void showRegisteredLogo() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showRegisteredLogo(); }
       });
   }

   @Override
   public void showPlusLogo() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showPlusLogo(); }
       });
   }

   @Override
   public void showLoading() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showLoading(); }
       });
   }

   @Override
   public void openLink(final Uri uri) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.openLink(uri); }
       });
   }

   @Override
   public void showError() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showError(); }
       });
   }

}
