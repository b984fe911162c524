/*
 * Gathers the views of the checkout_screen layout into one object: buttons, check boxes, several
 * containers, many text views, and five included layouts, each held as its own nested binding.
 * inflate inflates the layout and passes its root to bind, and bind can also be called on a tree
 * that is already inflated. bind performs thirty-one child lookups in a fixed order and wraps the
 * includes at view_header, section_one, section_two, view_footer and view_toolbar in their
 * bindings. It then passes everything to the private constructor. The first missing id stops the
 * lookup and raises a NullPointerException naming it, so a binding exists only when every view was
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithOrangeBorderButton;

/**
 * Only holds references. No listener, text or state is set in this class, so all behaviour on
 * these views is configured by whatever code owns the binding.
 */
public final class CheckoutScreenBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it is given to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TransparentWithOrangeBorderButton transparentButton;

  @NonNull
  public final RedButton confirmButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  /**
   * A nested binding, not a view: the include at R.id.view_header wrapped by
   * NameAvatarCardBinding. The views inside that include are reached through this field's own
   * fields.
   */
  @NonNull
  public final NameAvatarCardBinding header;

  @NonNull
  public final ConstraintLayout thirdSection;

  /**
   * Binding for the include at R.id.section_one. sectionTwo has a different binding type, so
   * swapping the two in the constructor call fails to compile rather than binding the wrong
   * section.
   */
  @NonNull
  public final CountryFormBinding sectionOne;

  @NonNull
  public final FormSpinnerBinding sectionTwo;

  @NonNull
  public final AppCompatTextView summaryTitle;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final StationTextRowBinding footer;

  /**
   * Declared as AppCompatTextView, so the view at image_checkout_logo must be a text view or a
   * subclass of one. Any other view class there throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView logoImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  /**
   * Binding for the include at R.id.view_toolbar, wrapped by AppBarBinding. It is held separately
   * from footer, which wraps a different include.
   */
  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatTextView detailValueOne;

  @NonNull
  public final AppCompatTextView detailValueTwo;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final AppCompatTextView noticeTextOne;

  @NonNull
  public final AppCompatTextView noticeTextTwo;

  /**
   * Thirty-one views are passed by position, and many share a type: twelve AppCompatTextViews,
   * five ConstraintLayouts, two CheckBoxes, two LinearLayouts and two plain Views. The call in
   * bind must list them in exactly this order, because a swap compiles and binds the wrong view.
   */
  private CheckoutScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull TransparentWithOrangeBorderButton transparentButton,
      @NonNull RedButton confirmButton, @NonNull CheckBox termsCheckBox,
      @NonNull CheckBox newsletterCheckBox, @NonNull ConstraintLayout firstSection,
      @NonNull ConstraintLayout secondSection, @NonNull NameAvatarCardBinding header,
      @NonNull ConstraintLayout thirdSection, @NonNull CountryFormBinding sectionOne,
      @NonNull FormSpinnerBinding sectionTwo, @NonNull AppCompatTextView summaryTitle,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout totalLayout, @NonNull View topDivider,
      @NonNull StationTextRowBinding footer, @NonNull AppCompatTextView logoImage,
      @NonNull View bottomDivider, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix, @NonNull AppBarBinding toolbar,
      @NonNull ConstraintLayout detailsLayout, @NonNull AppCompatTextView detailValueOne,
      @NonNull AppCompatTextView detailValueTwo, @NonNull ConstraintLayout noticeLayout,
      @NonNull AppCompatTextView noticeTextOne, @NonNull AppCompatTextView noticeTextTwo) {
    // Plain assignments in parameter order. Nothing is validated here, because bind only calls
    // this constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.transparentButton = transparentButton;
    this.confirmButton = confirmButton;
    this.termsCheckBox = termsCheckBox;
    this.newsletterCheckBox = newsletterCheckBox;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.header = header;
    this.thirdSection = thirdSection;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.summaryTitle = summaryTitle;
    this.priceLayout = priceLayout;
    this.totalLayout = totalLayout;
    this.topDivider = topDivider;
    this.footer = footer;
    this.logoImage = logoImage;
    this.bottomDivider = bottomDivider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.toolbar = toolbar;
    this.detailsLayout = detailsLayout;
    this.detailValueOne = detailValueOne;
    this.detailValueTwo = detailValueTwo;
    this.noticeLayout = noticeLayout;
    this.noticeTextOne = noticeTextOne;
    this.noticeTextTwo = noticeTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below. If attachToParent
    // is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation ends in the same bind call used for trees inflated elsewhere, so a layout missing
    // any required id fails here in the same way.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all thirty-one ids looked up
   * below. The lookups search below the root, never the root itself.
   */
  @NonNull
  public static CheckoutScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the id that failed. Because
    // lookups run top to bottom, if both check_terms and text_label_3 are absent, the message
    // names check_terms.
    missingId: {
      id = R.id.bottom_navigation;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of the wrong class throws ClassCastException instead of reaching the missing-id
      // message.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_transparent;
      TransparentWithOrangeBorderButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      RedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.check_terms;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.check_newsletter;
      CheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      id = R.id.constraint_first;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.constraint_second;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.view_header;
      // An include is found as a plain View first, so a missing include is reported under its own
      // id here. Only then is it passed to the nested binding's bind.
      View view_header = ViewBindings.findChildViewById(rootView, id);
      if (view_header == null) {
        break missingId;
      }
      NameAvatarCardBinding header = NameAvatarCardBinding.bind(view_header);

      id = R.id.constraint_third;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.section_one;
      View section_one = ViewBindings.findChildViewById(rootView, id);
      if (section_one == null) {
        break missingId;
      }
      // Nested binds run in the middle of the sequence. Any exception one of them raises stops the
      // outer lookup before later ids, such as section_two, are checked.
      CountryFormBinding sectionOne = CountryFormBinding.bind(section_one);

      id = R.id.section_two;
      View section_two = ViewBindings.findChildViewById(rootView, id);
      if (section_two == null) {
        break missingId;
      }
      FormSpinnerBinding sectionTwo = FormSpinnerBinding.bind(section_two);

      id = R.id.text_summary_title;
      AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.linear_total;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.view_checkout_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View view_footer = ViewBindings.findChildViewById(rootView, id);
      if (view_footer == null) {
        break missingId;
      }
      // The footer field is a StationTextRowBinding over the include at R.id.view_footer. It is a
      // different type from the toolbar's AppBarBinding.
      StationTextRowBinding footer = StationTextRowBinding.bind(view_footer);

      id = R.id.image_checkout_logo;
      AppCompatTextView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.view_checkout_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.text_label_1;
      // labelOne through labelSix map to text_label_1 through text_label_6 in order. All six share
      // one type, so a mixed-up id here still compiles but binds the wrong label.
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.text_label_2;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.text_label_3;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.text_label_4;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.text_label_5;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.text_label_6;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View view_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (view_toolbar == null) {
        break missingId;
      }
      AppBarBinding toolbar = AppBarBinding.bind(view_toolbar);

      id = R.id.constraint_details;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.text_detail_value_1;
      // detailValueOne and detailValueTwo are looked up from rootView rather than from
      // detailsLayout, so they are found wherever they sit under the root.
      AppCompatTextView detailValueOne = ViewBindings.findChildViewById(rootView, id);
      if (detailValueOne == null) {
        break missingId;
      }

      id = R.id.text_detail_value_2;
      AppCompatTextView detailValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailValueTwo == null) {
        break missingId;
      }

      id = R.id.constraint_notice;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.text_notice_1;
      AppCompatTextView noticeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextOne == null) {
        break missingId;
      }

      id = R.id.text_notice_2;
      // The last lookup. Reaching the return below means all thirty-one views were found.
      AppCompatTextView noticeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextTwo == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, which matches the constructor's parameter order.
      // When a view is added, both orders and the fields must be kept in step.
      return new CheckoutScreenBinding((ConstraintLayout) rootView, bottomNavigation,
          transparentButton, confirmButton, termsCheckBox, newsletterCheckBox, firstSection,
          secondSection, header, thirdSection, sectionOne, sectionTwo, summaryTitle, priceLayout,
          totalLayout, topDivider, footer, logoImage, bottomDivider, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, toolbar, detailsLayout, detailValueOne,
          detailValueTwo, noticeLayout, noticeTextOne, noticeTextTwo);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form, so a missing
    // terms box produces a message ending in id/check_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
