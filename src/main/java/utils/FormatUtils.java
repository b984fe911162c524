package utils;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of texts, dates and inputs shared by the screens.
 */
public final class FormatUtils {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";

    private FormatUtils() {
    }

    /** Station and journey keys are compared trimmed and in upper case. */
    public static String formatKey(String key) {
        return key.trim().toUpperCase(Locale.ROOT);
    }

    /** The text without accents and without anything but letters and digits, for tracking ids. */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.replaceAll("[^A-Za-z0-9]", "");
    }

    /** The digits of a date text, for tracking ids ("01/05/2024" gives "01052024"). */
    public static String formatDate(String date) {
        return date == null ? "" : date.replaceAll("\\D", "");
    }

    public static String toDateString(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /** Joins a "dd/MM/yyyy" date and a "HH:mm" time; null when they do not form a date. */
    public static Date parseDateTime(String date, String time) {
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(date + " " + time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** One line per input; the keyboard action moves to the next one. */
    public static void setupInput(EditText input) {
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /** Person names: words start in capitals. */
    public static void applyFormat(EditText input) {
        if (input != null) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }
    }

    /** Same as applyFormat. */
    public static void applyNameFormat(EditText input) {
        applyFormat(input);
    }
}
