/*
 * Holds the data of a completed booking: journeys, passengers, contact email, price, payment
 * method, currency, label text and locator. The constructor stores the values, and the getters
 * return those same references without copying. Price text can come from the PriceModel or from
 * the stored string, depending on the getter.
 */
package app.booking.summary;

import app.ticket.model.ItineraryItem;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.util.List;

public class BookingSummary {

	private final List<ItineraryItem> journeys;
	private final List<ItineraryItem> passengers;
	private final String contactEmail;
	private final PriceModel price;
	private final String paymentMethod;
	private final String currency;
	private final String totalPriceText;
	private final String locator;

	public BookingSummary(List<ItineraryItem> journeys, List<ItineraryItem> passengers, String contactEmail, PriceModel price, String paymentMethod, String currency, String totalPriceText, String locator) {
		this.journeys = journeys;
		this.passengers = passengers;
		this.contactEmail = contactEmail;
		this.price = price;
		this.paymentMethod = paymentMethod;
		this.currency = currency;
		this.totalPriceText = totalPriceText;
		this.locator = locator;
	}

	/**
	 * Returns the destination of the first journey. It throws if the journey list is empty or
	 * null.
	 */
	public String getFirstFlightNumber() {
		return getJourneys().get(0).getDestination();
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public List<ItineraryItem> getPassengers() {
		return passengers;
	}

	public String getLocator() {
		return locator;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public List<ItineraryItem> getJourneys() {
		return journeys;
	}

	/**
	 * Formats the PriceModel rather than returning the stored text field, and returns null when no
	 * price was given.
	 */
	public String getTotalPriceText() {
		return price != null ? price.toPriceString() : null;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Returns the totalPriceText string exactly as it was passed to the constructor.
	 */
	public String getTotalPriceLabel() {
		return totalPriceText;
	}

	public boolean isFree(){
		// A null price counts as not free.
		return price != null && price.isZero();
	}

	public boolean isZeroPrice() {
		// Compares exact text, so a zero formatted another way, such as "0.00 €", gives false. A
		// null totalPriceText throws NullPointerException.
		return totalPriceText.equals("0,00 €");
	}
}
