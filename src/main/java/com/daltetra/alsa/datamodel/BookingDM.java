package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Data model class for instances of Booking.
 * 
 */
public class BookingDM {

	/* Key for discount BusPlus */
	@SerializedName("discountSelected")
	private String mDiscountSelected;

	/* Paises */
	@SerializedName("origCountry")
	private CountryDM mOrigCountry;
	/**
	 * Countries, promotions, mode and SMS use the JSON keys named in the annotations. Renaming a
	 * key breaks the exchange with whatever produces or reads it.
	 */
	@SerializedName("destCountry")
	private CountryDM mDestCountry;

	@SerializedName("promoDeparture")
	private PromotionInfoDM mPromoDeparture;
	@SerializedName("promoReturn")
	private PromotionInfoDM mPromoReturn;

	@SerializedName("mode")
	private String mMode;

	@SerializedName("sms")
	private SMSDM mSMS;

	/**
	 * Stored as an int, unlike the float total price, so only whole values fit here.
	 */
	@SerializedName("insurancePrice")
	private int mInsurancePrice;

	@SerializedName("hasSms")
	private boolean mHasSMS;

	@SerializedName("hasInsurance")
	private boolean mHasInsurance;

	@SerializedName("origCity")
	private CityDM mOrigCity;

	@SerializedName("destCity")
	private CityDM mDestCity;

	/**
	 * Gson writes a Calendar as an object of its fields: year, month, dayOfMonth, hourOfDay,
	 * minute and second.
	 */
	@SerializedName("departureDate")
	private Calendar mDepartureDate;

	@SerializedName("returnDate")
	private Calendar mReturnDate;

	@SerializedName("travelType")
	private TravelTypeEnum mTravelType;

	@SerializedName("numSeats")
	private int mNumSeats;

	@SerializedName("discounts")
	private Map<String, DiscountDM> mDiscounts;

	@SerializedName("departureExpedition")
	private ExpeditionDM mDepartureExpedition;

	@SerializedName("returnExpedition")
	private ExpeditionDM mReturnExpedition;

	@SerializedName("pet")
	private boolean mPet;

	@SerializedName("things")
	private boolean mThings;

	/**
	 * "insurance" and "hasInsurance" are separate flags with separate accessors, hasInsurance()
	 * and ismHasInsurance(). Setting one never changes the other.
	 */
	@SerializedName("insurance")
	private boolean mInsurance;

	@SerializedName("passengers")
	private ArrayList<PassengerDM> mPassengers;

	@SerializedName("buyer")
	private BuyerDM mBuyer;

	@SerializedName("creditCard")
	private CreditCardDM mCreditCard;

	@SerializedName("selectSeats")
	private boolean mSelectSeats;

	@SerializedName("buses")
	private ArrayList<BusDM> mBuses;

	/**
	 * The getter and setter share the array itself, so editing a cell changes this booking's seat
	 * data.
	 */
	@SerializedName("seats")
	private SeatDM[][] mSeats;

	@SerializedName("tickets")
	private ArrayList<TicketDM> mTickets;

	@SerializedName("purchase")
	private PurchaseDM mPurchase;

	@SerializedName("promoCode")
	private String mPromoCode;

	@SerializedName("totalPrice")
	private float mTotalPrice;

	@SerializedName("numBPCard")
	private String mNumBPCard;

	/** Is list of buses numerated **/
	@SerializedName("isNumeratedBuses")
	private ArrayList<Boolean> mListIsNumeratedBuses;

	/**
	 * Every field stays at its Java default: zero seats, and null dates, travel type and strings.
	 * Use BookingDM(true) to start a usable booking.
	 */
	public BookingDM() {

	}

