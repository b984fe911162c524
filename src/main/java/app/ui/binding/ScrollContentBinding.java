/*
 * Inflates or binds the scroll_content layout and exposes its root together with twenty-two
 * required children. Thirteen of them are plain views. Nine are includes, each found as a View and
 * passed to its own binding class's bind, whose result is stored in place of the view. Both
 * inflate overloads end in bind, which searches IDs in a fixed order, stops at the first missing
 * one and reports it, and only then calls the private constructor. Many fields have names that
 * differ from the IDs and constructor parameters they come from, so bind and the constructor are
 * where to check when a layout ID changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Built by AppBarBinding from the include with ID header.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Resolved from the ID panelOne; passengerEditLayout and noticeLayout likewise come from
   * panelTwo and panelThree.
   */
  @NonNull
  public final ConstraintLayout contactEditLayout;

  @NonNull
  public final ConstraintLayout passengerEditLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  /**
   * Built from the include with ID cardOne; passengerForm, passengerSummary and paymentSection
   * come from cardTwo, cardThree and cardFour in that order, each through its own binding class.
   */
  @NonNull
  public final QuickBuyContactFormBinding contactForm;

  @NonNull
  public final QuickBuyPassengerFormBinding passengerForm;

  @NonNull
  public final QuickBuyPassengerSummaryBinding passengerSummary;

  @NonNull
  public final QuickBuyPaymentSectionBinding paymentSection;

  /**
   * Resolved from the ID titleText; the other five text fields use IDs that match their names.
   */
  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Built by FooterBinding from the include with ID footer.
   */
  @NonNull
  public final FooterBinding sheetFooter;

  @NonNull
  public final LinearLayout rowsLayout;

  /**
   * Built from the include with ID rowOne; journeyHeader and sheetContent come from rowTwo and
   * rowThree.
   */
  @NonNull
  public final QuickBuyPointsPaymentBinding pointsPayment;

  @NonNull
  public final QuickBuyJourneyHeaderBinding journeyHeader;

  @NonNull
  public final BottomSheetBinding sheetContent;

  /**
   * Parameters follow the layout IDs while fields use other names, and these assignments are the
   * only place the two are paired. Swapping two arguments of the same type in bind, such as
   * panelOne and panelTwo (both ConstraintLayout), still compiles but moves a view to the wrong
   * field.
   */
  private ScrollContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppBarBinding header,
      @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout panelOne, @NonNull ConstraintLayout panelTwo,
      @NonNull ConstraintLayout panelThree, @NonNull QuickBuyContactFormBinding cardOne,
      @NonNull QuickBuyPassengerFormBinding cardTwo, @NonNull QuickBuyPassengerSummaryBinding cardThree,
      @NonNull QuickBuyPaymentSectionBinding cardFour, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView errorText, @NonNull FooterBinding footer,
      @NonNull LinearLayout rowsLayout, @NonNull QuickBuyPointsPaymentBinding rowOne,
      @NonNull QuickBuyJourneyHeaderBinding rowTwo, @NonNull BottomSheetBinding rowThree) {
    this.rootView = rootView;
    this.summaryLayout = contentLayout;
    this.toolbarLayout = header;
    this.scrollView = scrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.contactEditLayout = panelOne;
    this.passengerEditLayout = panelTwo;
    this.noticeLayout = panelThree;
    this.contactForm = cardOne;
    this.passengerForm = cardTwo;
    this.passengerSummary = cardThree;
    this.paymentSection = cardFour;
    this.noticeText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.sheetFooter = footer;
    this.rowsLayout = rowsLayout;
    this.pointsPayment = rowOne;
    this.journeyHeader = rowTwo;
    this.sheetContent = rowThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, with the parent only supplying
    // layout params.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // id lives outside the labeled block so that after any break it still holds the ID of the
    // lookup that failed.
    missingId: {
      // The field summaryLayout is found under the ID constraintLayout, so the layout must keep
      // that ID.
      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Includes are searched as plain View and only then passed to their binding class, so this
      // method does not depend on the include's root view type.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppBarBinding binding_header = AppBarBinding.bind(header);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.panelOne;
      ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.cardOne;
      View cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }
      // Each include is bound right after its own null check, so a missing include is reported
      // under its own ID before its binding class is reached.
      QuickBuyContactFormBinding binding_cardOne = QuickBuyContactFormBinding.bind(cardOne);

      id = R.id.cardTwo;
      View cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      QuickBuyPassengerFormBinding binding_cardTwo = QuickBuyPassengerFormBinding.bind(cardTwo);

      id = R.id.cardThree;
      View cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }
      QuickBuyPassengerSummaryBinding binding_cardThree = QuickBuyPassengerSummaryBinding.bind(cardThree);

      id = R.id.cardFour;
      View cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }
      QuickBuyPaymentSectionBinding binding_cardFour = QuickBuyPaymentSectionBinding.bind(cardFour);

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The ID footer is bound here through FooterBinding, while bottom_layout binds its footer ID
      // through AppBarBinding, so the binding class is chosen per layout, not per ID.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.rowsLayout;
      LinearLayout rowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowsLayout == null) {
        break missingId;
      }

      id = R.id.rowOne;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      QuickBuyPointsPaymentBinding binding_rowOne = QuickBuyPointsPaymentBinding.bind(rowOne);

      id = R.id.rowTwo;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      QuickBuyJourneyHeaderBinding binding_rowTwo = QuickBuyJourneyHeaderBinding.bind(rowTwo);

      id = R.id.rowThree;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      BottomSheetBinding binding_rowThree = BottomSheetBinding.bind(rowThree);

      // Argument order must match the constructor's parameter order exactly, and the cast requires
      // a ConstraintLayout root.
      return new ScrollContentBinding((ConstraintLayout) rootView, contentLayout, binding_header,
          scrollView, coordinatorLayout, panelOne, panelTwo, panelThree, binding_cardOne,
          binding_cardTwo, binding_cardThree, binding_cardFour, titleText, subtitleText, labelText,
          valueText, hintText, errorText, binding_footer, rowsLayout, binding_rowOne,
          binding_rowTwo, binding_rowThree);
    }
    // For example, if the rowTwo include is absent, id still holds R.id.rowTwo and its resource
    // name goes into the message; lookups after it, such as rowThree, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
