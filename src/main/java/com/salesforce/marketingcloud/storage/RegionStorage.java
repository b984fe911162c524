/*
 * Declares storage for Region records, where calls that store or return whole Region objects take
 * a Crypto, and calls that return only ids, delete by type or set inside flags take none.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.util.Crypto;

import java.util.List;

@SuppressLint("UnknownNullness") public interface RegionStorage {
	void add(Region region, Crypto crypto) throws Exception;

	Region getById(String regionId, Crypto crypto);

	Region getMagicFence(Crypto crypto);

	List<Region> getRegionsOfType(int type, Crypto crypto);

	List<String> getRegionIdsOfType(int type);

	int deleteAllOfType(int type);

	void resetAllIsInsideFlags();

	void setIsInsideById(String regionId, boolean isInside);

	/**
	 * Takes both a region id and an int type, and returns message id strings rather than Message
	 * objects.
	 */
	List<String> messageIdsForRegion(String regionId, int type);
}
