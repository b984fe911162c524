// Stand-in for the Facebook login SDK's FacebookCallback (SDK not in the build).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
