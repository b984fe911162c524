/*
 * Holds typed references to the views of one inflated screen layout, each found once by id so
 * callers need no further lookups. inflate turns the layout resource into a view tree and hands it
 * to bind. bind looks up each required child in a fixed order, wraps the header and the four card
 * sections in their own binding types, and builds the immutable holder through the private
 * constructor. A missing view stops binding with a NullPointerException naming its id, so a holder
 * is returned only when all twelve child references were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Nested binding for the included header, built by AppBarBinding.bind from the view found under
   * the header id rather than from the whole screen.
   */
  @NonNull
  public final AppBarBinding header;

  /**
   * The four card sections are nested bindings as well, each of its own type, and each is bound
   * from its own included root view.
   */
  @NonNull
  public final LoyaltyCardBenefitsBinding cardOne;

  @NonNull
  public final LoyaltyCardLevelBinding cardTwo;

  @NonNull
  public final LoyaltyCardPromosBinding cardThree;

  @NonNull
  public final LoyaltyCardHistoryBinding cardFour;

  @NonNull
  public final ConstraintLayout contentLayout;

  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heroImage,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView dateText, @NonNull AppBarBinding header,
      @NonNull LoyaltyCardBenefitsBinding cardOne, @NonNull LoyaltyCardLevelBinding cardTwo,
      @NonNull LoyaltyCardPromosBinding cardThree, @NonNull LoyaltyCardHistoryBinding cardFour,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.header = header;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // A successful run returns from inside this labeled block, so control reaches the code after
    // it only through a break, with id holding the lookup that failed.
    missingId: {
      id = 2131362470;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. A view of another type under this id
      // fails with ClassCastException on assignment.
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = 2131363079;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363334;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363413;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363492;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363682;
      View headerapp_presentation_widgets_headerheader;
      headerapp_presentation_widgets_headerheader = ViewBindings.findChildViewById(rootView, id);
      if (headerapp_presentation_widgets_headerheader == null) {
        break missingId;
      }
      // Only the included root's presence is checked here; its inner views are resolved by
      // AppBarBinding.bind, not by this method.
      AppBarBinding header = AppBarBinding.bind(headerapp_presentation_widgets_headerheader);

      id = 2131363895;
      View cardOneapp_presentation_widgets_cardscard_oneCardOne;
      cardOneapp_presentation_widgets_cardscard_oneCardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOneapp_presentation_widgets_cardscard_oneCardOne == null) {
        break missingId;
      }
      LoyaltyCardBenefitsBinding cardOne = LoyaltyCardBenefitsBinding.bind(cardOneapp_presentation_widgets_cardscard_oneCardOne);

      id = 2131363896;
      View cardTwoapp_presentation_widgets_cardscard_twoCardTwo;
      cardTwoapp_presentation_widgets_cardscard_twoCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwoapp_presentation_widgets_cardscard_twoCardTwo == null) {
        break missingId;
      }
      LoyaltyCardLevelBinding cardTwo = LoyaltyCardLevelBinding.bind(cardTwoapp_presentation_widgets_cardscard_twoCardTwo);

      id = 2131363897;
      View cardThreeapp_presentation_widgets_cardscard_threeCardThree;
      cardThreeapp_presentation_widgets_cardscard_threeCardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThreeapp_presentation_widgets_cardscard_threeCardThree == null) {
        break missingId;
      }
      LoyaltyCardPromosBinding cardThree = LoyaltyCardPromosBinding.bind(cardThreeapp_presentation_widgets_cardscard_threeCardThree);

      id = 2131363898;
      View cardFourapp_presentation_widgets_cardscard_fourCardFour;
      cardFourapp_presentation_widgets_cardscard_fourCardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFourapp_presentation_widgets_cardscard_fourCardFour == null) {
        break missingId;
      }
      LoyaltyCardHistoryBinding cardFour = LoyaltyCardHistoryBinding.bind(cardFourapp_presentation_widgets_cardscard_fourCardFour);

      // Checked last, so when both a card and this layout are missing, the card's id is the one
      // reported.
      id = 2131363954;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here, after every child was found.
      return new DetailBinding((ConstraintLayout) rootView, heroImage, scrollView, titleText,
          subtitleText, priceText, dateText, header, cardOne, cardTwo, cardThree, cardFour,
          contentLayout);
    }
    // id still holds the value set just before the failing lookup. For example, a null from the
    // scroll view lookup reports the scroll view's id, not the hero image's. getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
