/*
 * Abstract calendar screen where the user picks one travel date; subclasses supply the presenter,
 * title and picker selection mode. onCreate hands the intent extras to the presenter, whose
 * updateDateRange calls showDateRange back to set up the picker range and register listeners. To
 * decide whether a date can be picked, the picker asks the presenter through onDateChanged and
 * then reads dateSelectable. The chosen date or open-return flag goes back to the caller as a
 * RESULT_OK result, and the screen finishes.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import app.presentation.toolbar.CalendarToolbar;
import app.format.DateFormatter;
import app.ticket.model.ItineraryItem;
import typeface.AppTypeface;
import app.travel.dates.TripDates;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class CalendarBookingActivity extends DetailsActivity
    implements CalendarBookingView, CalendarToolbar.AppToolbarListener {

  /**
   * Extra keys shared by the launch factories, onCreate and the result intents, so any code that
   * reads these extras must use the same strings.
   */
  public static final String EXTRA_CALENDAR_BOOKING_VIEWMODEL = "key_calendar_booking_viewmodel";
  public static final String EXTRA_CALENDAR_BOOKING_DATE_SELECTED = "key_calendar_booking_date_selected";
  public static final String EXTRA_CALENDAR_BOOKING_OPEN_RETURN = "key_calendar_booking_open_return";
  public static final String EXTRA_CALENDAR_BOOKING_MODE = "key_calendar_booking_mode";
  public static final String EXTRA_CALENDAR_BOOKING_TICKET_VIEWMODEL
      = "key_calendar_booking_ticketviewmodel";
  public static final String EXTRA_CALENDAR_BOOKING_DIRECTION = "key_calendar_booking_direction";

  public static final String EXTRA_CALENDAR_FROM_EDITABLE = "key_calendar_from_editable";


  /**
   * Read in onCreate from ChangeTicketActivity.EXTRA_TICKET_INDEX, and 0 when the extra is absent.
   */
  public int ticketPosition;
  @BindView(R.id.calendar_picker_view)
  public CalendarPickerView calendarPickerView;

  /**
   * This field and the next three are set by CalendarBookingInjector, not created here; toolbar
   * must be set before onCreate, because setupToolbar calls it at once.
   */
  AppTypeface alsaTypeface;

  DateFormatter uiDate;

  CalendarToolbar toolbar;

  OneButtonDialog informationDialog;


  /**
   * The cell most recently passed to the decorator; setCellSelectable changes only this one cell.
   */
  private CalendarCellView lastCell;

  /**
   * The answer the selectable filter returns, written only through enableDateSelection and
   * disableDateSelection.
   */
  private boolean dateSelectable = false;

  @Override
  protected abstract CalendarBookingPresenter getPresenter();

  protected abstract int getTitleResId();

  protected abstract CalendarPickerView.SelectionMode getDateConfigurer();

  private void setupToolbar() {
    toolbar.setListener(this);
    setupToolbar(toolbar);
    toolbar.setTitle(getString(getTitleResId()));
    toolbar.setNavigationDescription(R.string.toolbar_back);
  }

  /**
   * getExtras() returns null on an intent with no extras, so these getters expect a launch through
   * newIntent or newIntentWithTickets, which always add extras.
   */
  private CalendarBookingMode getBookingMode() {
    return (CalendarBookingMode) getIntent().getExtras()
        .getSerializable(EXTRA_CALENDAR_BOOKING_MODE);
  }

  private TripDates getViewModel() {
    return (TripDates) getIntent().getExtras()
        .getSerializable(EXTRA_CALENDAR_BOOKING_VIEWMODEL);
  }

  /**
   * Only newIntentWithTickets sets this; after newIntent it is null, and the presenter then skips
   * its return-date check.
   */
  private String getDirection() {
    return getIntent().getExtras().getString(EXTRA_CALENDAR_BOOKING_DIRECTION);
  }

  /**
   * Adds no tickets or direction. fromModal is stored under EXTRA_CALENDAR_FROM_EDITABLE, and when
   * it is true showDateRange preselects no date.
   */
  protected static Intent newIntent(Context context, Class<?> clase, TripDates viewModel,
      CalendarBookingMode mode, int ticketPosition, boolean fromModal) {
    Intent intent = new Intent(context, clase);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_VIEWMODEL, viewModel);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_MODE, mode);
    intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPosition);
    intent.putExtra(EXTRA_CALENDAR_FROM_EDITABLE, fromModal);
    return intent;
  }

  /**
   * Never sets EXTRA_CALENDAR_FROM_EDITABLE, so showDateRange always preselects a date. The
   * Serializable cast throws ClassCastException if the list type is not Serializable.
   */
  protected static Intent newIntentWithTickets(Context context, Class<?> clase, TripDates viewModel,
      CalendarBookingMode mode, List<ItineraryItem> ticketViewModels, String direction,
      int ticketPostion) {
    Intent intent = new Intent(context, clase);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_VIEWMODEL, viewModel);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_MODE, mode);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_TICKET_VIEWMODEL, (Serializable) ticketViewModels);
    intent.putExtra(EXTRA_CALENDAR_BOOKING_DIRECTION, direction);
    intent.putExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, ticketPostion);
    return intent;
  }

  /**
   * An unchecked cast that yields null after newIntent; the presenter's isDateValid treats a null
   * list as valid.
   */
  private List<ItineraryItem> getTicketViewModels() {
    return (List<ItineraryItem>) getIntent().getSerializableExtra(
        EXTRA_CALENDAR_BOOKING_TICKET_VIEWMODEL);
  }

  private void setupInvalidDateListener() {
    calendarPickerView.setOnInvalidDateSelectedListener((date) -> {
    });
  }

  /**
   * The presenter must call enableDateSelection or disableDateSelection during onDateChanged for
   * this answer to apply to this date; otherwise it returns the value left by an earlier date.
   */
  private boolean isDateSelectable(Date date) {
    getPresenter().onDateChanged(date);
    return dateSelectable;
  }

  /**
   * lastCell is stored before the presenter is notified, so an enable or disable made during that
   * call sets this cell's selectable state.
   */
  private void markCellDate(CalendarCellView cell, Date dayToDecorate) {
    lastCell = cell;
    getPresenter().onDateCellSelected(dayToDecorate);
  }

  private void setupDateSelectedListener() {
    calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override
      public void onDateSelected(Date selectedDate) {
        getPresenter().onDateSelected(selectedDate);
      }

      @Override
      public void onDateUnselected(Date selectedDate) {
      }

    });
  }

  private void setupDateSelectableFilter() {
    calendarPickerView.setDateSelectableFilter(date -> isDateSelectable(date));
  }

  private void setupDecorators() {

    List<CalendarCellDecorator> decorators = new ArrayList<>();
    // Runs for each cell the picker decorates, making the presenter judge that cell's date through
    // onDateCellSelected and onDateChanged.
    decorators.add((CalendarCellDecorator) (cell, dayToDecorate) -> markCellDate(cell, dayToDecorate));

    calendarPickerView.setDecorators(decorators);
  }

  /**
   * For example, disableDateSelection sets dateSelectable to false and greys out lastCell; if no
   * cell has been decorated yet, only the flag changes.
   */
  private void setCellSelectable(boolean selectable) {
    dateSelectable = selectable;
    if (lastCell != null) {
      lastCell.setSelectable(selectable);
    }
  }

  @Override
  public void showInformationDialog() {
    informationDialog.setTitleText(getString(R.string.error_generic));
    informationDialog.setBodyText(getString(R.string.error_dates_ticket));
    informationDialog.show();
  }

  @Override
  public void enableDateSelection() {
    setCellSelectable(true);
  }

  /**
   * The Date is Serializable, so the caller reads it back under
   * EXTRA_CALENDAR_BOOKING_DATE_SELECTED.
   */
  @Override
  public void returnSelectedDate(Date selectedDate) {

    Intent intent = new Intent();
    intent.putExtra(EXTRA_CALENDAR_BOOKING_DATE_SELECTED, selectedDate);
    setResult(Activity.RESULT_OK, intent);

    close();
  }

  @Override
  public void disableDateSelection() {
    setCellSelectable(false);
  }

  @Override
  public void onContinue() {
    getPresenter().confirmSelection();
  }

  @Override
  public void onNavigation() {
    close();
  }

  @Override
  protected int getDetailsContentLayoutId() {
    return R.layout.calendar_booking_view;
  }

  /**
   * Protected, so subclasses can run their own steps before or instead of finish().
   */
  protected void close() {
    finish();
  }

  @Override
  public void showDefaultTitle() {
    toolbar.setDefaultTitle(getString(R.string.toolbar_back));
  }

  /**
   * lastDate is the earliest allowed date. A selected date outside the range falls back to it:
   * with a range of day 1 to day 60, day 70 becomes day 1, and day 30 stays.
   */
  @Override
  public void showDateRange(Date lastDate, Date maxDate, Date selectedDate) {
    Date initSelectedDate = selectedDate;
    if (selectedDate.before(lastDate) || selectedDate.after(maxDate)) {
      initSelectedDate = lastDate;
    }
    // True only when the activity was started through newIntent with fromModal set. The presenter
    // still gets the clamped date, even though the picker shows none.
    boolean cameFromHome = getIntent().getBooleanExtra(EXTRA_CALENDAR_FROM_EDITABLE, false);
    if (cameFromHome) {
      calendarPickerView.init(lastDate, maxDate).inMode(getDateConfigurer());
    } else {
      calendarPickerView.init(lastDate, maxDate).inMode(getDateConfigurer())
          .withSelectedDate(initSelectedDate);
    }
    // Runs on every showDateRange call, so each call replaces the listeners, decorators and
    // filter.
    setupListeners();
    calendarPickerView.setTitleTypeface(alsaTypeface.getTypeface());
    getPresenter().setSelectedDate(initSelectedDate);

  }

  /**
   * updateModel comes first, so getModel() works when setViewModel runs onInit and when setMode
   * may call showDefaultTitle. onInit runs before mode, direction and tickets are set.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
    getPresenter().updateModel(this);
    getPresenter().setViewModel(getViewModel());
    getPresenter().setMode(getBookingMode());
    getPresenter().setDirection(getDirection());
    getPresenter().setTickets(getTicketViewModels());
    ticketPosition = getIntent().getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, 0);
  }

  /**
   * The flag is returned under EXTRA_CALENDAR_BOOKING_OPEN_RETURN with RESULT_OK.
   */
  @Override
  public void returnOpenReturn(boolean isOpenReturnActive) {
    Intent intent = new Intent();
    intent.putExtra(CalendarBookingActivity.EXTRA_CALENDAR_BOOKING_OPEN_RETURN, isOpenReturnActive);
    setResult(Activity.RESULT_OK, intent);
    close();
  }

  public void setToolbarTitle(String title) {
    toolbar.setTitle(title);
  }

  protected void setupListeners() {
    setupInvalidDateListener();
    setupDateSelectedListener();
    setupDecorators();
    setupDateSelectableFilter();
  }

  @Override
  public void showToolbarDate(Date date) {
    toolbar.setSubtitle(uiDate.formatDate(date));
  }

  /**
   * The presenter returns a date automatically only in OUTGOING and RETURN; every other mode shows
   * the default toolbar title.
   */
  public enum CalendarBookingMode {
    OUTGOING,
    RETURN,
    CHANGE_TICKET,
    OPEN_RETURN,
    EMPTY
  }
}
