/*
 * Holds one passenger's name and identity-document fields plus validity and change/redeem flags;
 * every field is read-only except passengerType, which callers may reassign after construction.
 */
package app.booking.models

data class PassengerInfo(
    val isValid: Boolean,
    val passengerFirstName: String?,
    val passengerLastName: String?,
    val passengerPersonalIdType: String?,
    val passengerPersonalId: String?,
    var passengerType: String?,
    val isAbleToChangeRedeem: Boolean,
    val onlyNifNie: String?
) {
    /**
     * True only when first name, last name, ID type and ID number are all non-null and contain a
     * non-whitespace character; isValid is not consulted, so a surname of " " gives false.
     */
    fun hasRequiredFields(): Boolean =
        !passengerFirstName.isNullOrBlank() &&
                !passengerLastName.isNullOrBlank() &&
                !passengerPersonalIdType.isNullOrBlank() &&
                !passengerPersonalId.isNullOrBlank()

    override fun toString(): String =
        "PromoAggregate(isValid=" + isValid + ", passengerFirstName=" + passengerFirstName +
                ", passengerLastName=" + passengerLastName +
                ", passengerPersonalIdType=" + passengerPersonalIdType +
                ", passengerPersonalId=" + passengerPersonalId + ", passengerType=" + passengerType +
                ", isAbleToChangeRedeem=" + isAbleToChangeRedeem + ", onlyNifNie=" + onlyNifNie + ")"
}
