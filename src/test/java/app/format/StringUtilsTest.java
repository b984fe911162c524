/*
 * Pins StringUtils' text rules: capitalising, title case, and the word NULL read as empty.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void capitalizeFirstSkipsLeadingDigitsAndLowersTheRest() {
        // The digits and the space are left as they are, the first letter is upper-cased and the
        // rest lower-cased.
        assertEquals("12 Mayo", StringUtils.capitalizeFirst("12 MAYO"));
    }

    @Test
    public void nullToEmptyTreatsTheWordNullAsEmpty() {
        // The literal text NULL, not just a null reference, comes back as an empty string.
        assertEquals("", StringUtils.nullToEmpty("NULL"));
        assertEquals("Madrid", StringUtils.nullToEmpty("Madrid"));
    }

    @Test
    public void toTitleCaseUppercasesEveryWord() {
        assertEquals("Lunes, 3 De Mayo", StringUtils.toTitleCase("LUNES, 3 de mayo"));
    }
}
