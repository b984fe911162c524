/*
 * Supplies fixed date and time format pattern strings, such as dd/MM/yyyy and 24-hour HH:mm,
 * through instance methods.
 */
package format;

public class DatePatterns {
    public String fullDateWithDay() { return "E d MMMM yyyy"; }
    public String shortDayMonth() { return "E d MMM"; }
    public String shortWeekdayDay() { return "E d"; }
    public String numericDate() { return "dd/MM/yyyy"; }
    public String time24h() { return "HH:mm"; }
    public String longDate() { return "d MMMM yyyy"; }
}
