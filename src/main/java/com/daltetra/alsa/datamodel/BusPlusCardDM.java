/*
 * Wraps a UserDM that Gson maps to and from the JSON key busPlusCard.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class BusPlusCardDM {

	@SerializedName("busPlusCard")
	private UserDM mUserDM;

	public UserDM getmUserDM() {
		return mUserDM;
	}

	public void setmUserDM(UserDM mUserDM) {
		this.mUserDM = mUserDM;
	}
}
