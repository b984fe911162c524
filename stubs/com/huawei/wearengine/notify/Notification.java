// Stand-in for Huawei Wear Engine (not served by any registry): this machine has no wearable and no
// Wear Engine service.
package com.huawei.wearengine.notify;

import java.util.HashMap;

/**
 * Wear Engine's Notification also has getters for its template, package name and button contents;
 * this stub stores them but exposes only title and text.
 */
public class Notification {
    private final int templateId;
    private final String packageName;
    private final String title;
    private final String text;
    private final HashMap<Integer, String> buttonContents;

    private Notification(Builder builder) {
        templateId = builder.templateId;
        packageName = builder.packageName;
        title = builder.title;
        text = builder.text;
        buttonContents = builder.buttonContents;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public static class Builder {
        private int templateId;
        private String packageName;
        private String title;
        private String text;
        private HashMap<Integer, String> buttonContents = new HashMap<>();

        public Builder setTemplateId(int templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setButtonContents(HashMap<Integer, String> buttonContents) {
            this.buttonContents = buttonContents;
            return this;
        }

        public Notification build() {
            return new Notification(this);
        }
    }
}
