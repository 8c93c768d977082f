/*
 * Checks that StringUtils.md5 turns an id into a 32-digit lowercase hex name and turns an empty or
 * null id into an empty string.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Downloads and the cache name their files by StringUtils.md5 of the song id. */
public class StringUtilsTest {
    @Test
    public void md5NamesAFileByThirtyTwoHexDigitsAndNothingForNoId() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5("abc"));
        // Any nonempty id gives exactly 32 lowercase hex digits, so every derived file name has
        // the same length.
        assertTrue(StringUtils.md5("x").matches("[0-9a-f]{32}"));
        assertEquals("", StringUtils.md5(""));
        assertEquals("", StringUtils.md5(null));
    }
}
