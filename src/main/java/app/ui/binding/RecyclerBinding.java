/*
 * Binds a layout made of a RecyclerView and an included header. inflate builds the tree from its
 * layout resource and calls bind. bind finds the RecyclerView, then the header root, binds the
 * header through AppBarBinding.bind and returns the holder. If either lookup returns null, it
 * throws a NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor takes the recycler before the header, the reverse of the field declarations;
   * bind passes them in this parameter order.
   */
  private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull AppBarBinding header) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131363020;
      // Looked up first, so a layout lacking both views reports the RecyclerView's id.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      // The root must be a ConstraintLayout, or this cast throws after both lookups have
      // succeeded.
      return new RecyclerBinding((ConstraintLayout) rootView, recycler, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
