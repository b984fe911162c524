/*
 * Domain additional service identified by an integer unique key, carrying its type, prices,
 * category, questions, journey legs and selection flags. Prices can vary by passenger type:
 * entries added through addPassengerType or setPassengerPrices feed getPassengerTypes and
 * getPriceByType. The copy constructor uses that lookup to build a view priced for one passenger
 * type. Category strings from outside are normalised by setCategory into the CategoryService enum
 * and turned back into text by getCategoryString.
 */
package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServiceModel extends EntityModel<IntegerUniqueKey> {

    /**
     * Per-passenger-type prices, filled by addPassengerType or replaced wholesale by
     * setPassengerPrices; the copy constructor reads this list to pick its price.
     */
    private List<PassengerPrice> passengerPrices = new ArrayList<>();

    /**
     * Starts as an empty list, and the getter returns this same list, so callers add answers to it
     * in place.
     */
    public List<AdditionalServiceQuestionAnswerModel> questionAnswers = new ArrayList<>();

    private final AdditionalServiceType type;
    private final PriceModel price;
    private final PriceModel singlePrice;
    private boolean enabled;
    private final String name;
    private final String urlMoreInfo;
    private CategoryService category;
    private final String step;
    /**
     * Stays -1 until setOrder assigns a position.
     */
    private int order = -1;
    public List<AdditionalServiceQuestionsModel> questions;
    public List<AdditionalServiceJourneyLegsModel> journeyLegs;
    private final String observations;
    private final boolean isDonation;
    private boolean isSelected;
    private boolean isDepartureJourney;
    private boolean isReturnJourney;
    public List<AdditionalServiceAnswersModel> answers;

    /**
     * Category goes through setCategory, so any incoming string, null included, becomes one of the
     * two enum values; passengerPrices and questionAnswers start empty.
     */
    public AdditionalServiceModel(int uniqueId, AdditionalServiceType type, PriceModel price, PriceModel singlePrice, boolean enabled, String name, String urlMoreInfo, String category, String step, List<AdditionalServiceQuestionsModel> questions, List<AdditionalServiceJourneyLegsModel> journeyLegs, String observations, boolean isDonation, boolean isSelected) {
        super(new IntegerUniqueKey(uniqueId));
        this.type = type;
        this.price = price;
        this.singlePrice = singlePrice;
        this.enabled = enabled;
        this.name = name;
        this.urlMoreInfo = urlMoreInfo;
        setCategory(category);
        this.step = step;
        this.questions = questions;
        this.journeyLegs = journeyLegs;
        this.observations = observations;
        this.isDonation = isDonation;
        this.isSelected = isSelected;
    }

    public void addPassengerType(PassengerPrice price) {
        passengerPrices.add(price);
    }

    public CategoryService getCategory() {
        return category;
    }

    public String getCategoryString() {
        // Category is never null, because both constructors run setCategory and it always assigns
        // an enum value, so the default branch is reached only if CategoryService gains a constant
        // that is not listed here.
        switch (category) {
            case PREMIUM:
                return "PREMIUM";
            case NORMAL:
                return "NORMAL";
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public List<AdditionalServiceJourneyLegsModel> getJourneyLegs() {
        return journeyLegs;
    }

    /**
     * Counts the legs whose direction equals the argument and returns the count as a double; with
     * legs in directions A, B, A and argument A the result is 2.0. journeyLegs must be non-null,
     * and every leg's direction must be non-null, or a NullPointerException is thrown; a null
     * argument simply counts nothing.
     */
    public double getJourneyLegsForDirection(String direction) {
        double count = 0.0;
        for (AdditionalServiceJourneyLegsModel additionalServiceJourneyLegsModel : getJourneyLegs()) {
            if (additionalServiceJourneyLegsModel.direction.equals(direction)) {
                count++;
            }
        }
        return count;
    }

    public String getName() {
        return name;
    }

    public String getObservations() {
        return observations;
    }

    public int getOrder() {
        return order;
    }

    public List<PassengerPrice> getPassengerPrices() {
        return passengerPrices;
    }

    /**
     * Builds a new list holding each price entry's type in list order; duplicates are kept.
     */
    public List<Integer> getPassengerTypes() {
        List<Integer> passengerTypes = new ArrayList<>();
        for (PassengerPrice passengerPrice : passengerPrices) {
            passengerTypes.add(passengerPrice.getType());
        }
        return passengerTypes;
    }

    public double getPrice() {
        return price.getPrice();
    }

    /**
     * Linear search that returns the PriceModel of the first entry whose type equals the argument,
     * or null when none matches; an empty passengerPrices list always gives null.
     */
    public PriceModel getPriceByType(Integer type) {
        for (PassengerPrice passengerPrice : passengerPrices) {
            if (passengerPrice.getType().equals(type)) {
                return passengerPrice.getPrice();
            }
        }
        return null;
    }

    public String getPriceFormatted() {
        return price.toPriceString();
    }

    public PriceModel getPriceModel() {
        return price;
    }

    public List<AdditionalServiceQuestionAnswerModel> getQuestionAnswers() {
        return questionAnswers;
    }

    public List<AdditionalServiceQuestionsModel> getQuestions() {
        return questions;
    }

    public String getSinglePriceFormatted() {
        return singlePrice.toPriceString();
    }

    public String getStep() {
        return step;
    }

    public AdditionalServiceType getType() {
        return type;
    }

    public String getUrlMoreInfo() {
        return urlMoreInfo;
    }

    /**
     * Decides only by the unique key; type and category are not consulted.
     */
    public boolean isCarbonFootprint() {
        // 550 is the unique key of the carbon footprint service
        return this.getUniqueKey().getValue() == 550;
    }

    public boolean isDepartureJourney() {
        return isDepartureJourney;
    }

    public boolean isDonation() {
        return isDonation;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReturnJourney() {
        return isReturnJourney;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the exact string PREMIUM maps to PREMIUM; null, lower-case premium or any other value
     * becomes NORMAL.
     */
    public void setCategory(String category) {
        if (category != null && category.equals("PREMIUM")) {
            this.category = CategoryService.PREMIUM;
        } else {
            this.category = CategoryService.NORMAL;
        }
    }

    public void setDepartureJourney(boolean departureJourney) {
        isDepartureJourney = departureJourney;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Replaces the list reference, so later addPassengerType calls add to the caller's list.
     */
    public void setPassengerPrices(List<PassengerPrice> passengerPrices) {
        this.passengerPrices = passengerPrices;
    }

    public void setReturnJourney(boolean returnJourney) {
        isReturnJourney = returnJourney;
    }

    /**
     * Builds a view of model priced for one passenger type. passengerPrices must be assigned
     * before getPriceByType(type) runs, because that method reads this object's own list, which
     * would otherwise still be the empty initial one and yield null. If model has no entry for the
     * type, price is null, and getPrice or getPriceFormatted then throw. The lists are shared by
     * reference with model, and category round-trips through getCategoryString and setCategory.
     */
    public AdditionalServiceModel(AdditionalServiceModel model, int type) {
        super(model.getUniqueKey());
        this.type = model.type;
        this.passengerPrices = model.passengerPrices;
        this.price = getPriceByType(type);
        this.singlePrice = model.singlePrice;
        this.enabled = model.enabled;
        this.name = model.name;
        this.urlMoreInfo = model.urlMoreInfo;
        setCategory(model.getCategoryString());
        this.step = model.step;
        this.isDepartureJourney = model.isDepartureJourney();
        this.isReturnJourney = model.isReturnJourney();
        this.questions = model.questions;
        this.answers = model.answers;
        this.observations = model.observations;
        this.isDonation = model.isDonation;
    }

    /**
     * Two categories; setCategory and getCategoryString convert between them and their exact
     * upper-case names.
     */
    public enum CategoryService {
        PREMIUM,
        NORMAL;
    }
}
