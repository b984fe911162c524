/*
 * Describes one booking passenger, keyed by an integer id. It combines a passenger type (label and
 * age range), optional person and user data, discounts, and separate lists of additional services
 * for the outgoing and return trips. `equals` and `hashCode` use only the key, while
 * `isEqualsWhioutAdditionalServices` compares content: type, person, user and discounts. The add
 * methods create the service lists lazily, and the delete methods replace them with newly filtered
 * lists, so a list obtained earlier from a getter does not see later changes. `setOrder` stores a
 * zero-based position as one-based, and `getId` and `getTrackingOrder` read an unset 0 as 1.
 */
package com.daltetra.alsa.modules.passengers.domain.models;

import android.content.Context;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;

import app.passenger.model.PassengerDiscount;

public class PassengerModel extends EntityModel<IntegerUniqueKey> {

    private TypePassengerModel typePassengerModel;

    private PersonModel personModel;

    private UserModel userModel;

    private boolean mainPassenger;
    // One-based position in which the passenger was added to the list
    private int order;

    private List<PassengerDiscount> discountModels;


    /**
     * Both lists stay null until the first add, and they may be empty after deletions; every
     * reader treats null and empty alike.
     */
    private List<AdditionalServiceModel> outgoingAdditionalServiceList;
    private List<AdditionalServiceModel> returnAdditionalServiceList;

    /******************* CONSTRUCTOR ***********************/
    public PassengerModel(int pid, TypePassengerModel typePassengerModel, PersonModel personModel) {
        // The key built from pid is the only thing `equals` and `hashCode` use.
        super(new IntegerUniqueKey(pid));
        this.typePassengerModel = typePassengerModel;
        this.personModel = personModel;
    }

    /**
     * The same passenger of the booking, whichever copy: passengers are told apart by their key.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PassengerModel && getUniqueKey().isEquals(((PassengerModel) other).getUniqueKey());
    }

    @Override
    public int hashCode() {
        // Hashing only the key keeps hashing consistent with `equals`, so copies of one passenger
        // collapse to one entry in sets and map keys.
        return getUniqueKey().hashCode();
    }

    /**
     * Matches by the service's key value. Boxing with `Integer.valueOf` makes `equals` compare
     * values, and a null id never matches.
     */
    private boolean hasAdditionalService(Integer id, List<AdditionalServiceModel> additionalServicesList){

        for(AdditionalServiceModel model : additionalServicesList) {
            if (Integer.valueOf(model.getUniqueKey().getValue()).equals(id)){
                return true;
            }
        }

        return false;
    }

    /**
     * Matches by type code through `equalsType`, so any service of that type counts, whatever its
     * key.
     */
    private boolean hasAdditionalServiceByType(AdditionalServiceType type, List<AdditionalServiceModel> additionalServicesList){

        for(AdditionalServiceModel model : additionalServicesList) {
            if (model.getType().equalsType(type.getCodeType())){
                return true;
            }
        }

        return false;
    }

    private boolean hasNotAdditionalServices(List<AdditionalServiceModel> models) {

        return models == null || models.isEmpty();
    }

    private boolean hasSurname() {

        return this.getSurname() != null;
    }

    /**
     * Compares the two lists position by position, so lists with the same discounts in a different
     * order differ, and lists of sizes 2 and 3 return false at once. The five fields of this
     * list's entries must be non-null, because `equals` is called on them.
     */
    private boolean isDiscountCardEqual(List<PassengerDiscount> passengerDiscountList) {
        if(this.discountModels.size() == passengerDiscountList.size()) {

            for(int i = 0; i < this.discountModels.size(); i++) {
                if(!discountModels.get(i).getLargeFamiliesCardNumber().equals(passengerDiscountList.get(i).getLargeFamiliesCardNumber()) ||
                !discountModels.get(i).getLargeFamiliesCardNumberExpiryDate().equals(passengerDiscountList.get(i).getLargeFamiliesCardNumberExpiryDate()) ||
                !discountModels.get(i).getSubtitle().equals(passengerDiscountList.get(i).getSubtitle()) ||
                !discountModels.get(i).getNote().equals(passengerDiscountList.get(i).getNote()) ||
                !discountModels.get(i).getDiscountCode().equals(passengerDiscountList.get(i).getDiscountCode())) {
                    return false;
                }
            }
        } else return false;
        return true;
    }

