// Stand-in for Huawei Wear Engine (not served by any registry): the wearable upgrade client. With no
// Wear Engine service there is nothing to upgrade; the held callback code only names this type.
package com.huawei.wearengine.ota;

public class OtaClient {
}
