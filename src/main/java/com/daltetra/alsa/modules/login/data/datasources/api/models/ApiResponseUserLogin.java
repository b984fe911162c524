/*
 * Deserialized login response that carries the user's profile, loyalty, wallet and social-login
 * data, plus whatever ErrorEnvelope adds. Gson fills each field from the JSON key in its
 * SerializedName. Most values stay raw strings, and the getters return them unchanged;
 * getPeopleHome alone converts its value, turning the string into an int. Keys missing from the
 * JSON leave String and List fields null and primitive fields at zero or false. The one exception
 * is type, which starts as TypeUser.UNKNOWN's type.
 */
package com.daltetra.alsa.modules.login.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import java.util.List;

public class ApiResponseUserLogin extends ErrorEnvelope {

  @SerializedName("aisleOrWindow")
  private String aisleOrWindow;
  @SerializedName("jalravikEcoKms")
  private String jalravikEcoKms;
  @SerializedName("jalravikLevel")
  private String jalravikLevel;
  @SerializedName("jalravikLevelColor")
  private String jalravikLevelColor;
  @SerializedName("jalravikLevelName")
  private String jalravikLevelName;
  @SerializedName("birthDate")
  private String birthDate;
  @SerializedName("cardNumber")
  private String cardNumber;
  /**
   * Numeric JSON values land in primitive fields, so a missing cashPoints, walletBalance or
   * walletOverallBalanceLimit reads as 0.0 and a missing points reads as 0.
   */
  @SerializedName("cashPoints")
  private double cashPoints;
  /**
   * The boolean flags default to false when the key is absent, so false here cannot be told apart
   * from "not sent".
   */
  @SerializedName("children")
  private boolean children;
  @SerializedName("contactKey")
  private String contactKey;
  @SerializedName("countryCode")
  private String countryCode;
  @SerializedName("email")
  private String email;
  @SerializedName("favouriteTravellingOrigin")
  private String favouriteTravellingOrigin;
  @SerializedName("giveData")
  private boolean giveData;
  @SerializedName("giveDataThird")
  private boolean giveDataThird;
  @SerializedName("isEmployee")
  private boolean isEmployee;
  @SerializedName("largeFamiliesCardNumber")
  private String largeFamiliesCardNumber;
  @SerializedName("largeFamiliesCardNumberExpiryDate")
  private String largeFamiliesCardNumberExpiryDate;
  @SerializedName("location")
  private String location;
  @SerializedName("memberSince")
  private String memberSince;
  @SerializedName("mobilePhone")
  private String mobilePhone;
  @SerializedName("name")
  private String name;
  @SerializedName("occupationCode")
  private String occupationCode;
  /**
   * The nested lists keep the JSON order and are null, not empty, when the key is absent.
   */
  @SerializedName("otherTransports")
  private List<ApiOtherTransports> otherTransports;
  @SerializedName("ownVehicle")
  private String ownVehicle;
  /**
   * passergerType and paxType come from two separate JSON keys and are kept independently, with no
   * check that they agree.
   */
  @SerializedName("passergerType")
  private String passergerType;
  @SerializedName("paxType")
  private String paxType;
  /**
   * The JSON sends this count as a string, and getPeopleHome converts it on every call.
   */
  @SerializedName("peopleHome")
  private String peopleHome;
  @SerializedName("personalId")
  private String personalId;
  @SerializedName("points")
  private int points;
  @SerializedName("serviceTypeList")
  private List<ApiServiceType> serviceTypeList;
  @SerializedName("sex")
  private String sex;
  @SerializedName("socialCredentials")
  private List<ApiResponseSocialNetwork> socialCredentials;
  @SerializedName("surname1")
  private String surname1;
  @SerializedName("surname2")
  private String surname2;
  @SerializedName("telephoneNumber")
  private String telephoneNumber;
  @SerializedName("travelReason")
  private String travelReason;
  @SerializedName("travelTime")
  private String travelTime;
  /**
   * This initializer runs when the object is constructed, before Gson fills the fields, so a
   * response without a "type" key keeps TypeUser.UNKNOWN's type instead of null.
   */
  @SerializedName("type")
  private String type = TypeUser.UNKNOWN.getType();
  @SerializedName("walletBalance")
  private double walletBalance;
  @SerializedName("walletEnabled")
  private boolean walletEnabled;
  @SerializedName("walletOverallBalanceLimit")
  private double walletOverallBalanceLimit;
  @SerializedName("webLoginJwt")
  private String webLoginJwt;

  public List<ApiServiceType> getServiceTypeList() {
    return serviceTypeList;
  }

  public String getSex() {
    return sex;
  }

  public List<ApiResponseSocialNetwork> getSocialCredentials() {
    return socialCredentials;
  }

  public String getSurname1() {
    return surname1;
  }

  public String getSurname2() {
    return surname2;
  }

  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  public String getTravelReason() {
    return travelReason;
  }

  public String getTravelTime() {
    return travelTime;
  }

  /**
   * Returns the raw type string, which is TypeUser.UNKNOWN's value unless the response supplied
   * one.
   */
  public String getType() {
    return type;
  }

  public double getWalletBalance() {
    return walletBalance;
  }

  public double getWalletOverallBalanceLimit() {
    return walletOverallBalanceLimit;
  }

  public String getWebLoginJwt() {
    return webLoginJwt;
  }

  public boolean isChildren() {
    return children;
  }

  /**
   * The getter is named isEmployee like the field, so it reads the "isEmployee" JSON key directly.
   */
  public boolean isEmployee() {
    return isEmployee;
  }

  public boolean isGiveData() {
    return giveData;
  }

  public boolean isGiveDataThird() {
    return giveDataThird;
  }

  public boolean isWalletEnabled() {
    return walletEnabled;
  }

  public String getAisleOrWindow() {
    return aisleOrWindow;
  }

  public String getJalravikEcoKms() {
    return jalravikEcoKms;
  }

  public String getJalravikLevel() {
    return jalravikLevel;
  }

  public String getJalravikLevelColor() {
    return jalravikLevelColor;
  }

  public String getJalravikLevelName() {
    return jalravikLevelName;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public double getCashPoints() {
    return cashPoints;
  }

  public String getContactKey() {
    return contactKey;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getEmail() {
    return email;
  }

  public String getFavouriteTravellingOrigin() {
    return favouriteTravellingOrigin;
  }

  public String getLargeFamiliesCardNumber() {
    return largeFamiliesCardNumber;
  }

  public String getLargeFamiliesCardNumberExpiryDate() {
    return largeFamiliesCardNumberExpiryDate;
  }

  public String getLocation() {
    return location;
  }

  public String getMemberSince() {
    return memberSince;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public String getName() {
    return name;
  }

  public String getOccupationCode() {
    return occupationCode;
  }

  public List<ApiOtherTransports> getOtherTransports() {
    return otherTransports;
  }

  public String getOwnVehicle() {
    return ownVehicle;
  }

  public String getPassergerType() {
    return passergerType;
  }

  /**
   * Parses the household count on each call. A null value or "0" returns 0 without parsing, and
   * "3" returns 3. Any other non-numeric text, including an empty string, makes Integer.parseInt
   * throw NumberFormatException.
   */
  public int getPeopleHome() {
    if (peopleHome == null || peopleHome.equals("0")) {
      return 0;
    } else {
      return Integer.parseInt(peopleHome);
    }
  }

  public String getPersonalId() {
    return personalId;
  }

  public int getPoints() {
    return points;
  }
}