    public void addOutgoingAdditionalService(AdditionalServiceModel additionalServiceModel){

        // A null or empty list is replaced by a new one, so a list previously taken from the
        // getter no longer receives additions.
        if(this.hasNotAdditionalServices(outgoingAdditionalServiceList)){
            this.outgoingAdditionalServiceList = new ArrayList<>();
        }

        outgoingAdditionalServiceList.add(additionalServiceModel);
    }

    public void addReturnAdditionalService(AdditionalServiceModel additionalServiceModel){

        if(this.hasNotAdditionalServices(returnAdditionalServiceList)){
            this.returnAdditionalServiceList = new ArrayList<>();
        }

        returnAdditionalServiceList.add(additionalServiceModel);
    }

    /**
     * `codeType` is compared with each service's key value, not its type code: passing 5 removes
     * every service whose key is 5, from both lists.
     */
    public void clearAdditionalServiceByCodeType(int codeType){

        deleteOutgoingServicesByCodeType(codeType);

        deleteReturnServicesByCodeType(codeType);
    }
    public void clearAdditionalServiceByType(AdditionalServiceType additionalServiceType){

        deleteOutgoingServicesByType(additionalServiceType);

        deleteReturnServicesByType(additionalServiceType);
    }

    public void deleteOutgoingServicesByCodeType(int codeType) {
        // A null list stays null. Otherwise the list is rebuilt without the services whose key
        // equals `codeType`, so the old list object itself is never modified.
        if (this.hasNotAdditionalServices(this.getOutgoingAdditionalServiceList())) return;

        List<AdditionalServiceModel> outgoingServices = new ArrayList<>();
        for(AdditionalServiceModel model : this.getOutgoingAdditionalServiceList()) {
            if(model.getUniqueKey().getValue() != codeType) {
                outgoingServices.add(model);
            }
        }

        this.outgoingAdditionalServiceList = outgoingServices;
    }

    public void deleteOutgoingServicesByType(AdditionalServiceType additionalServiceType) {
        if (this.hasNotAdditionalServices(this.getOutgoingAdditionalServiceList()))
            return;

        List<AdditionalServiceModel> outgoingServices = new ArrayList<>();

        for (AdditionalServiceModel model : this.getOutgoingAdditionalServiceList()) {
            // Types are compared by reference here, so only the identical type object is removed.
            // `hasAdditionalServiceByType`, by contrast, matches by code.
            if (model.getType() != additionalServiceType) {
                outgoingServices.add(model);
            }
        }
        this.outgoingAdditionalServiceList = outgoingServices;
    }

    public void deleteReturnServicesByCodeType(int codeType) {
        if (this.hasNotAdditionalServices(returnAdditionalServiceList)) return;

        List<AdditionalServiceModel> returnServices = new ArrayList<>();
        for(AdditionalServiceModel model : this.getReturnAdditionalServiceList()) {
            if(model.getUniqueKey().getValue() != codeType) {
                returnServices.add(model);
            }
        }

        this.returnAdditionalServiceList = returnServices;
    }

    public void deleteReturnServicesByType(AdditionalServiceType additionalServiceType) {
        if (this.hasNotAdditionalServices(returnAdditionalServiceList))
            return;

        List<AdditionalServiceModel> returnServices = new ArrayList<>();

        for (AdditionalServiceModel model : this.getReturnAdditionalServiceList()) {
            if (model.getType() != additionalServiceType) {
                returnServices.add(model);
            }
        }
        this.returnAdditionalServiceList = returnServices;
    }

    /**
     * Always returns a new list, outgoing services first and then return services. A service held
     * in both lists appears twice.
     */
    public List<AdditionalServiceModel> getAdditionalServices(){
        List<AdditionalServiceModel> additionalServices =
            new ArrayList<>();

            if (this.hasOutgoingAdditionalServiceList()) {
                additionalServices.addAll(this.outgoingAdditionalServiceList);
            }
            if (this.hasReturnAdditionalServiceList()) {
                additionalServices.addAll(this.returnAdditionalServiceList);
            }
        return additionalServices;
    }

    public List<PassengerDiscount> getDiscountModels() {
        return discountModels;
    }

