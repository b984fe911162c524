/*
 * Wraps a layout whose only bound view is its root, a CustomBottomSheet; bind casts that root and
 * stores it twice, once as rootView and once as sheet.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltetra.alsa.app.presentation.widgets.bottomsheet.CustomBottomSheet;

public final class BottomSheetBinding implements ViewBinding {
  private final CustomBottomSheet rootView;

  /**
   * Same object as rootView; bind does no child lookup for it.
   */
  public final CustomBottomSheet sheet;

  private BottomSheetBinding(@NonNull CustomBottomSheet rootView,
      @NonNull CustomBottomSheet sheet) {
    this.rootView = rootView;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CustomBottomSheet getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    CustomBottomSheet sheet = (CustomBottomSheet) rootView;

    return new BottomSheetBinding((CustomBottomSheet) rootView, sheet);
  }
}
