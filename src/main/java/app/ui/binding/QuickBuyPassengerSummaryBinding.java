/*
 * Binds an existing passenger summary card of the quick-buy summary to typed fields: the avatar,
 * the name and document texts, an edit control, and the email and phone rows with their texts.
 * bind looks up nine required children in field order and constructs the binding only when each is
 * present. The first child not found stops the sequence and is reported by resource name in a
 * NullPointerException, so no later child is looked up and no partial binding is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

/**
 * Typed handles to the passenger summary card of the quick-buy summary.
 */
public final class QuickBuyPassengerSummaryBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NameAvatarView avatarView;

  @NonNull
  public final AppCompatTextView fullNameText;

  @NonNull
  public final AppCompatTextView documentText;

  /**
   * Typed as AppCompatTextView, so the view with this ID must be one or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Container of the email row; its text view is bound separately as emailText.
   */
  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView phoneText;

  private QuickBuyPassengerSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull NameAvatarView avatarView,
      @NonNull AppCompatTextView fullNameText, @NonNull AppCompatTextView documentText,
      @NonNull AppCompatTextView editButton, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout emailLayout, @NonNull AppCompatTextView emailText,
      @NonNull LinearLayout phoneLayout, @NonNull AppCompatTextView phoneText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fullNameText = fullNameText;
    this.documentText = documentText;
    this.editButton = editButton;
    this.infoLayout = infoLayout;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required child that is not found.
   */
  @NonNull
  public static QuickBuyPassengerSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine steps assigns id before its lookup, so a break leaves id naming the failed
    // child; if emailLayout is absent, id is R.id.emailLayout and emailText, phoneLayout and
    // phoneText are never looked up.
    missingId: {
      id = R.id.avatarView;
      NameAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      AppCompatTextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.documentText;
      AppCompatTextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new QuickBuyPassengerSummaryBinding((ConstraintLayout) rootView, avatarView, fullNameText,
          documentText, editButton, infoLayout, emailLayout, emailText, phoneLayout, phoneText);
    }
    // Reached only by a break; getResourceName maps the stored ID to the child's resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
