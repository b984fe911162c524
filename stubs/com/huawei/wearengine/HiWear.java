// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.notify.NotifyClient;

public final class HiWear {
    private HiWear() {
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }

    public static AuthClient getAuthClient(Context context) {
        return new AuthClient();
    }

    public static NotifyClient getNotifyClient(Context context) {
        return new NotifyClient();
    }
}
