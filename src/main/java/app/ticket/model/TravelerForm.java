/*
 * Holds one traveller's form data and acts as a Visitable list item, where accept asks a
 * TicketViewHolderFactory for this item's layout id. Identity, account code, phone, and the minor
 * and special flags are fixed at construction, while names, contact and document details, age,
 * selection and validity can change through setters. Several fields are filled from parameters
 * with other names, so getter names do not always match the constructor parameter they return.
 */
package app.ticket.model;

import adapter.Visitable;

import tickets.ui.TicketViewHolderFactory;

public class TravelerForm implements Visitable<TicketViewHolderFactory> {

    private final String id;

    private String firstName;
    private String lastName;
    /**
     * Holds the constructor's email parameter and backs getEmail and setEmail; the document number
     * is kept in documentNumber.
     */
    private String document;
    /**
     * Filled from the constructor's phone parameter and by setMobile; it has no getter.
     */
    private String mobile;
    private String documentNumber;
    private String title;
    private String nationality;
    private String secondSurname;
    private int age;
    /**
     * Filled from the constructor's id2 parameter and returned by getId, while getIdValue returns
     * the id field.
     */
    private String birthDate;
    private String gender;
    private String country;
    private String secondName;
    private String thirdName;
    private String postalCode;
    private String documentExpiry;
    private boolean valid;

    private final boolean special;
    private final String accountCode;
    /**
     * Set from the constructor's phone2 parameter, or from phone in the three-argument
     * constructor, and returned by getPhone.
     */
    private final String phone;
    private boolean selected;
    private final boolean minor;

    /**
     * Parameters map to fields by position, not by name: email goes to document, phone to mobile,
     * document to documentNumber, id2 to birthDate and phone2 to phone.
     */
    public TravelerForm(String id, String name, String surname, String email, String phone, String document, String title, String id2, String nationality, String secondSurname, String gender, String accountCode, String phone2, int age, boolean minor, boolean isSpecial, String country, String secondName, String thirdName, String postalCode, String documentExpiry, boolean valid) {
        this.id = id;
        firstName = name;
        lastName = surname;
        this.document = email;
        mobile = phone;
        documentNumber = document;
        this.title = title;
        this.nationality = nationality;
        this.secondSurname = secondSurname;
        this.gender = gender;
        this.accountCode = accountCode;
        this.phone = phone2;
        this.age = age;
        this.minor = minor;
        birthDate = id2;
        special = isSpecial;
        this.country = country;
        this.secondName = secondName;
        this.thirdName = thirdName;
        this.postalCode = postalCode;
        this.documentExpiry = documentExpiry;
        this.valid = valid;
    }

    /**
     * Sets only the final fields; every other String stays null, age stays 0, and valid and
     * selected stay false until setters run.
     */
    public TravelerForm(String id, String accountCode, String phone) {
        this.id = id;
        this.accountCode = accountCode;
        this.phone = phone;
        minor = false;
        special = false;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEmail(String email) {
        document = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDocumentExpiry(String documentExpiry) {
        this.documentExpiry = documentExpiry;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setValid(boolean isValid) {
        valid = isValid;
    }

    /**
     * Returns whatever layout id the factory's getLayoutId gives for this form.
     */
    @Override
    public int accept(TicketViewHolderFactory factory) {
        return factory.getLayoutId(this);
    }

    /**
     * Returns birthDate, not id; use getIdValue for the id passed first to the constructor.
     */
    public String getId() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getDocument() {
        return documentNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public String getIdValue() {
        return id;
    }

    public String getEmail() {
        return document;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getDocumentExpiry() {
        return documentExpiry;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    /**
     * False for both a null and an empty title.
     */
    public boolean hasTitle() {
        String str = title;
        return str != null && !str.isEmpty();
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMinor() {
        return minor;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Changes documentNumber, the value getDocument returns; the email lives in a different field.
     */
    public void setDocument(String document) {
        documentNumber = document;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
