/*
 * Tests two FormatUtils helpers: sanitize strips accents, spaces and separators, and parseDateTime
 * gives null for text that is no date.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void sanitizeDropsAccentsSpacesAndSeparators() {
        // The accent, the space, the underscore and the trailing hyphen all go, and letter case
        // stays as it was.
        assertEquals("EstacionSurMadrid", FormatUtils.sanitize("Estación Sur_Madrid-"));
    }

    @Test
    public void parseDateTimeGivesNullForTextThatIsNoDate() {
        // Text that is no date gives null rather than an exception.
        assertNull(FormatUtils.parseDateTime("MAD", "BCN"));
    }
}
