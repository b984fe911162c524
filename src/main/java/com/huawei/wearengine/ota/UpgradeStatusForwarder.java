/*
 * Adapts the binder callback to an UpgradeStatusCallBack. Each incoming status is passed on with a
 * success CallResult. When no callback was given, nothing happens.
 */
package com.huawei.wearengine.ota;

import com.huawei.wearengine.device.Device;

class UpgradeStatusForwarder extends UpgradeStatusBinderCallBack.UpgradeStatusBinderCallBackStub {
    final UpgradeStatusCallBack callback;

    UpgradeStatusForwarder(OtaClient client, UpgradeStatusCallBack callBack) {
        this.callback = callBack;
    }

    @Override // com.huawei.wearengine.ota.UpgradeStatusBinderCallBack
    public void onStatus(Device device, String str) {
        UpgradeStatusCallBack upgradeStatusCallBack = this.callback;
        if (upgradeStatusCallBack != null) {
            upgradeStatusCallBack.onStatus(device, CallResult.createSuccessCall(), str);
        }
    }
}
