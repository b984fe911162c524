/*
 * Static, stateless checks that return false instead of throwing on null or malformed input. The
 * document check pairs two patterns with a mod 23 lookup in the letter table. The card check
 * strips spaces, limits the length and runs the Luhn sum. The other checks are single regex
 * matches after trimming or removing spaces.
 */
package com.daltetra.alsa.utils;

import java.util.regex.Pattern;

/**
 * Checks of the form fields typed by the user (document, card, e-mail, phone).
 */
public final class FieldValidator {

    private static final String NIF_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE";

    private static final Pattern NIF = Pattern.compile("\\d{8}[A-Z]");

    private static final Pattern NIE = Pattern.compile("[XYZ]\\d{7}[A-Z]");

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private static final Pattern PHONE = Pattern.compile("\\+?\\d{9,15}");

    private static final Pattern CVV = Pattern.compile("\\d{3,4}");

    private FieldValidator() {
    }

    /** Spanish NIF (8 digits and the control letter) or NIE (X, Y or Z, 7 digits, letter). */
    public static boolean validateNIF(String value) {
        if (value == null) {
            return false;
        }
        // Trimming and upper-casing first let a lower-case control letter or surrounding spaces
        // pass.
        String document = value.trim().toUpperCase();
        String digits;
        if (NIF.matcher(document).matches()) {
            digits = document.substring(0, 8);
        } else if (NIE.matcher(document).matches()) {
            // For an NIE, the leading X, Y or Z becomes 0, 1 or 2 in front of the seven digits.
            // For X1234567L the digits are 01234567, 1234567 % 23 = 19, and index 19 of the table
            // is L.
            digits = "XYZ".indexOf(document.charAt(0)) + document.substring(1, 8);
        } else {
            return false;
        }
        // For 12345678Z, 12345678 % 23 = 14 and index 14 of the table is Z, so it passes. parseInt
        // cannot overflow on eight digits.
        char expected = NIF_LETTERS.charAt(Integer.parseInt(digits) % 23);
        return document.charAt(document.length() - 1) == expected;
    }

    /** Card number of 13 to 19 digits (spaces allowed) passing the Luhn check. */
    public static boolean validateCreditCard(String value) {
        if (value == null) {
            return false;
        }
        String number = value.replace(" ", "");
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // The sum runs from the right and doubles every second digit, subtracting 9 when the
        // result exceeds 9. For 4111111111111111 the eight undoubled ones give 8, the seven
        // doubled ones give 14, and the leading 4 doubled gives 8, for a total of 30, which is
        // valid.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    public static boolean validateCVV(String value) {
        // Trimmed before matching, so spaces around three or four digits still pass.
        return value != null && CVV.matcher(value.trim()).matches();
    }

    public static boolean validateEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    public static boolean validatePhoneNumber(String value) {
        // Only spaces are removed, so a number containing dashes or brackets fails.
        return value != null && PHONE.matcher(value.replace(" ", "")).matches();
    }
}
