// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
// With no Wear Engine service the permission request is cancelled and its task fails.
package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;

public class AuthClient {
    public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
        callback.onCancel();
        return Task.forException(new IllegalStateException("Wear Engine service is not available"));
    }
}