	/**
	 * Creates a booking with default values: one seat, one-way travel,
	 * departure today at midnight and return two days later.
	 */
	public BookingDM(boolean init) {
		// The value of init is never read; false gives the same defaults.
		mNumSeats = 1;
		mTravelType = TravelTypeEnum.ida;
		mDepartureDate = Calendar.getInstance();
		// Truncated to 00:00:00.000 of the current day in the default time zone.
		mDepartureDate.set(Calendar.HOUR_OF_DAY, 0);
		mDepartureDate.set(Calendar.MINUTE, 0);
		mDepartureDate.set(Calendar.SECOND, 0);
		mDepartureDate.set(Calendar.MILLISECOND, 0);
		// Cloned so the return date is its own object and adding days to it does not move
		// departure. For example, departure today 00:00 gives return at 00:00 two days later, even
		// for a one-way trip.
		mReturnDate = (Calendar) mDepartureDate.clone();
		mReturnDate.add(Calendar.DAY_OF_YEAR, 2);
		// Empty strings rather than null, so string methods can be called without a null check.
		// clearApp() resets the promo code the same way.
		mNumBPCard = "";
		mPromoCode = "";
		mPet = false;
		mThings = false;
		mInsurance = false;
		mSelectSeats = true;
	}

	/**
	 * Gets the origin city.
	 * 
	 * @return the origin city
	 */
	public CityDM getOrigCity() {
		return mOrigCity;
	}

	/**
	 * Sets the origin city.
	 * 
	 * @param origCity
	 *            the origin city to set
	 */
	public void setOrigCity(CityDM origCity) {
		mOrigCity = origCity;
	}

	/**
	 * Gets the destination city.
	 * 
	 * @return the destination city
	 */
	public CityDM getDestCity() {
		return mDestCity;
	}

	/**
	 * Sets the destination city.
	 * 
	 * @param destCity
	 *            the destination city to set
	 */
	public void setDestCity(CityDM destCity) {
		mDestCity = destCity;
	}

	/**
	 * Gets the departure date.
	 * 
	 * @return the departure date
	 */
	public Calendar getDepartureDate() {
		// Returns the stored Calendar, not a copy. Calling set() or add() on it changes this
		// booking's departure.
		return mDepartureDate;
	}

	/**
	 * Sets the departure date.
	 * 
	 * @param departureDate
	 *            the departure date to set
	 */
	public void setDepartureDate(Calendar departureDate) {
		// Stores the caller's Calendar, so later changes to that object change the booking.
		mDepartureDate = departureDate;
	}

	/**
	 * Gets the return date.
	 * 
	 * @return the return date
	 */
	public Calendar getReturnDate() {
		return mReturnDate;
	}

	/**
	 * Sets the return date.
	 * 
	 * @param returnDate
	 *            the return date to set
	 */
	public void setReturnDate(Calendar returnDate) {
		mReturnDate = returnDate;
	}

	/**
	 * Gets the travel type, if it has return, only ida, etc.
	 * 
	 * @return the travel type
	 */
	public TravelTypeEnum getTravelType() {
		return mTravelType;
	}

	/**
	 * Sets the travel type.
	 * 
	 * @param travelType
	 *            the travel type to set
	 */
	public void setTravelType(TravelTypeEnum travelType) {
		mTravelType = travelType;
	}

	/**
	 * Gets the number of seats.
	 * 
	 * @return the number of seats
	 */
	public int getNumSeats() {
		return mNumSeats;
	}

	/**
	 * Sets the number of seats.
	 * 
	 * @param numSeats
	 *            the number of seats to set
	 */
	public void setNumSeats(int numSeats) {
		mNumSeats = numSeats;
	}

	/**
	 * Gets the discounts.
	 * 
	 * @return the discounts
	 */
	public Map<String, DiscountDM> getDiscounts() {
		// Keys are strings; this map is separate from the BusPlus discounts map in
		// mHasmapDiscounts.
		return mDiscounts;
	}

	/**
	 * Sets the discounts.
	 * 
	 * @param discounts
	 *            the discounts to set
	 */
	public void setDiscounts(Map<String, DiscountDM> discounts) {
		mDiscounts = discounts;
	}

	/**
	 * Gets the departure expedition.
	 * 
	 * @return the departure expedition
	 */
	public ExpeditionDM getDepartureExpedition() {
		return mDepartureExpedition;
	}

	/**
	 * Sets the departure expedition.
	 * 
	 * @param departureExpedition
	 *            the departure expedition to set
	 */
	public void setDepartureExpedition(ExpeditionDM departureExpedition) {
		mDepartureExpedition = departureExpedition;
	}

	/**
	 * Gets the return expedition.
	 * 
	 * @return the return expedition
	 */
	public ExpeditionDM getReturnExpedition() {
		return mReturnExpedition;
	}

