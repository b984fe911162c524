package app.filter;

import app.util.StringUtils;

import app.annotation.ValueAnnotation;

import app.validator.Validator;

/**
 * Upper-bound check for Integer values; values at or below the configured limit pass.
 */
public class IntegerLimitFilter implements Validator<ValueAnnotation, Integer> {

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
	public boolean matches(Integer value) {
		// Skip validations, with null values
		if (value == null) return true;

		// Force to always match, when limit is too big
		if (limit >= Integer.MAX_VALUE) return true;

		return value.compareTo(Integer.parseInt(limit + "")) <= 0;
	}

}
