// Stand-in for Huawei Wear Engine (not served by any registry): told of a wearable's upgrade status.
package com.huawei.wearengine.ota;

import com.huawei.wearengine.device.Device;

public interface UpgradeStatusCallBack {
    void onStatus(Device device, CallResult result, String status);
}
