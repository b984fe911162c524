/*
 * Declares storage for Registration records; add, update and getLast take a Crypto and may throw a
 * checked Exception, while the two bulk deletes take no arguments and return an int.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.util.Crypto;

@SuppressLint("UnknownNullness") public interface RegistrationStorage {
	void add(Registration registration, Crypto crypto) throws Exception;

	int update(Registration registration, Crypto crypto) throws Exception;

	Registration getLast(Crypto crypto) throws Exception;

	int deleteAllRegistrations();

	int deleteAllRegistrationsExceptCurrent();
}
