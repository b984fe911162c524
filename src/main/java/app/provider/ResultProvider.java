/*
 * Supplies ApiService instances for injection: get and newInstance create a new ApiService on
 * every call, and getInstance returns one shared ResultProvider.
 */
package app.provider;

import dagger.internal.Factory;
import usermenu.ApiService;

public final class ResultProvider implements Factory<ApiService> {
	@Override
	public ApiService get() {
		return newInstance();
	}

	public static ResultProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static ApiService newInstance() {
		return new ApiService();
	}

	private static final class InstanceHolder {
		static final ResultProvider INSTANCE = new ResultProvider();
	}
}
