/*
 * Identity document value model, pairing a document kind (NIF, NIE or passport) with the document
 * text. It can be built from the enum or from an ordinal. Its static helpers resolve the kind from
 * an ordinal, from a service code, or by validating the document text. Two numbering schemes
 * coexist: enum ordinals follow declaration order (NIF 0, NIE 1, PASSPORT 2), while codeType
 * strings differ (NIF "1", NIE "2", PASSPORT "0"). Callers must not mix them up.
 */
package com.daltetra.alsa.modules.login.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;

import selection.ItemSelection;

public class DocumentIdentityUserModel extends ValueModel<DocumentIdentityUserModel> {

  /**
   * The two validators are static and shared by every call to getTypeDocumentByString, which
   * replaces their input each time through setInput.
   */
  private final static InputNieValidation inputNieValidation =
      new InputNieValidation(new ItemSelection());
  private final static InputDocumentValidation inputDocumentValidation =
      new InputDocumentValidation(new ItemSelection());

  private final TypeDocumentIdentity typeDocumentIdentity;
  private final String value;

  public DocumentIdentityUserModel(TypeDocumentIdentity typeDocumentIdentity, String value) {
    this.typeDocumentIdentity = typeDocumentIdentity;
    this.value = value;
  }

  /**
   * Resolves the ordinal through getByOrdinal, so an out-of-range ordinal quietly becomes NIF
   * instead of failing.
   */
  public DocumentIdentityUserModel(int ordinalTypeDocumentIdentity, String value) {
    this.typeDocumentIdentity = getByOrdinal(ordinalTypeDocumentIdentity);
    this.value = value;
  }

  /**
   * Compares against enum ordinals: 1 gives NIE, 2 gives PASSPORT, and any other value, such as 0,
   * -1 or 7, gives NIF.
   */
  public static TypeDocumentIdentity getByOrdinal(int ordinal) {
    if (ordinal == TypeDocumentIdentity.NIE.ordinal()) {
      return TypeDocumentIdentity.NIE;
    } else if (ordinal == TypeDocumentIdentity.PASSPORT.ordinal()) {
      return TypeDocumentIdentity.PASSPORT;
    } else {
      return TypeDocumentIdentity.NIF;
    }
  }

  /**
   * Maps a codeType string to a kind. Null or empty gives NIF, "1" gives NIF and "2" gives NIE.
   * Every other string, "0" and unknown codes like "9" alike, falls through to PASSPORT.
   */
  public static TypeDocumentIdentity getDocumentByCodeType(String type) {
    if (type == null || type.isEmpty()) {
      return TypeDocumentIdentity.NIF;
    }
    if (type.equals(TypeDocumentIdentity.NIF.getCodeType())) {
      return TypeDocumentIdentity.NIF;
    } else if (type.equals(TypeDocumentIdentity.NIE.getCodeType())) {
      return TypeDocumentIdentity.NIE;
    } else {
      return TypeDocumentIdentity.PASSPORT;
    }
  }

  /**
   * Guesses the kind from the document text and returns its ordinal, not its code. The NIE check
   * runs first, then the general document check for NIF, and anything failing both counts as
   * PASSPORT. Null skips validation and returns NIF's ordinal, 0.
   */
  public static int getTypeDocumentByString(String value) {
    if (value != null) {
      if (inputNieValidation.setInput(value).isValid()) {
        return TypeDocumentIdentity.NIE.ordinal();
      } else if (inputDocumentValidation.setInput(value).isValid()) {
        return TypeDocumentIdentity.NIF.ordinal();
      } else {
        return TypeDocumentIdentity.PASSPORT.ordinal();
      }
    } else {
      return TypeDocumentIdentity.NIF.ordinal();
    }
  }

  public int getOrdinalTypeDocumentIdentity() {
    return typeDocumentIdentity.ordinal();
  }

  public TypeDocumentIdentity getTypeDocumentIdentity() {
    return typeDocumentIdentity;
  }

  public String getValue() {
    return value;
  }

  /**
   * Two models are equal when their kinds match by ordinal and their document strings match
   * exactly, case included.
   */
  @Override public boolean isEquals(DocumentIdentityUserModel valueModel) {
    return valueModel.typeDocumentIdentity.ordinal() == this.typeDocumentIdentity.ordinal()
        && valueModel.value.equals(this.value);
  }

  public enum TypeDocumentIdentity {

    /**
     * Ordinals come from this order, so reordering the constants changes every stored or passed
     * ordinal, while codeType stays fixed.
     */
    NIF("1"), NIE("2"), PASSPORT("0");

    String codeType;

    TypeDocumentIdentity(String codeType) {
      this.codeType = codeType;
    }

    public boolean equalsType(String value) {
      return codeType.equals(value);
    }

    public String getCodeType() {
      return codeType;
    }
  }
}
