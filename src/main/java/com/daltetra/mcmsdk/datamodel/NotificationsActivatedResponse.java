package com.daltetra.mcmsdk.datamodel;

/**
 * Answer to whether push notifications are on for this device.
 */
public class NotificationsActivatedResponse extends Mo2oResponse {

    private Status response;

    public Status getResponse() {
        return response;
    }

    public static class Status {

        private boolean active;

        public boolean isActive() {
            return active;
        }
    }
}
