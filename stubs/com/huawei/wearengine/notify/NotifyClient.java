// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
// A notification can only go to a connected wearable; here none is, so the task fails.
package com.huawei.wearengine.notify;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.device.Device;

public class NotifyClient {
    public Task<Void> notify(Device device, Notification notification) {
        if (device == null || !device.isConnected()) {
            return Task.forException(new IllegalStateException("device is not connected"));
        }
        return Task.forException(new IllegalStateException("Wear Engine service is not available"));
    }
}
