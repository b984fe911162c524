package network;

import okhttp3.Interceptor;

/**
 * An interceptor the app adds to the metrics SDK's requests.
 */
public interface RequestInterceptor extends Interceptor {
}