    /**
     * This getter and the other person-based getters return null when no person is set.
     */
    public DocumentIdentityUserModel getDocumentIdentityUserModel() {
        if(hasPerson()) {
            return personModel.getDocumentIdentityUserModel();
        }
        return null;
    }

    public String getEmail() {
        if(hasPerson()) {
            return personModel.getEmail();
        }
        return null;
    }

    public int getId() {
        // An unset order of 0 reads as 1. Because `setOrder(0)` also stores 1, an unordered
        // passenger and the first passenger share id 1.
        if(order == 0) return 1;


        return order;
    }

    public String getLabel() {
        return typePassengerModel.getLabel();
    }

    public int getMaximumAge() {
        return typePassengerModel.getMaximumAge();
    }

    public int getMinimumAge() {
        return typePassengerModel.getMinimumAge();
    }

    public String getName() {
        if(hasPerson()) {
            return personModel.getName();
        }
        return null;
    }

    public String getNameAvatar() {
        // Returns "" instead of null when there is no person, unlike the other person-based
        // getters.
        String nameAvatar = "";
        if(hasPerson()) {
            nameAvatar = personModel.getNameAvatar();
        }
        return nameAvatar;
    }

    public String getNameSurname() {
        // The name must be non-null, because `concat` is called on it. With name "Ana" and surname
        // "Ruiz" this gives "Ana Ruiz"; with a null surname it gives "Ana"; an empty surname
        // leaves a trailing space.
        return getName().concat(hasSurname() ? " ".concat(getSurname()) : "");
    }

    /**
     * The slot title the passengers selector shows for this passenger: the first slot has its own
     * wording, the others carry their one-based number. Both carry the type label.
     */
    public String getPassengerTitle(Context context) {
        // `getId` is 1 both for order 0 and for order 1, so both get the first-slot wording; order
        // 3 uses the normal wording with the number 3.
        if (getId() == 1) {
            return context.getString(R.string.passengers_title_first, getLabel());
        }
        return context.getString(R.string.passengers_title_normal, getId(), getLabel());
    }

    public int getOrder() {
        return order;
    }

    public int getOrderAge() {
        return typePassengerModel.getOrderAge();
    }

    public List<AdditionalServiceModel> getOutgoingAdditionalServiceList() {
        return outgoingAdditionalServiceList;
    }

    public PersonModel getPersonModel() {
        return personModel;
    }

    public String getRange(){
        // A maximum of 99 or more is treated as open-ended: min 60 and max 99 give ">60", while
        // min 4 and max 13 give "4-13".
        if (getMaximumAge() >= 99){
            return ">"+ getMinimumAge();
        }else {
            return getMinimumAge() + "-" + getMaximumAge();
        }
    }

    public List<AdditionalServiceModel> getReturnAdditionalServiceList() {
        return returnAdditionalServiceList;
    }

    public String getSurname() {
        if(hasPerson()) {
            return personModel.getSurname();
        }
        return null;
    }

    public int getTrackingOrder(){
        // Uses the same 0-to-1 mapping as `getId`.
        if(order == 0) return 1;
        return order;
    }

    public int getTypePassenger() {
        return typePassengerModel.getType();
    }

    public TypePassengerModel getTypePassengerModel() {
        return typePassengerModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public boolean hasDiscounts() {
        return this.discountModels != null && !this.discountModels.isEmpty();
    }

    public boolean hasOutgoingAdditionalService(AdditionalServiceModel additionalServiceModel){

        if(!this.hasOutgoingAdditionalServiceList()) return false;

        // Premium services are matched by their key, and all other services by their type; the
        // category must be non-null. For example, a non-premium service counts as present when any
        // outgoing service shares its type, even one with another key.
        if(additionalServiceModel.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)){
            return this.hasAdditionalService(additionalServiceModel.getUniqueKey().getValue(),
                    this.outgoingAdditionalServiceList);
        }
        else{
            return this.hasAdditionalServiceByType(additionalServiceModel.getType(),
                    this.outgoingAdditionalServiceList);
        }
    }

    public boolean hasOutgoingAdditionalServiceByType(AdditionalServiceType additionalServiceType){

        return this.hasOutgoingAdditionalServiceList() && this.hasAdditionalServiceByType(additionalServiceType,
                this.outgoingAdditionalServiceList);
    }