	/**
	 * Sets the return expedition.
	 * 
	 * @param returnExpedition
	 *            the return expedition to set
	 */
	public void setReturnExpedition(ExpeditionDM returnExpedition) {
		mReturnExpedition = returnExpedition;
	}

	/**
	 * if there is pets.
	 * 
	 * @return if there is pets.
	 */
	public boolean hasPet() {
		return mPet;
	}

	/**
	 * Sets pets.
	 * 
	 * @param pet
	 *            pet to set
	 */
	public void setPet(boolean pet) {
		mPet = pet;
	}

	/**
	 * if there is things.
	 * 
	 * @return if there is things.
	 */
	public boolean hasThings() {
		return mThings;
	}

	/**
	 * Sets things.
	 * 
	 * @param things
	 *            things to set
	 */
	public void setThings(boolean things) {
		mThings = things;
	}

	/**
	 * if there is insurance.
	 * 
	 * @return if there is insurance.
	 */
	public boolean hasInsurance() {
		return mInsurance;
	}

	/**
	 * Sets insurance.
	 * 
	 * @param insurance
	 *            insurance to set
	 */
	public void setInsurance(boolean insurance) {
		mInsurance = insurance;
	}

	/**
	 * Gets the list of passengers.
	 * 
	 * @return the passengers
	 */
	public ArrayList<PassengerDM> getPassengers() {
		return mPassengers;
	}

	/**
	 * Sets the list of passengers.
	 * 
	 * @param passengers
	 *            the list of passengers to set
	 */
	public void setPassengers(ArrayList<PassengerDM> passengers) {
		mPassengers = passengers;
	}

	/**
	 * Gets the buyer.
	 * 
	 * @return the buyer
	 */
	public BuyerDM getBuyer() {
		return mBuyer;
	}

	/**
	 * Sets the buyer.
	 * 
	 * @param buyer
	 *            the buyer to set
	 */
	public void setBuyer(BuyerDM buyer) {
		mBuyer = buyer;
	}

	/**
	 * Gets the credit card.
	 * 
	 * @return the creditcard
	 */
	public CreditCardDM getCreditCard() {
		return mCreditCard;
	}

	/**
	 * Sets the creditcard.
	 * 
	 * @param creditCard
	 *            the credit card to set
	 */
	public void setCreditCard(CreditCardDM creditCard) {
		mCreditCard = creditCard;
	}

	/**
	 * if select seats.
	 * 
	 * @return if select seats.
	 */
	public boolean selectSeats() {
		return mSelectSeats;
	}

	/**
	 * Sets select seats.
	 * 
	 * @param selectSeats
	 *            select seats to set
	 */
	public void setSelectSeats(boolean selectSeats) {
		mSelectSeats = selectSeats;
	}

	/**
	 * Gets the buses.
	 * 
	 * @return the buses
	 */
	public ArrayList<BusDM> getBuses() {
		return mBuses;
	}

	/**
	 * Sets the buses.
	 * 
	 * @param buses
	 *            the buses to set
	 */
	public void setBuses(ArrayList<BusDM> buses) {
		mBuses = buses;
	}

	/**
	 * Gets the seats ocupation.
	 * 
	 * @return the seats
	 */
	public SeatDM[][] getSeats() {
		return mSeats;
	}

	/**
	 * Sets the seats ocupation.
	 * 
	 * @param seats
	 *            the seats to set
	 */
	public void setSeats(SeatDM[][] seats) {
		mSeats = seats;
	}

	/**
	 * Gets the tickets.
	 * 
	 * @return the tickets
	 */
	public ArrayList<TicketDM> getTickets() {
		return mTickets;
	}

	/**
	 * Sets the tickets.
	 * 
	 * @param tickets
	 *            the tickets to set
	 */
	public void setTickets(ArrayList<TicketDM> tickets) {
		mTickets = tickets;
	}

	/**
	 * Gets the purchase.
	 * 
	 * @return the purchase
	 */
	public PurchaseDM getPurchase() {
		return mPurchase;
	}

	/**
	 * Sets the purchase.
	 * 
	 * @param purchase
	 *            the purchase to set
	 */
	public void setPurchase(PurchaseDM purchase) {
		mPurchase = purchase;
	}

