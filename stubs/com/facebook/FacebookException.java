// Stand-in for the Facebook login SDK's FacebookException (SDK not in the build).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