    public boolean hasOutgoingAdditionalServiceList(){
        return this.outgoingAdditionalServiceList != null && !this.outgoingAdditionalServiceList.isEmpty();
    }

    public boolean hasPerson() {
        return personModel != null;
    }

    public boolean hasReturnAdditionalService(AdditionalServiceModel additionalServiceModel){

        if(!this.hasReturnAdditionalServiceList()) return false;

        // Applies the same premium-by-key, otherwise-by-type rule as the outgoing check, here
        // against the return list.
        if(additionalServiceModel.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)){
            return this.hasAdditionalService(additionalServiceModel.getUniqueKey().getValue(),
                    returnAdditionalServiceList);
        }
        else{
            return this.hasAdditionalServiceByType(additionalServiceModel.getType(),
                    returnAdditionalServiceList);
        }
    }

    public boolean hasReturnAdditionalServiceByType(AdditionalServiceType additionalServiceType){

        return this.hasReturnAdditionalServiceList() && this.hasAdditionalServiceByType(additionalServiceType,
                returnAdditionalServiceList);
    }

    public boolean hasReturnAdditionalServiceList(){

        return this.returnAdditionalServiceList != null && !this.returnAdditionalServiceList.isEmpty();
    }

    public boolean isBusplusUser() {
        // Returns false when no user is attached.
        return (userModel != null && userModel.isJalraVikUser());
    }

    private boolean isEqualsDiscounts(PassengerModel model) {

        // Two null lists are equal and a single null is not. Otherwise the lists must be equal
        // under `List.equals` and also match field by field through `isDiscountCardEqual`.
        if((this.discountModels == null && model.discountModels == null) ||
                (this.discountModels != null && model.discountModels != null &&
                        this.discountModels.equals(model.discountModels) && this.isDiscountCardEqual(model.discountModels))) {
            return true;
        }
        return false;
    }

    private boolean isEqualsPerson(PassengerModel model) {

        // Two missing persons are equal and a single one is not; otherwise equality is decided by
        // `PersonModel.isEquals`.
        if((this.personModel == null && model.personModel == null) ||
                (this.personModel != null && model.personModel != null &&
                        this.personModel.isEquals(model.personModel))) {
            return true;
        }
        return false;
    }

    private boolean isEqualsUser(PassengerModel model) {

        if((this.userModel == null && model.userModel == null) ||
                (this.userModel != null && model.userModel != null &&
                        this.userModel.isEquals(model.userModel))) {
            return true;
        }
        return false;
    }

    public boolean isEqualsWhioutAdditionalServices(PassengerModel model) {

        // Both type models must be non-null. The service lists, `mainPassenger` and `order` are
        // left out of this comparison.
        return this.typePassengerModel.isEquals(model.typePassengerModel) &&
                this.isEqualsPerson(model) &&
                this.isEqualsUser(model) &&
                this.isEqualsDiscounts(model);
    }

    public boolean isMainPassenger() {
        return mainPassenger;
    }

    public boolean isResponsability() {
        return typePassengerModel.isResponsability();
    }

    public void setDiscountModels(List<PassengerDiscount> discountModels) {
        this.discountModels = discountModels;
    }

    public void setMainPassenger(boolean mainPassenger) {
        this.mainPassenger = mainPassenger;
    }

    public void setOrder(int order) {
        // Takes a zero-based position and stores it one-based: `setOrder(0)` stores 1 and
        // `setOrder(2)` stores 3, and `getOrder` returns the stored value.
        this.order = order + 1;
    }

    public void setPersonModel(PersonModel personModel) {
        this.personModel = personModel;
    }

    public void setTypePassengerModel(TypePassengerModel typePassengerModel) {
        this.typePassengerModel = typePassengerModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override public String toString() {
        // Lists every field except the key, so two passengers can print alike while `equals` tells
        // them apart.
        return "PassengerModel{" +
                "typePassengerModel=" + typePassengerModel +
                ", personModel=" + personModel +
                ", userModel=" + userModel +
                ", mainPassenger=" + mainPassenger +
                ", order=" + order +
                ", discountModels=" + discountModels +
                ", outgoingAdditionalServiceList=" + outgoingAdditionalServiceList +
                ", returnAdditionalServiceList=" + returnAdditionalServiceList +
                '}';
    }
}
