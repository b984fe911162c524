/*
 * Copies a response's Authorization header into the session held by tokenStore and returns the
 * response unchanged. When the same Delegate also feeds AuthHeaderInterceptor, later requests send
 * the new token.
 */
package app.network.auth;

import java.io.IOException;

import app.delegate.Delegate;

import app.session.Session;

import okhttp3.Response;
import okhttp3.Interceptor;

public class TokenInterceptor implements Interceptor {
    private final Delegate tokenStore;

    public TokenInterceptor(Delegate delegate) {
        this.tokenStore = delegate;
    }

    private void saveToken(Response response) {
        if (response.header("Authorization", null) != null) {
            Session session = this.tokenStore.getSession();
            session.setToken(response.header("Authorization"));
            // The changed session is written back after setToken.
            this.tokenStore.setSession(session);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            // Any exception while saving is caught so the response is still returned.
            saveToken(response);
        } catch (Exception e) {
        }
        return response;
    }
}
