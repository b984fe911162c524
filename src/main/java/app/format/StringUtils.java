/*
 * Static string helpers for case changes, null handling, accent removal and styling spans inside a
 * TextView's text.
 */
package app.format;

import android.widget.TextView;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static void strikeThrough(TextView textView, int start, int end) {
        if (textView != null && textView.getText() != null) {
            // The cast needs the TextView to already hold Spannable text; plain String text causes
            // a ClassCastException.
            android.text.Spannable text = (android.text.Spannable) textView.getText();
            // INCLUSIVE_EXCLUSIVE means text later inserted at start gets the style, while text
            // inserted at end does not.
            text.setSpan(new android.text.style.StrikethroughSpan(), start, end, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Like strikeThrough, the TextView's text must already be spannable.
     */
    public static void setBoldSpan(TextView textView, int start, int end) {
        if (textView != null && textView.getText() != null) {
            android.text.Spannable text = (android.text.Spannable) textView.getText();
            text.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static String emptyString() {
        return "";
    }

    public static String firstLetter(String input) {
        if(input == null || input.trim().isEmpty()){
          return "";
        }
        // Returns the first character after surrounding whitespace is removed, so "  ana" gives
        // "a".
        return input.trim().substring(0,1);
    }

    public static String nullToEmpty(String input) {
        // The literal text "null", in any letter case, is also turned into an empty string.
        return input != null && !"null".equals(input.toLowerCase())
                ? input
                : StringUtils.emptyString();
    }

    public static String capitalizeFirst(String input) {
        if(input == null || input.isEmpty()) {
            return "";
        }
        // Everything is lowercased first, then only the first letter is raised, skipping any
        // leading non-letters: "  hELLO World" becomes "  Hello world".
        char[] chars = input.toLowerCase(Locale.getDefault()).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i]);
                break;
            }
        }
        return new String(chars);
    }

    /**
     * Converts first character of all words to upper case
     *
     * @param inputString String to format
     * @return Formatted String
     */
    public static String toTitleCase(String inputString) {
        if(inputString != null && !inputString.isEmpty()) {
            String result = inputString.toLowerCase();
            StringBuffer sb = new StringBuffer();
            // Each word-character that follows a word boundary is raised after the string is
            // lowercased, so "hello wORLD" becomes "Hello World".
            Pattern p = Pattern.compile("\\b(\\w){1}");// matches first character
            Matcher m = p.matcher(result);
            while (m.find()) {
                m.appendReplacement(sb, m.group(1).toUpperCase());
            }
            m.appendTail(sb);
            return sb.toString();
        }
        return "";
    }

    public static String removeAccents(String str) {
        if (str == null) {
            return null;
        }
        // NFD splits an accented letter into its base letter and a combining mark, and the pattern
        // then deletes the marks, so "é" becomes "e". Null input is returned as null.
        String strTemp = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(strTemp).replaceAll("");
    }
}