	/**
	 * Gets the promo code.
	 * 
	 * @return the promo code
	 */
	public String getPromoCode() {
		return mPromoCode;
	}

	/**
	 * Sets the promo code.
	 * 
	 * @param promoCode
	 *            the promo code to set
	 */
	public void setPromoCode(String promoCode) {
		mPromoCode = promoCode;
	}

	/**
	 * Float, and 0 until set. Summing many float prices can show rounding error.
	 */
	public float getTotalPrice() {
		return mTotalPrice;
	}

	public void setTotalPrice(float totalPrice) {
		mTotalPrice = totalPrice;
	}

	public PromotionInfoDM getmPromoDeparture() {
		return mPromoDeparture;
	}

	public void setmPromoDeparture(PromotionInfoDM mPromoDeparture) {
		this.mPromoDeparture = mPromoDeparture;
	}

	public PromotionInfoDM getmPromoReturn() {
		return mPromoReturn;
	}

	public void setmPromoReturn(PromotionInfoDM mPromoReturn) {
		this.mPromoReturn = mPromoReturn;
	}

	public CountryDM getmOrigCountry() {
		return mOrigCountry;
	}

	public void setmOrigCountry(CountryDM mOrigCountry) {
		this.mOrigCountry = mOrigCountry;
	}

	public CountryDM getmDestCountry() {
		return mDestCountry;
	}

	public void setmDestCountry(CountryDM mDestCountry) {
		this.mDestCountry = mDestCountry;
	}

	public String getmMode() {
		return mMode;
	}

	public void setmMode(String mMode) {
		this.mMode = mMode;
	}

	public SMSDM getmSMS() {
		return mSMS;
	}

	public void setmSMS(SMSDM mSMS) {
		this.mSMS = mSMS;
	}

	public int getmInsurancePrice() {
		return mInsurancePrice;
	}

	public void setmInsurancePrice(int mInsurancePrice) {
		this.mInsurancePrice = mInsurancePrice;
	}

	public boolean ismHasSMS() {
		return mHasSMS;
	}

	public void setmHasSMS(boolean mHasSMS) {
		this.mHasSMS = mHasSMS;
	}

	/**
	 * Reads "hasInsurance", not the "insurance" flag returned by hasInsurance().
	 */
	public boolean ismHasInsurance() {
		return mHasInsurance;
	}

	public void setmHasInsurance(boolean mHasInsurance) {
		this.mHasInsurance = mHasInsurance;
	}

	public String getmDiscountSelected() {
		return mDiscountSelected;
	}

	public void setmDiscountSelected(String mDiscountSelected) {
		this.mDiscountSelected = mDiscountSelected;
	}

	public ArrayList<Boolean> getmListIsNumeratedBuses() {
		return mListIsNumeratedBuses;
	}

	public void setmListIsNumeratedBuses(ArrayList<Boolean> mListIsNumeratedBuses) {
		this.mListIsNumeratedBuses = mListIsNumeratedBuses;
	}

	/** The index bus. */
	private int mIndexBus;

	/**
	 * No range check is done here against mBuses or mListIsNumeratedBuses.
	 */
	public int getmIndexBus() {
		return mIndexBus;
	}

	public void setmIndexBus(int mIndexBus) {
		this.mIndexBus = mIndexBus;
	}

	/** The BusPlus discounts by key. */
	private HashMap<String, BPDiscountDM> mHasmapDiscounts;

	public HashMap<String, BPDiscountDM> getmHasmapDiscounts() {
		return mHasmapDiscounts;
	}

	public void setmHasmapDiscounts(HashMap<String, BPDiscountDM> mHasmapDiscounts) {
		this.mHasmapDiscounts = mHasmapDiscounts;
	}

	/** The mBPDiscountSelected */
	private BPDiscountDM mBPDiscountSelected;

	/**
	 * Independent of the string key in mDiscountSelected. Setting either one does not update the
	 * other.
	 */
	public BPDiscountDM getmBPDiscountSelected() {
		return mBPDiscountSelected;
	}

	public void setmBPDiscountSelected(BPDiscountDM mBPDiscountSelected) {
		this.mBPDiscountSelected = mBPDiscountSelected;
	}
}
