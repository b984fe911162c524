/*
 * Writes error-level log lines with a prefixed tag, optionally masking the message. Masking walks
 * the message one character at a time and replaces every second digit, letter, '|' or CJK
 * ideograph with '*', leaving other characters as they are. Empty or null messages are not logged.
 */
package app.security.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class MaskedLog {

    private static final Pattern charPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    private static String mask(String s) {
        if (TextUtils.isEmpty(s)) return s;
        int len = s.length();
        // A one-character string is masked completely, whatever the character.
        if (1 == len) return String.valueOf('*');
        StringBuilder builder = new StringBuilder(len);
        char c;
        // Counts only matching characters, so punctuation does not shift the alternation.
        int count = 1;
        for (int i = 0; i < len; i++) {
            c = s.charAt(i);
            boolean isChar = charPattern.matcher(String.valueOf(c)).matches();
            if (isChar) {
                // Odd counts are kept and even counts masked. For example, "ab-cd" becomes
                // "a*-c*".
                builder.append(count % 2 == 0 ? '*' : c);
                count++;
                continue;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    private static String buildMessage(String msg, boolean isMasked) {
        // Initial capacity of 512 chars; longer messages just make the builder grow.
        StringBuilder builder = new StringBuilder(1024 * 2 / 4);
        if (!TextUtils.isEmpty(msg)) {
            if (isMasked) {
                builder.append(mask(msg));
            } else {
                builder.append(msg);
            }
        }

        return builder.toString();
    }

    public static void error(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Never masks.
        Log.e(securityTag(tag), buildMessage(msg, false));
    }

    public static void errorMasked(String tag, String msg, boolean isMasked) {
        if (TextUtils.isEmpty(msg)) return;
        Log.e(securityTag(tag), buildMessage(msg, isMasked));
    }

    /**
     * Every tag gets the same fixed prefix.
     */
    private static String securityTag(String tag) {
        return String.format("SecurityComp10300301: %s", tag);
    }
}
