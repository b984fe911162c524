/*
 * Turns the base JSON success callback into a typed one by parsing the response with
 * Topic.topicArrayFromJson.
 */
package com.oblazo.android.push.callbacks;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.push.models.Topic;

import org.json.JSONObject;

public abstract class TopicsCallback extends BaseCallback {

    @Override
    public void onSuccess(JSONObject response) {
        onSuccess(Topic.topicArrayFromJson(response));
    }
    public abstract void onSuccess(Topic[] topics);
}
