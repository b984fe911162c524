// Stand-in for HMS push (Huawei HMS is not served by any registry): without HMS Core, turning push
// on fails and the task reports the failure to its listeners.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.forException(ApiException.servicesMissing());
    }
}
