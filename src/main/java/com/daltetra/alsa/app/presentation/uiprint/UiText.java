/*
 * Static helpers that prepare strings and TextView text for display. They mark a range as struck
 * through, take a first letter or word, turn null or the text "null" into an empty string, change
 * case, strip accents and remove link underlines. The helpers keep no state. Only emptyIfNull
 * relies on another one (emptyString), so each can be called on its own.
 */
package com.daltetra.alsa.app.presentation.uiprint;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiText {


    public static void applyStrikethrough(TextView textview, int start, int end){

        if(textview!=null && textview.getText()!=null){
            // The view's text must already be Spannable, or this cast throws ClassCastException.
            Spannable mNewPriceLabelSpannable = (Spannable) textview.getText();
            // INCLUSIVE_EXCLUSIVE means text typed at start joins the strike, but text typed at
            // end does not.
            mNewPriceLabelSpannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static String emptyString(){return "";}

    public static String firstLetter(String text) {
        if ( null == text || text.trim().isEmpty() ) return "";
        String words[] = text.trim().split(" ");
        // Splitting the trimmed text on single spaces always leaves a non-empty first token. For
        // example, "  ana maria" gives "ana" and then "a".
        return words[0].substring(0, 1);//only first word
    }

    public static String firstWord(String text) {
        int index = text.indexOf(' ');// Index of the first space char
        // "Hola mundo" has its space at 4 and gives "Hola". Text without a space comes back whole.
        // A leading space gives index 0 and an empty result.
        return (index > -1) ? text.substring(0, index).trim() : text;
    }

    public static String emptyIfNull(String value) {
        // The check ignores case, so "NULL" and "Null" also become empty.
        return value == null || "null".equals(value.toLowerCase()) ? emptyString() : value;
    }


    public static String capitalize(String text){
        if ( null == text || text.isEmpty() ) return "";

        // Lowercasing first makes the rest lower case, so "hELLO" becomes "Hello".
        text = text.toLowerCase();
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }


    public static String capitalizeWords(String text){
        if ( null == text || text.isEmpty() ) return "";

        text = text.toLowerCase();
        //First letter = Capital letter
        StringBuffer res = new StringBuffer();
        // Matches one word character right after a word boundary, so "ana-maria lopez" becomes
        // "Ana-Maria Lopez".
        String regex = "\\b(\\w){1}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find())
            matcher.appendReplacement(res, matcher.group(1).toUpperCase());
        matcher.appendTail(res);
        return res.toString();

    }


    public static String removeDiacritics(String input )
    {
        if ( input == null )
            return null;
        // NFD splits a letter such as "ó" into a base letter plus a combining mark. The pattern
        // below then drops the mark, so "Canción" becomes "Cancion". Null input returns null, not
        // "".
        String           nrml = Normalizer.normalize(input, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

        return pattern.matcher(nrml).replaceAll("");
    }


    /**
     * Draws the links of the view's text without underline, keeping where they lead. Text that is
     * not Spannable (no links set on it) is left as it is.
     */
    public static void styleLinks(TextView textView) {
        if (!(textView.getText() instanceof Spannable)) {
            return;
        }
        Spannable text = (Spannable) textView.getText();
        // getSpans returns an array, so removing spans inside the loop doesn't disturb the
        // iteration.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
    }

    // URL span that draws its link without underline
    private static class URLSpanNoUnderline extends URLSpan {
        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after super has set the link colour and underline, so the colour stays and only
            // the underline is turned off.
            ds.setUnderlineText(false);
        }

        protected URLSpanNoUnderline(String url) {
            super(url);
        }
    }
}
