/*
 * Marker subtype of BaseCallback that lets InAppResponse accept a topic-list callback.
 */
package com.oblazo.android.inapp.callbacks;

import com.oblazo.android.commons.callbacks.BaseCallback;

public abstract class InAppTopicListCallback extends BaseCallback {
}
