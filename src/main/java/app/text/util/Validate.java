package app.text.util;

import app.security.ArrayUtils;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Validate input for processing.
 */
public class Validate {

	private static String formatMessage(final String message, final Object... values) {
		// With no values the message is used as it stands, so a '%' in it is never read as a
		// format specifier.
		return ArrayUtils.isEmpty(values) ? message : String.format(message, values);
	}

	/**
	 * Validate that the argument is not null; otherwise throwing an exception.
	 * Message of the exception is "The validated object is null".
	 *
	 * @param <T> the generic type of the reference.
	 * @param object the object to check is not null
	 * @return the object.
	 * @throws NullPointerException if the object is null.
	 * @see #checkNotNullWithMessage(Object, String, Object...)
	 */
	@Deprecated
	public static <T> T checkNotNull(final T object) {
		// No values are passed, so this fixed message is never formatted.
		return checkNotNullWithMessage(object, "The validated object is null");
	}

	/**
	 * Validate that the argument is not null; otherwise throwing an exception.
	 *
	 * <pre>Validate.checkNotNullWithMessage(myObject, "The object must not be null");</pre>
	 *
	 * @param <T> the generic type of the reference.
	 * @param object the object to check.
	 * @param message the {@link String#format(String, Object...)} exception message if invalid, not null.
	 * @param values The optional values for the formatted exception message, null array not recommended.
	 * @return the object.
	 * @throws NullPointerException if the object is null.
	 * @see #checkNotNull(Object)
	 */
	public static <T> T checkNotNullWithMessage(final T object, final String message, final Object... values) {
		// The supplier builds the message only when object is null, so a successful check does no
		// formatting.
		return Objects.requireNonNull(object, () -> formatMessage(message, values));
	}

}
