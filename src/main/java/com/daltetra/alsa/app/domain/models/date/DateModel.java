/*
 * Wraps one java.util.Date and reads, compares and formats it through Calendar and
 * SimpleDateFormat in the default time zone and locale. An instance comes from a Date, from
 * year/month/day numbers, from a string parsed with one FormatDateModel pattern, or from
 * createDateModel, which tries every pattern in enum order. The WithoutTime comparisons truncate
 * both sides to midnight first, while isEquals compares exact milliseconds.
 */
package com.daltetra.alsa.app.domain.models.date;

import com.daltetra.alsa.app.domain.models.ValueModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateModel extends ValueModel<DateModel> {

	//**************
	// ATRIBUTOS
	// *************
	private Date date;

	//**************
	// CONSTRUCTORES
	// *************
	public DateModel(Date date) {

		this.date = date;
	}

	/**
	 * Month is one-based here, so 3 becomes Calendar index 2, March. Hours, minutes and seconds
	 * keep their values from the moment of construction. Calendar is lenient by default, so a day
	 * of 32 rolls into the next month.
	 */
	public DateModel(int year, int month, int day) {

		Calendar calendar = Calendar.getInstance();

		calendar.set(year, month-1, day);

		this.date = calendar.getTime();
	}

	public DateModel(String stringDate, FormatDateModel fromFormat) {

		this.date = getDateFromString(stringDate, fromFormat);
	}

	/**
	 * Constructor giving {@code date} a date, and {@code time} a time, it returns the datetime with the date and
	 * time combined.
	 * @param date the date to set.
	 * @param time the time to set.
	 */
	public DateModel(Date date, Date time) {

		Calendar calendarTime = Calendar.getInstance();

		calendarTime.setTime(time);

		Calendar calendarDate = Calendar.getInstance();

		calendarDate.setTime(date);

		// calendarTime is the base, so its hour, minute, second and millisecond survive; only
		// year, month and day of month come from date.
		calendarTime.set(Calendar.YEAR, calendarDate.get(Calendar.YEAR));
		calendarTime.set(Calendar.MONTH, calendarDate.get(Calendar.MONTH));
		calendarTime.set(Calendar.DATE, calendarDate.get(Calendar.DATE));

		this.date = calendarTime.getTime();

	}

	public DateModel() {

		this.date = new Date();

	}

	/**
	 * Any Throwable from a pattern, including one caused by a null string, moves on to the next
	 * pattern; null comes back only after all nine patterns fail.
	 */
	public static DateModel createDateModel(String fullDate) {

		// SimpleDateFormat.parse stops at the first unmatched character.
		// A shorter pattern declared earlier can therefore win, so reordering the enum changes
		// results.
		for (FormatDateModel format : FormatDateModel.values()) {
			try {
				return new DateModel(fullDate, format);
			} catch (Throwable exception) {
				continue;
			}
		}

		return null;
	}

	//******************
	// METODOS PRIVADOS
	// *****************
	private Date getDateFromString(String stringDate, FormatDateModel fromFormat) {

		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat.toString());
			// Strict parsing rejects an out-of-range field such as month 13 instead of rolling it
			// over. A ParseException becomes a RuntimeException with no message or cause, and
			// isValid and createDateModel catch that.
			simpleDateFormat.setLenient(false);
			return simpleDateFormat.parse(stringDate);
		} catch (ParseException ex) {
			throw new RuntimeException();
		}
	}

	//******************
	// METODOS PUBLICOS
	// *****************

	public static boolean isValid(String date, FormatDateModel fromFormat) {

		// Parses only to test the string; any failure, null input included, gives false.
		try {
			new DateModel(date, fromFormat);
			return true;
		} catch (Throwable ex) {
			return false;
		}
	}

	private Date resetDateTime() {

		Calendar calendar = Calendar.getInstance();


		// A null date is replaced by the current moment and kept in the field, so later calls see
		// that same moment.
		if(this.date == null){
			this.date = new Date();
		}
		calendar.setTime(this.date);

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar.getTime();
	}

	public boolean afterWithoutTime(DateModel otherDateModel){

		Date dateWithoutTime = resetDateTime();
		Date dateToCompare = otherDateModel.resetDateTime();

		return dateWithoutTime.compareTo(dateToCompare) > 0;
	}

	public boolean beforeWithoutTime(DateModel otherDateModel){

		Date dateWithoutTime = resetDateTime();
		Date dateToCompare = otherDateModel.resetDateTime();

		return dateWithoutTime.compareTo(dateToCompare) < 0;
	}

	/**
	 * On or after by calendar day: 08:00 on a day compared with 23:00 on the same day gives true
	 * through equalsWithoutTime.
	 */
	public boolean equalAndAfterWithoutTime(DateModel otherDateModel){

		return equalsWithoutTime(otherDateModel) || afterWithoutTime(otherDateModel);
	}

	public boolean equalsWithoutTime(DateModel otherDateModel){

		Date dateWithoutTime = resetDateTime();
		Date dateToCompare = otherDateModel.resetDateTime();

		return dateWithoutTime.compareTo(dateToCompare) == 0;
	}

	public Calendar getCalendar() {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(this.date);

		return calendar;
	}

	public Date getDate() {

		return date;
	}

	public int getDay() {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(this.date);

		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public String getDayName() {

		SimpleDateFormat format = new SimpleDateFormat("EEEE");

		return format.format(this.date);
	}

	public int getMonth() {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(this.date);

		// Calendar.MONTH is zero-based, so March gives 2; add one to round-trip through the
		// year/month/day constructor.
		return calendar.get(Calendar.MONTH);
	}

	public String getSpanishDayName() {

		SimpleDateFormat format = new SimpleDateFormat("EEEE", new Locale("es", "ES"));

		return format.format(this.date);
	}

	public String getTime() {

		SimpleDateFormat format = new SimpleDateFormat("HH:mm");

		return format.format(this.date);
	}

	public int getYear() {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(this.date);

		return calendar.get(Calendar.YEAR);
	}

	public boolean isToday() {

		DateModel currentDate = new DateModel();
		// Date.equals compares milliseconds, and those match here only when both sides truncate to
		// the same midnight.
		return currentDate.resetDateTime().equals(this.resetDateTime());
	}

	public String toString(FormatDateModel format) {

		// A null date or a null format gives an empty string instead of an exception.
		return date == null || format == null ? "" : new SimpleDateFormat(format.toString()).format(this.date);
	}

	public String toString(String format) {

		return new SimpleDateFormat(format).format(this.date);
	}

	public String toStringES() {

		return toString(FormatDateModel.FORMAT_DATE_ES);
	}

	@Override
	public String toString() {

		// FORMAT_DATE_ISO puts the month first and carries no time.
		return toString(FormatDateModel.FORMAT_DATE_ISO);
	}

	@Override
	public boolean isEquals(DateModel objectToCompare) {

		// Exact-instant comparison, unlike equalsWithoutTime: two different times on one day are
		// not equal here.
		return this.date.equals(objectToCompare.date);
	}
}
