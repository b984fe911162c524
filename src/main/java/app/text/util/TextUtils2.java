/*
 * Holds a null-or-zero-length check for CharSequence and a compiled pattern for combining
 * diacritical marks.
 */
package app.text.util;

import java.util.regex.Pattern;

public class TextUtils2 {
	private static final Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

	public static boolean isEmpty(CharSequence cs) {return cs == null || cs.length() == 0;}

}
