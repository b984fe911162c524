// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine.auth;

public interface AuthCallback {
    void onOk(Permission[] permissions);

    void onCancel();
}
