/*
 * Builds TrackingEvent objects of the matching subtype for each kind of tracked action, tagging
 * each with an ApplicationLifecycleController.Status value and filling its fields from the
 * arguments. Optional extra data arrives as an org.json JSONObject and is converted to a Gson
 * JsonObject by serialising and re-parsing it. A null json leaves the event without extra data.
 * The events are only built and returned here; nothing is sent.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEvent;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventName;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventPage;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventSearch;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTap;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;

import org.json.JSONObject;

public class TrackingEventFactory
{
	public static TrackingEvent initWithEventName(final String customEventName, final String eventName, final String eventAction, final String eventDescription, JSONObject json, Context context)
	{
		// Custom events use the custom status. The other factory methods use pageview, search, tap
		// and sell.
		TrackingEventName trackingEventName = new TrackingEventName(ApplicationLifecycleController.Status.custom, context);

		trackingEventName.setmCustomName(customEventName);
		trackingEventName.setmActionEvent(eventAction);
		trackingEventName.setmNameEvent(eventName);
		trackingEventName.setmDescriptionEvent(eventDescription);
		
		if (json != null)
		{
			JsonParser mJsonParser = new JsonParser();
			// JSONObject.toString always produces object text such as {"a":1}, so the parser
			// returns a JsonObject and the cast holds.
			JsonObject mJson = (JsonObject) mJsonParser.parse(json.toString());
			trackingEventName.setmJson(mJson);
		}

		return trackingEventName;
	}

	public static TrackingEvent initWithName(final String eventName, final String eventAction, final String eventDescription, JSONObject json, Context context)
	{
		// Same as initWithEventName, with the custom name fixed to "Other".
		return initWithEventName("Other", eventName, eventAction, eventDescription, json, context);
	}

	public static TrackingEvent initWithPage(final String nameActivity, Context context)
	{
		TrackingEventPage trackingPage = new TrackingEventPage(ApplicationLifecycleController.Status.pageview, context);
		// Page events carry only the activity name; no extra JSON is accepted.
		trackingPage.setmActivity(nameActivity);

		return trackingPage;
	}

	public static TrackingEvent initWithSearchTerm(final String searchTerm, JSONObject json, Context context)
	{
		TrackingEventSearch trackingEventName= new TrackingEventSearch(ApplicationLifecycleController.Status.search, context);
		trackingEventName.setmSearchTerm(searchTerm);

		if (json != null)
		{
			JsonParser mJsonParser = new JsonParser();
			JsonObject mJson = (JsonObject) mJsonParser.parse(json.toString());
			trackingEventName.setmJson(mJson);
		}

		return trackingEventName;
	}

	public static TrackingEvent initWithTappedAction(final String tappedAction, JSONObject json, Context context)
	{
		TrackingEventTap trackingEventTap = new TrackingEventTap(ApplicationLifecycleController.Status.tap, context);
		trackingEventTap.setmTapItem(tappedAction);

		if (json != null)
		{
			JsonParser mJsonParser = new JsonParser();
			JsonObject mJson = (JsonObject) mJsonParser.parse(json.toString());
			trackingEventTap.setmJson(mJson);
		}

		return trackingEventTap;
	}

	public static TrackingEvent initWithTransactionWithId(final String transactionId, final Double itemPrice, final Double totalCost, final String currencyCode, final String affiliationName, JSONObject json, Context context)
	{
		TrackingEventTransaction trackingEventTransaction = new TrackingEventTransaction(ApplicationLifecycleController.Status.sell, context);

		trackingEventTransaction.setmTrackingId(transactionId);
		trackingEventTransaction.setmTax(itemPrice);
		
		// Only null falls back to "EUR"; an empty string is stored as given.
		if (currencyCode != null)
			trackingEventTransaction.setmCurrency(currencyCode);
		else
			trackingEventTransaction.setmCurrency("EUR");
		
		trackingEventTransaction.setmCost(totalCost);
		// The affiliation and cost are stored as given, including null values.
		trackingEventTransaction.setmAffiliation(affiliationName);

		if (json != null)
		{
			JsonParser mJsonParser = new JsonParser();
			JsonObject mJson = (JsonObject) mJsonParser.parse(json.toString());
			trackingEventTransaction.setmJson(mJson);
		}

		return trackingEventTransaction;
	}

}
