/*
 * Checks FieldValidator's Spanish identity-number rule and its card-number rule, with one accepted
 * and one rejected value for each.
 */
package com.daltetra.alsa.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldValidatorTest {

    @Test
    public void nifNeedsTheControlLetterOfItsNumber() {
        // 12345678 with its control letter is accepted even though the letter is given in
        // lowercase, so case does not matter; A is not its letter.
        assertTrue(FieldValidator.validateNIF("12345678z"));
        assertFalse(FieldValidator.validateNIF("12345678A"));
    }

    @Test
    public void nieCountsItsLeadingLetterAsADigit() {
        // The leading X is read as the digit 0, so the number is treated as 01234567, whose letter
        // L passes while Z is rejected.
        assertTrue(FieldValidator.validateNIF("X1234567L"));
        assertFalse(FieldValidator.validateNIF("X1234567Z"));
    }

    @Test
    public void cardNumberMustPassTheLuhnCheck() {
        // Spaces between digit groups are accepted. Changing the last digit of a Luhn-valid number
        // by one always moves the checksum off a multiple of ten.
        assertTrue(FieldValidator.validateCreditCard("4111 1111 1111 1111"));
        assertFalse(FieldValidator.validateCreditCard("4111111111111112"));
    }
}
