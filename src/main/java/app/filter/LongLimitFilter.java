/*
 * Checks that a Long does not exceed an upper limit read from a ValueAnnotation; configure must
 * run before matches, because until then key is null and limit is 0.
 */
package app.filter;

import app.util.StringUtils;

import app.annotation.ValueAnnotation;

import app.validator.Validator;

public class LongLimitFilter implements Validator<ValueAnnotation, Long> {

	private String key;
	private long limit;

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void configure(String keyName, ValueAnnotation annotation) {
		key = StringUtils.resolveName(annotation, keyName);
		limit = annotation.value();
	}

	@Override
	public boolean matches(Long value) {
		// Skip validations, with null values
		if (value == null) return true;

		// The bound is inclusive: with a limit of 10, a value of 10 matches and 11 does not.
		return value.compareTo(limit) <= 0;
	}

}
