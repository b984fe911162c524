/*
 * Inflates or binds the wifi layout and holds typed references to its app bar and its create
 * account button. Both inflate methods build the view tree and hand it to bind. bind finds the
 * children by id and wraps the nested app bar in an AppBarBinding. It then either returns the
 * binding or throws a NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

/**
 * Typed handles to the views of the wifi layout: its app bar and the create account button.
 */
public final class WifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final RedButton createAccountButton;

  private WifiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding toolbarLayout,
      @NonNull RedButton createAccountButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.createAccountButton = createAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach set to false and is added by hand afterwards. When
    // a parent is given, it still supplies the layout params. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbarLayout child is an included layout, so it is wrapped in its own AppBarBinding
      // before the button is looked up.
      AppBarBinding binding_toolbarLayout = AppBarBinding.bind(toolbarLayout);

      id = R.id.createAccountButton;
      RedButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // The cast requires the root of the wifi layout to be a ConstraintLayout.
      return new WifiBinding((ConstraintLayout) rootView, binding_toolbarLayout, createAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
