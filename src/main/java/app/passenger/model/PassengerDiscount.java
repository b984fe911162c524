/*
 * Holds one passenger discount: fixed fields set at construction, plus text fields filled in later
 * through setters. Its entity key is built from the type code, so two discounts with the same code
 * share a key. Type checks test the code against fixed values, and the combinable flag decides
 * which list TypePassengerDiscounts puts the discount in.
 */
package app.passenger.model;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

public class PassengerDiscount extends EntityModel<IntegerUniqueKey> {
    private final String name;

    private final int typeCode;

    private final String description;

    private final String secondaryCode;

    private final boolean combinable;

    private final String ticketText;

    /**
     * The setter-filled fields start as empty strings, so their getters return "" rather than null
     * unless a setter is given null.
     */
    private String subtitle = "";

    private String note = "";

    private String discountCode = "";
    private String largeFamiliesCardNumber = "";
    private String largeFamiliesCardNumberExpiryDate = "";

    public PassengerDiscount(String name, int typeCode, String description, String secondaryCode, boolean combinable, String ticketText) {
        // The key reuses typeCode, which makes the code the discount's identity.
        super(new IntegerUniqueKey(typeCode));
        this.name = name;
        this.typeCode = typeCode;
        this.description = description;
        this.secondaryCode = secondaryCode;
        this.combinable = combinable;
        this.ticketText = ticketText;
    }

    /**
     * True only for codes 50 and 20.
     */
    public boolean isPrepaid(){
        return typeCode == 50 || typeCode == 20;
    }

    public boolean isCombinable() {
        return combinable;
    }

    public String getDiscountCode() {
        return discountCode;
    }
    public String getTicketText() {
        return ticketText;
    }

    public String getDescription() {
        return description;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public String getLargeFamiliesCardNumber() {
        return largeFamiliesCardNumber;
    }
    public String getLargeFamiliesCardNumberExpiryDate() {
        return largeFamiliesCardNumberExpiryDate;
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondaryCode() {
        // Treats null and empty alike as having no secondary code.
        return  secondaryCode != null && !secondaryCode.isEmpty();
    }

    /**
     * True only for codes 159 and 108.
     */
    public boolean isFamilyType() {
        return typeCode == 159
                || typeCode == 108;
    }

    /**
     * True only for code 30.
     */
    public boolean isSpecialType() {
        return typeCode == 30;
    }


    //Setters
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setLargeFamiliesCardNumber(String largeFamiliesCardNumber) {
        this.largeFamiliesCardNumber = largeFamiliesCardNumber;
    }
    public void setLargeFamiliesCardNumberExpiryDate(String largeFamiliesCardNumberExpiryDate) {
        this.largeFamiliesCardNumberExpiryDate = largeFamiliesCardNumberExpiryDate;
    }
}
