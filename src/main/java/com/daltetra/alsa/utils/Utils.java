/*
 * Gathers small stateless helpers used by the booking screens: text casing, dp-to-pixel
 * conversion, date parsing and duration splitting, passenger document checks, network and package
 * checks, fragment removal, dialogs and expand/collapse animations. No method keeps state between
 * calls. Each works only on its arguments and the platform services they reach. The two animations
 * share durationFor, so both run one millisecond per dp of height.
 */
package com.daltetra.alsa.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the booking screens: texts, dates, views and device checks.
 */
public final class Utils {

    /** The document bit of the passenger form's validation set (PassengersFragment.VALID_DOCUMENT). */
    private static final int VALID_DOCUMENT = 1 << 2;

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";

    private Utils() {
    }

    /** Upper-cases the first letter and lower-cases the rest. */
    public static String capitalizeWord(String text) {
        // Null and empty text come back unchanged, so callers need no null check.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Case changes use the default locale, so "mADRID" becomes "Madrid". A one-letter text is
        // just upper-cased, since substring(1) is empty.
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /** Capitalizes every word of the text (words split by spaces). */
    public static String titleize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Trimming first keeps split from yielding an empty leading word, and runs of whitespace
        // collapse to one space, so "  gran   VIA " gives "Gran Via". Whitespace-only text gives
        // "".
        String[] words = text.trim().split("\\s+");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            // The separator goes before every word but the first, so no trailing space appears.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(capitalizeWord(word));
        }
        return builder.toString();
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi 10 dp becomes 30 px. The float
     * cast stops integer division: 240 dpi gives 1.5 rather than 1.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Parses a "dd/MM/yyyy" date and a "HH:mm" time. */
    public static Date converStringtoDate(String date, String time) throws ParseException {
        // A new SimpleDateFormat is made per call because instances hold parsing state and are not
        // thread-safe. Date and time are joined with one space to match DATE_TIME_FORMAT, so
        // "05/03/2021" and "14:30" parse as 14:30 that day. Text that doesn't match throws
        // ParseException.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(date + " " + time);
    }

    /** Parses a "dd/MM/yyyy" date. */
    public static Date converStringToSimpleDate(String date) throws ParseException {
        // The result is midnight in the default time zone. SimpleDateFormat is lenient by default,
        // so "31/02/2021" rolls over to 3 March instead of failing.
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date);
    }

    /**
     * Days, hours and minutes between the two dates, as texts; a slot is null when its amount is
     * zero.
     */
    public static String[] getDuration(Date from, Date to) {
        // A negative span is clamped to zero, so a to before from gives three nulls, and toMinutes
        // drops leftover seconds. For example, 1565 minutes gives days 1, hours 26 % 24 = 2 and 5
        // minutes, so {"1", "2", "5"}. Exactly two hours gives {null, "2", null}.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.max(0, to.getTime() - from.getTime()));
        long days = minutes / (24 * 60);
        long hours = (minutes / 60) % 24;
        long rest = minutes % 60;
        return new String[]{
                days > 0 ? String.valueOf(days) : null,
                hours > 0 ? String.valueOf(hours) : null,
                rest > 0 ? String.valueOf(rest) : null};
    }

    /** VALID_DOCUMENT when the number fits the document type, else 0. */
    public static int validDocument(DocumentTypeEnum type, EditText number) {
        // Trimming means a number with surrounding spaces still passes, while one made only of
        // spaces fails.
        String value = number.getText().toString().trim();
        boolean valid;
        // A passport only needs some text, and every other type goes through the NIF check. The
        // result is a bit the caller can OR into its validation set.
        if (type == DocumentTypeEnum.Pasaporte) {
            valid = value.length() > 0;
        } else {
            valid = FieldValidator.validateNIF(value);
        }
        return valid ? VALID_DOCUMENT : 0;
    }

    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both count as offline, and an active network
        // still has to report isConnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isApkIntalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which the catch turns into false. Flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Removes the fragment from the manager that holds it. */
    public static void deleteFragment(Fragment fragment) {
        // A fragment not attached to a manager gets null here and is left alone.
        // commitAllowingStateLoss lets the removal go through after the host saved its state,
        // where commit would throw, but the removal can be lost if that state is restored.
        FragmentManager manager = fragment.getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public static void enableDisableViewGroup(ViewGroup group, boolean enabled) {
        // Recurses depth-first so every descendant gets the same enabled state. The group passed
        // in is not itself changed.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) child, enabled);
            }
        }
    }

    /** Shows a message dialog (tvTextDialog and positiveButton) with the given title. */
    public static Dialog showDialog(String title, Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, hence the title choice comes first.
        // A null or empty title removes the title bar rather than showing a blank one.
        if (TextUtils.isEmpty(title)) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        dialog.setContentView(R.layout.dialog_utils_message);
        // The dialog is returned already shown, so the caller fills tvTextDialog and
        // positiveButton on a live dialog.
        dialog.show();
        return dialog;
    }

    /**
     * The picker with its day field hidden, for month and year entry; null when the picker has no
     * day field to hide.
     */
    public static DatePickerDialog createDialogWithoutDateField(DatePickerDialog dialog, Activity activity) {
        // Looks up the framework's id for the picker's day field by name; 0 means the platform has
        // no such id. A missing id or view makes the method return null, so callers must handle
        // that case.
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : dialog.getDatePicker().findViewById(dayId);
        if (day == null) {
            return null;
        }
        day.setVisibility(View.GONE);
        return dialog;
    }

    /** Shows the view growing from zero to its full height. */
    public static void expand(final View view) {
        // The measured content height becomes the animation's final target.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int target = view.getMeasuredHeight();
        // Starts from 1 px rather than the current height, so the view grows from almost nothing
        // once visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT so later content changes
                // can resize the view. Before that it is target times progress, e.g. 300 px at 0.5
                // gives 150 px.
                view.getLayoutParams().height = time == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * time);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(target, view));
        view.startAnimation(animation);
    }

    /** Shrinks the view to zero height and then hides it. */
    public static void collapse(final View view) {
        // Uses the height from the last measure pass, so the view must already have been laid out.
        final int initial = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // The last frame hides the view. Earlier frames shrink linearly, e.g. 200 px at
                // progress 0.25 becomes 150 px.
                if (time == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initial - (int) (initial * time);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(initial, view));
        view.startAnimation(animation);
    }

    /** One millisecond per dp of height. */
    private static long durationFor(int height, View view) {
        // Pixels divided by density give dp, which are used as milliseconds: 300 px at density 2.0
        // runs for 150 ms. A height under one dp truncates to 0, an instant animation.
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density);
    }
}
