// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine.notify;

public final class NotificationTemplate {
    public static final int NOTIFICATION_TEMPLATE_NO_BUTTON = 50;
    public static final int NOTIFICATION_TEMPLATE_ONE_BUTTON = 51;
    public static final int NOTIFICATION_TEMPLATE_TWO_BUTTONS = 52;
    public static final int NOTIFICATION_TEMPLATE_THREE_BUTTONS = 53;

    private NotificationTemplate() {
    }
}
