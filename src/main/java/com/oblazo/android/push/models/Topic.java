/*
 * Parses topics responses into Topic objects marked as push-channel topics. A list under "topics"
 * is used in preference to one under "data"; null input, or input with neither key, gives an empty
 * array.
 */
package com.oblazo.android.push.models;

import com.oblazo.android.commons.models.Channel;
import com.oblazo.android.commons.models.CoreTopic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Topic extends CoreTopic {

    public static Topic[] topicArrayFromJson(JSONObject jsonObject){
        // Returned unchanged when the input is null or has neither list key.
        Topic[] topics = new Topic[0];
        try{
            if (jsonObject != null) {
                if (jsonObject.has("topics")) {
                    JSONArray myTopics = jsonObject.getJSONArray("topics");
                    topics = new Topic[myTopics.length()];
                    for (int i = 0; i < myTopics.length(); i++) {
                        topics[i] = topicFromJson(myTopics.getJSONObject(i));
                    }
                }else if (jsonObject.has("data")) {
                    JSONArray myTopics = jsonObject.getJSONArray("data");
                    topics = new Topic[myTopics.length()];
                    for (int i = 0; i < myTopics.length(); i++) {
                        topics[i] = topicFromJson(myTopics.getJSONObject(i));
                    }
                }
            }
        }catch (JSONException e) {
            // A failure partway through leaves the remaining slots of the already-sized array
            // null.
            e.printStackTrace();
        }
        return topics;
    }

    /**
     * Each field is set only when its key is present; getBoolean also accepts "true" or "false"
     * strings, and null input returns a blank Topic.
     */
    public static Topic topicFromJson(JSONObject jsonObject){
        Topic topic = new Topic();
        try {
            if (jsonObject != null) {
                if(jsonObject.has("code")){
                    topic.setCode(jsonObject.getString("code"));
                }
                if(jsonObject.has("name")){
                    topic.setName(jsonObject.getString("name"));
                }
                if(jsonObject.has("visible")){
                    topic.setVisible(jsonObject.getBoolean("visible"));
                }
                if(jsonObject.has("subscribed")){
                    topic.setSubscribed(jsonObject.getBoolean("subscribed"));
                }
                if(jsonObject.has("parentCode")){
                    topic.setParentCode(jsonObject.getString("parentCode"));
                }
                // The channel is set to PUSH for any non-null input, even one with no other keys.
                topic.setChannel(Channel.PUSH);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topic;
    }
}
