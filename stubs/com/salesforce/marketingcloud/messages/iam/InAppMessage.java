// Stand-in for the Salesforce Marketing Cloud SDK's in-app message model (not served by any
// registry); only the parts its callers in the tree use.
package com.salesforce.marketingcloud.messages.iam;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An in-app message read from its JSON definition; absent values read as null (text alignment
 * defaults to start).
 */
public final class InAppMessage implements Parcelable {
    public static final Creator<InAppMessage> CREATOR = new Creator<InAppMessage>() {
        @Override
        public InAppMessage createFromParcel(Parcel in) {
            return new InAppMessage(readJson(in));
        }

        @Override
        public InAppMessage[] newArray(int size) {
            return new InAppMessage[size];
        }
    };

    private final JSONObject json;

    public InAppMessage(JSONObject json) {
        this.json = json;
    }

    public Type type() {
        return enumValue(json, "type", Type.class);
    }

    public String windowColor() {
        return string(json, "windowColor");
    }

    public String backgroundColor() {
        return string(json, "backgroundColor");
    }

    public String borderColor() {
        return string(json, "borderColor");
    }

    public Size borderWidth() {
        return enumValue(json, "borderWidth", Size.class);
    }

    public Size cornerRadius() {
        return enumValue(json, "cornerRadius", Size.class);
    }

    public TextField title() {
        JSONObject o = json.optJSONObject("title");
        return o == null ? null : new TextField(o);
    }

    public TextField body() {
        JSONObject o = json.optJSONObject("body");
        return o == null ? null : new TextField(o);
    }

    public Media media() {
        JSONObject o = json.optJSONObject("media");
        return o == null ? null : new Media(o);
    }

    public CloseButton closeButton() {
        JSONObject o = json.optJSONObject("closeButton");
        return o == null ? null : new CloseButton(o);
    }

    public ButtonConfig buttonConfiguration() {
        return enumValue(json, "buttonConfiguration", ButtonConfig.class);
    }

    public List<Button> buttons() {
        JSONArray array = json.optJSONArray("buttons");
        if (array == null) {
            return Collections.emptyList();
        }
        List<Button> buttons = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                buttons.add(new Button(o));
            }
        }
        return buttons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    static <E extends Enum<E>> E enumValue(JSONObject json, String key, Class<E> type) {
        String value = string(json, key);
        if (value == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static JSONObject readJson(Parcel in) {
        try {
            return new JSONObject(in.readString());
        } catch (JSONException e) {
            throw new IllegalStateException("Bad in-app message data", e);
        }
    }

    /**
     * This stub lists only full, fullImageFill and modal, while the SDK's in-app messages can also
     * be banners, so a banner message's type() gives null here instead of a banner type.
     */
    public enum Type {
        full,
        fullImageFill,
        modal
    }

    public enum Size {
        s,
        m,
        l
    }

    /** Horizontal alignment of a message's text. */
    public enum Alignment {
        start,
        center,
        end
    }

    public enum ButtonConfig {
        stacked,
        sideBySide
    }

    public static final class TextField {
        private final JSONObject json;

        TextField(JSONObject json) {
            this.json = json;
        }

        public String text() {
            return string(json, "text");
        }

        public String fontColor() {
            return string(json, "fontColor");
        }

        public Size fontSize() {
            return enumValue(json, "fontSize", Size.class);
        }

        public Alignment alignment() {
            Alignment alignment = enumValue(json, "alignment", Alignment.class);
            return alignment == null ? Alignment.start : alignment;
        }
    }

    public static final class Media {
        private final JSONObject json;

        Media(JSONObject json) {
            this.json = json;
        }

        public String url() {
            return string(json, "url");
        }

        public Size cornerRadius() {
            return enumValue(json, "cornerRadius", Size.class);
        }

        public Size borderWidth() {
            return enumValue(json, "borderWidth", Size.class);
        }

        public String borderColor() {
            return string(json, "borderColor");
        }
    }

    public static final class CloseButton {
        private final JSONObject json;

        public CloseButton(JSONObject json) {
            this.json = json;
        }
    }

    /** A button of the message; also reported back when it was clicked. */
    public static final class Button implements Parcelable {
        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(readJson(in));
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };

        private final JSONObject json;

        Button(JSONObject json) {
            this.json = json;
        }

        public int index() {
            return json.optInt("index");
        }

        public String text() {
            return string(json, "text");
        }

        public String fontColor() {
            return string(json, "fontColor");
        }

        public Size fontSize() {
            return enumValue(json, "fontSize", Size.class);
        }

        public String backgroundColor() {
            return string(json, "backgroundColor");
        }

        public String borderColor() {
            return string(json, "borderColor");
        }

        public Size borderWidth() {
            return enumValue(json, "borderWidth", Size.class);
        }

        public Size cornerRadius() {
            return enumValue(json, "cornerRadius", Size.class);
        }

        public ActionType actionType() {
            return enumValue(json, "actionType", ActionType.class);
        }

        public String action() {
            return string(json, "action");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(json.toString());
        }

        public enum ActionType {
            url
        }
    }
}
