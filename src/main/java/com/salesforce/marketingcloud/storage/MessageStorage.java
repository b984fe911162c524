/*
 * Declares storage operations for Message records: calls that write or return whole messages take
 * a Crypto, while the deletes and the notify id update work by id or type without one.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.messages.Message;
import com.salesforce.marketingcloud.util.Crypto;

import java.util.List;

@SuppressLint("UnknownNullness") public interface MessageStorage {

	void addOrUpdate(Message message, Crypto crypto) throws Exception;

	List<Message> getAllGeofenceRegionMessages(Crypto crypto);

	List<Message> getAllProximityRegionMessages(Crypto crypto);

	Message getById(String messageId, Crypto crypto);

	int deleteById(String messageId);

	int deleteAllMessageOfType(int type);

	int updateNotifyIdForMessageId(String messageId, int notifyId);
}
