// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.List;

public class DeviceClient {
    public Task<Boolean> hasAvailableDevices() {
        return Task.forResult(false);
    }

    public Task<List<Device>> getBondedDevices() {
        return Task.forResult(Collections.<Device>emptyList());
    }
}
