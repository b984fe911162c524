/*
 * Binds a card layout with a ConstraintLayout root holding a NameAvatarView, three
 * ConstraintLayout containers and eight AppCompatTextViews. bind looks up twelve children by id in
 * a fixed order and passes them, with the root, to the private constructor; the first missing
 * child ends the search with a NullPointerException that names it. Several constructor parameter
 * names differ from the fields they fill, so the constructor's assignments decide which view each
 * field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public final class NameAvatarCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NameAvatarView avatar;

  public final ConstraintLayout nameContainer;

  /**
   * Holds the AppCompatTextView that bind finds under id 2131362509 and passes as the badgeImage
   * parameter.
   */
  public final AppCompatTextView editButton;

  /**
   * Receives the titleText parameter, the view that bind finds under id 2131362608.
   */
  public final AppCompatTextView nameText;

  public final AppCompatTextView firstNameText;

  public final AppCompatTextView lastNameText;

  public final ConstraintLayout headerContainer;

  /**
   * Receives the firstLineText parameter, the view bind finds under id 2131363850.
   */
  public final AppCompatTextView documentText;

  public final AppCompatTextView secondLineText;

  public final ConstraintLayout footerContainer;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  /**
   * Private, so instances come only from bind. Parameters are stored in order, but three go into
   * fields with other names: badgeImage into editButton, titleText into nameText and firstLineText
   * into documentText.
   */
  private NameAvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NameAvatarView avatar, @NonNull ConstraintLayout nameContainer,
      @NonNull AppCompatTextView badgeImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView firstNameText, @NonNull AppCompatTextView lastNameText,
      @NonNull ConstraintLayout headerContainer, @NonNull AppCompatTextView firstLineText,
      @NonNull AppCompatTextView secondLineText, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameContainer = nameContainer;
    this.editButton = badgeImage;
    this.nameText = titleText;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.headerContainer = headerContainer;
    this.documentText = firstLineText;
    this.secondLineText = secondLineText;
    this.footerContainer = footerContainer;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAvatarCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Twelve lookups run in this order, and a null from any of them breaks out at once, so later
      // ids are never checked; if the avatar is missing, only its id is reported.
      id = 2131361977;
      NameAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362236;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = 2131362509;
      AppCompatTextView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362608;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362616;
      AppCompatTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = 2131362630;
      AppCompatTextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = 2131363849;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131363850;
      AppCompatTextView firstLineText = ViewBindings.findChildViewById(rootView, id);
      if (firstLineText == null) {
        break missingId;
      }

      id = 2131363851;
      AppCompatTextView secondLineText = ViewBindings.findChildViewById(rootView, id);
      if (secondLineText == null) {
        break missingId;
      }

      id = 2131363953;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131363955;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131363956;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new NameAvatarCardBinding((ConstraintLayout) rootView, avatar, nameContainer,
          badgeImage, titleText, firstNameText, lastNameText, headerContainer, firstLineText,
          secondLineText, footerContainer, leftText, rightText);
    }
    // id still holds the value set before the failed lookup, e.g. 2131363955 when leftText alone
    // is missing, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
