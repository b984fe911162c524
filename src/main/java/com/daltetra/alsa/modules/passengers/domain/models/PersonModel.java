/*
 * Person entity keyed by an IntegerUniqueKey, holding name, surname, email, identity document,
 * creation date and a redeem-change flag, with helpers that format the name for display. Lombok
 * adds accessors only where none are written by hand, and isEquals compares key, name, surname and
 * document while ignoring email, date and flag.
 */
package com.daltetra.alsa.modules.passengers.domain.models;

import android.text.TextUtils;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PersonModel extends EntityModel<IntegerUniqueKey> {

  private String name;
  private String surname;
  /**
   * AccessLevel.NONE drops the setter, so createdAt is set only by the full constructor and stays
   * null after the no-argument one.
   */
  @Setter(AccessLevel.NONE)
  private Date createdAt;
  private DocumentIdentityUserModel documentIdentityUserModel;
  private String email;
  private boolean isAbleToChangeRedeem = true;

  public PersonModel(int id, String name, String surname, DocumentIdentityUserModel documentIdentityUserModel, Date createdAt) {
    super(new IntegerUniqueKey(id));
    this.name = name;
    this.surname = surname;
    this.documentIdentityUserModel = documentIdentityUserModel;
    this.createdAt = createdAt;
    this.email = "";
  }

  /**
   * Every instance built here gets key 1 and null name, surname, document and email until setters
   * fill them.
   */
  public PersonModel() {
    super(new IntegerUniqueKey(1));
  }

  public boolean isAbleToChangeRedeem() {
    return isAbleToChangeRedeem;
  }

  public String getName() {
    return name;
  }

  public String getSurname() {
    return surname;
  }

  public DocumentIdentityUserModel getDocumentIdentityUserModel() {
    return documentIdentityUserModel;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setDocumentIdentityUserModel(DocumentIdentityUserModel documentIdentityUserModel) {
    this.documentIdentityUserModel = documentIdentityUserModel;
  }

  public String getFullName() {
    return name + " " + surname;
  }

  /**
   * Takes the first letter of each non-empty part, uppercased: "ana", "lopez" gives "AL"; both
   * empty gives "".
   */
  public String getNameAvatar() {
    String initials = "";
    if (!TextUtils.isEmpty(name)) initials += name.substring(0, 1).toUpperCase();
    if (!TextUtils.isEmpty(surname)) initials += surname.substring(0, 1).toUpperCase();
    return initials;
  }

  /**
   * The uppercased name plus the surname's initial: "ana", "lopez" gives "ANA L"; an empty name
   * with "lopez" gives " L".
   */
  public String getNameFirstSurname() {
    String name = "";
    if (!TextUtils.isEmpty(this.name)) name += this.name.toUpperCase();
    if (!TextUtils.isEmpty(surname)) name = name + " " + surname.substring(0, 1).toUpperCase();
    return name;
  }


  /**
   * Checks short-circuit in order, so a null name, surname or document on this object throws
   * NullPointerException only once the earlier checks have matched.
   */
  public boolean isEquals(PersonModel personModel) {
    return getUniqueKey().isEquals(personModel.getUniqueKey()) &&
        name.equals(personModel.getName()) &&
        surname.equals(personModel.getSurname()) &&
        documentIdentityUserModel.isEquals(personModel.documentIdentityUserModel);
  }
}
