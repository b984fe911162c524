/*
 * Wraps an already inflated view whose root must be a CustomAppBarLayout. It has no child lookups,
 * so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final CustomAppBarLayout rootView;

  private AppBarBinding(@NonNull CustomAppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new AppBarBinding((CustomAppBarLayout) rootView);
  }
}
