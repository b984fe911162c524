/*
 * Wires the booking screen's layout to a BookingActivity. The constructor first lets the
 * HomeActivity_ViewBinding parent bind its own views. It then looks up each booking view by
 * resource id under source, stores it in the target's matching field, and attaches click or
 * checked-change listeners that call back into the target. Views that get a listener are also kept
 * in this object's own fields, because unbind needs them to detach listeners after the target's
 * fields are nulled. One binding object serves one bind and at most one unbind.
 */
package com.daltetra.alsa.modules.booking.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.modules.home.presentation.HomeActivity_ViewBinding;

public class BookingActivity_ViewBinding extends HomeActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind nulls it and uses that null to reject a
   * second call.
   */
  private BookingActivity target;

  /**
   * Each of these fields keeps a view that received a listener, apart from the target's field, so
   * unbind can still reach the view to remove its listener after the target's reference has been
   * cleared.
   */
  private View inputStartDateBookingView;

  private View inputEndDateBookingView;

  private View buttonOpenEndCalendarView;

  private View inputPassengersView;

  private View inputOriginView;

  private View inputDestinationView;

  private View imgReverseView;

  private View buttonSearchExpeditionsView;

  private View inputPromotionalCodeView;

  private View clearPromotionalCodeView;

  private View registerBannerView;

  private View removeQuickBuyView;

  private View editQuickBuyView;

  private View checkBoxInterrailView;

  private View checkBoxEmployeeView;

  /**
   * Calling super first binds the views the parent handles before the booking ones are added.
   * source is the root searched for every id below, so each id has to exist beneath it.
   */
  public BookingActivity_ViewBinding(BookingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field assignment and a listener; views without
    // listeners go through findRequiredViewAsType directly and never pass through this variable.
    View view;
    // findRequiredView throws if the id is not found under source, and this description string,
    // naming both field and method, is what the error reports. A layout that drops the id fails
    // here during binding rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.input_start_date_booking, "field 'inputStartDateBooking' and method 'onClickInputStartDateBooking'");
    // castView checks the found view against the expected class and throws on a mismatch, so the
    // layout element with this id must be a TextView or a subclass.
    target.inputStartDateBooking = Utils.castView(view, R.id.input_start_date_booking, "field 'inputStartDateBooking'", TextView.class);
    inputStartDateBookingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more
    // after the first, so a fast double tap calls onClickInputStartDateBooking once. Its gate is
    // shared by every such listener, so taps on two different debounced views in the same frame
    // also trigger only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInputStartDateBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_end_date_booking, "field 'inputEndDateBooking' and method 'onClickInputEndDateBooking'");
    target.inputEndDateBooking = Utils.castView(view, R.id.input_end_date_booking, "field 'inputEndDateBooking'", TextView.class);
    inputEndDateBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInputEndDateBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_open_end_calendar, "field 'buttonOpenEndCalendar' and method 'onClickButtonActionEndCalendar'");
    target.buttonOpenEndCalendar = Utils.castView(view, R.id.button_open_end_calendar, "field 'buttonOpenEndCalendar'", ImageView.class);
    buttonOpenEndCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonActionEndCalendar();
      }
    });
    // textEndCalendar gets no listener, so it has no field of its own here, and unbind only nulls
    // the target's reference.
    target.textEndCalendar = Utils.findRequiredViewAsType(source, R.id.text_end_calendar, "field 'textEndCalendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_passengers, "field 'inputPassengers' and method 'onClickInputPassengers'");
    target.inputPassengers = Utils.castView(view, R.id.input_passengers, "field 'inputPassengers'", AppCompatTextView.class);
    inputPassengersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInputPassengers();
      }
    });
    // Unlike most handlers here, the origin and destination callbacks pass the clicked view v to
    // the target, so those target methods take a View parameter.
    view = Utils.findRequiredView(source, R.id.input_origin, "field 'inputOrigin' and method 'inputDepartureFromStationClicked'");
    target.inputOrigin = Utils.castView(view, R.id.input_origin, "field 'inputOrigin'", TextView.class);
    inputOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputDepartureFromStationClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_destination, "field 'inputDestination' and method 'inputArriveToStationClicked'");
    target.inputDestination = Utils.castView(view, R.id.input_destination, "field 'inputDestination'", TextView.class);
    inputDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputArriveToStationClicked(v);
      }
    });
    // Despite its name, imgReverse is cast to AppCompatTextView, so the element with this id must
    // be that type or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'reverseDestinationsClicked'");
    target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", AppCompatTextView.class);
    imgReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reverseDestinationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search_expeditions, "field 'buttonSearchExpeditions' and method 'buttonSearchExpeditionClicked'");
    target.buttonSearchExpeditions = Utils.castView(view, R.id.button_search_expeditions, "field 'buttonSearchExpeditions'", RedButton.class);
    buttonSearchExpeditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonSearchExpeditionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_promotional_code, "field 'inputPromotionalCode' and method 'onClickInputPromotionalCode'");
    target.inputPromotionalCode = Utils.castView(view, R.id.input_promotional_code, "field 'inputPromotionalCode'", AppCompatTextView.class);
    inputPromotionalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInputPromotionalCode();
      }
    });
    // These three promotional-code views are bound without listeners; the target reads or changes
    // them, and nothing in this class reacts to them.
    target.containerPromotionCodeSelected = Utils.findRequiredViewAsType(source, R.id.container_promotion_code_selected, "field 'containerPromotionCodeSelected'", ViewGroup.class);
    target.textPromotionalCodeSelected = Utils.findRequiredViewAsType(source, R.id.text_promotional_code_selected, "field 'textPromotionalCodeSelected'", AppCompatTextView.class);
    target.inputPromotionalCodeSelected = Utils.findRequiredViewAsType(source, R.id.input_promotional_code_selected, "field 'inputPromotionalCodeSelected'", AppCompatTextView.class);
    // Stored as a plain View with no castView, so any view type with this id is accepted. Its
    // listener reference is kept in clearPromotionalCodeView, whose name differs from the target
    // field viewClearPromotionalCode.
    view = Utils.findRequiredView(source, R.id.view_clear_promotional_code, "field 'viewClearPromotionalCode' and method 'onClickClearPromotionalCode'");
    target.viewClearPromotionalCode = view;
    clearPromotionalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearPromotionalCode();
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.register_banner, "field 'registerBanner' and method 'goToLogin'");
    target.registerBanner = Utils.castView(view, R.id.register_banner, "field 'registerBanner'", AppCompatTextView.class);
    registerBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLogin();
      }
    });
    target.viewHomeNotice = Utils.findRequiredViewAsType(source, R.id.view_home_notice, "field 'viewHomeNotice'", LinearLayout.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", AppCompatTextView.class);
    target.noticeKeyWord = Utils.findRequiredViewAsType(source, R.id.notice_key_word, "field 'noticeKeyWord'", AppCompatTextView.class);
    target.noticeBadge = Utils.findRequiredViewAsType(source, R.id.notice_badge, "field 'noticeBadge'", AppCompatTextView.class);
    target.noticeMessage = Utils.findRequiredViewAsType(source, R.id.notice_message, "field 'noticeMessage'", AppCompatTextView.class);
    // The next-journeys and quick-buy containers and RecyclerViews are plain lookups; this binding
    // attaches nothing to the lists or their items.
    target.viewNextJourneys = Utils.findRequiredViewAsType(source, R.id.view_next_journeys, "field 'viewNextJourneys'", ConstraintLayout.class);
    target.listNextJourneys = Utils.findRequiredViewAsType(source, R.id.list_next_journeys, "field 'listNextJourneys'", RecyclerView.class);
    target.nextJourneysSeeMore = Utils.findRequiredViewAsType(source, R.id.next_journeys_see_more, "field 'nextJourneysSeeMore'", TextView.class);
    target.viewQuickBuy = Utils.findRequiredViewAsType(source, R.id.view_quick_buy, "field 'viewQuickBuy'", RelativeLayout.class);
    target.quickBuyTitle = Utils.findRequiredViewAsType(source, R.id.quick_buy_title, "field 'quickBuyTitle'", AppCompatTextView.class);
    // removeQuickBuy and editQuickBuy are the only quick-buy views with listeners, calling
    // quickBuySwitch and editQuickBuy respectively.
    view = Utils.findRequiredView(source, R.id.remove_quick_buy, "field 'removeQuickBuy' and method 'quickBuySwitch'");
    target.removeQuickBuy = Utils.castView(view, R.id.remove_quick_buy, "field 'removeQuickBuy'", ImageView.class);
    removeQuickBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quickBuySwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_quick_buy, "field 'editQuickBuy' and method 'editQuickBuy'");
    target.editQuickBuy = Utils.castView(view, R.id.edit_quick_buy, "field 'editQuickBuy'", ImageView.class);
    editQuickBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editQuickBuy();
      }
    });
    target.listQuickBuy = Utils.findRequiredViewAsType(source, R.id.list_quick_buy, "field 'listQuickBuy'", RecyclerView.class);
    target.viewPassesTop = Utils.findRequiredViewAsType(source, R.id.view_passes_top, "field 'viewPassesTop'", LinearLayout.class);
    target.viewPassesBottom = Utils.findRequiredViewAsType(source, R.id.view_passes_bottom, "field 'viewPassesBottom'", LinearLayout.class);
    // The Interrail checkbox uses an OnCheckedChangeListener, not a debounced click listener.
    // Every state change therefore reaches onCheckedInterrail with the new value, including a
    // setChecked call from code that actually flips the state. Setting the same state again does
    // not fire it.
    view = Utils.findRequiredView(source, R.id.checkBox_interrail, "field 'checkBoxInterrail' and method 'onCheckedInterrail'");
    target.checkBoxInterrail = Utils.castView(view, R.id.checkBox_interrail, "field 'checkBoxInterrail'", CheckBox.class);
    // Kept as a plain View, so unbind must cast it back to CompoundButton to clear this listener.
    checkBoxInterrailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedInterrail(isChecked);
      }
    });
    target.viewInterrailCheckbox = Utils.findRequiredViewAsType(source, R.id.view_interrail_checkbox, "field 'viewInterrailCheckbox'", LinearLayout.class);
    target.textCheckboxInterrail = Utils.findRequiredViewAsType(source, R.id.text_checkbox_interrail, "field 'textCheckboxInterrail'", TextView.class);
    target.viewEmployeeCheckbox = Utils.findRequiredViewAsType(source, R.id.view_employee_checkbox, "field 'viewEmployeeCheckbox'", LinearLayout.class);
    // Same pattern as the Interrail checkbox: onCheckedEmployee receives isChecked on each real
    // state change, whether from touch or from code.
    view = Utils.findRequiredView(source, R.id.checkBox_employee, "field 'checkBoxEmployee' and method 'onCheckedEmployee'");
    target.checkBoxEmployee = Utils.castView(view, R.id.checkBox_employee, "field 'checkBoxEmployee'", CheckBox.class);
    checkBoxEmployeeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedEmployee(isChecked);
      }
    });
    target.viewExpiredCard = Utils.findRequiredViewAsType(source, R.id.view_expired_card, "field 'viewExpiredCard'", ConstraintLayout.class);
    target.viewUniqueTicket = Utils.findRequiredViewAsType(source, R.id.view_unique_ticket, "field 'viewUniqueTicket'", ConstraintLayout.class);
    target.labelUniqueTicket = Utils.findRequiredViewAsType(source, R.id.label_unique_ticket, "field 'labelUniqueTicket'", AppCompatTextView.class);
    target.textUniqueTicket = Utils.findRequiredViewAsType(source, R.id.text_unique_ticket, "field 'textUniqueTicket'", AppCompatTextView.class);
  }

  /**
   * Releases what the constructor set up: first the guard, then the target's fields, then the
   * listeners, and finally the parent's bindings.
   */
  @Override
  public void unbind() {
    BookingActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even a call back into unbind from the steps below hits the
    // guard.
    this.target = null;

    // Nulling these drops the activity's references to the views; target code that reads these
    // fields after unbind sees null.
    target.inputStartDateBooking = null;
    target.inputEndDateBooking = null;
    target.buttonOpenEndCalendar = null;
    target.textEndCalendar = null;
    target.inputPassengers = null;
    target.inputOrigin = null;
    target.inputDestination = null;
    target.imgReverse = null;
    target.buttonSearchExpeditions = null;
    target.inputPromotionalCode = null;
    target.containerPromotionCodeSelected = null;
    target.textPromotionalCodeSelected = null;
    target.inputPromotionalCodeSelected = null;
    target.viewClearPromotionalCode = null;
    target.nestedScroll = null;
    target.registerBanner = null;
    target.viewHomeNotice = null;
    target.noticeTitle = null;
    target.noticeKeyWord = null;
    target.noticeBadge = null;
    target.noticeMessage = null;
    target.viewNextJourneys = null;
    target.listNextJourneys = null;
    target.nextJourneysSeeMore = null;
    target.viewQuickBuy = null;
    target.quickBuyTitle = null;
    target.removeQuickBuy = null;
    target.editQuickBuy = null;
    target.listQuickBuy = null;
    target.viewPassesTop = null;
    target.viewPassesBottom = null;
    target.checkBoxInterrail = null;
    target.viewInterrailCheckbox = null;
    target.textCheckboxInterrail = null;
    target.viewEmployeeCheckbox = null;
    target.checkBoxEmployee = null;
    target.viewExpiredCard = null;
    target.viewUniqueTicket = null;
    target.labelUniqueTicket = null;
    target.textUniqueTicket = null;

    // Listeners are removed through this object's saved views, not the target's fields, which were
    // just nulled. Each anonymous listener captures the target, so leaving one attached would keep
    // the activity reachable from its view. The two checkboxes below are cast back to
    // CompoundButton because their fields are typed View.
    inputStartDateBookingView.setOnClickListener(null);
    inputStartDateBookingView = null;
    inputEndDateBookingView.setOnClickListener(null);
    inputEndDateBookingView = null;
    buttonOpenEndCalendarView.setOnClickListener(null);
    buttonOpenEndCalendarView = null;
    inputPassengersView.setOnClickListener(null);
    inputPassengersView = null;
    inputOriginView.setOnClickListener(null);
    inputOriginView = null;
    inputDestinationView.setOnClickListener(null);
    inputDestinationView = null;
    imgReverseView.setOnClickListener(null);
    imgReverseView = null;
    buttonSearchExpeditionsView.setOnClickListener(null);
    buttonSearchExpeditionsView = null;
    inputPromotionalCodeView.setOnClickListener(null);
    inputPromotionalCodeView = null;
    clearPromotionalCodeView.setOnClickListener(null);
    clearPromotionalCodeView = null;
    registerBannerView.setOnClickListener(null);
    registerBannerView = null;
    removeQuickBuyView.setOnClickListener(null);
    removeQuickBuyView = null;
    editQuickBuyView.setOnClickListener(null);
    editQuickBuyView = null;
    ((CompoundButton) checkBoxInterrailView).setOnCheckedChangeListener(null);
    checkBoxInterrailView = null;
    ((CompoundButton) checkBoxEmployeeView).setOnCheckedChangeListener(null);
    checkBoxEmployeeView = null;

    // The parent is released last, mirroring the constructor, where super bound first.
    super.unbind();
  }
}
