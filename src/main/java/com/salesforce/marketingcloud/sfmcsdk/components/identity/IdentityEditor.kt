/*
 * Exposes an Identity.Builder's party identification fields and profile id as properties, with an
 * attributes editor sharing the same builder, so all edits land in one place.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

@IdentityMarker
class IdentityEditor(@PublishedApi internal val builder: Identity.Builder) {

    val attributes: AttributesEditor = AttributesEditor(builder)

    var partyIdentificationName: String?
        get() = builder.partyIdentificationName
        set(value) { builder.setPartyIdentificationName(value) }

    var partyIdentificationNumber: String?
        get() = builder.partyIdentificationNumber
        set(value) { builder.setPartyIdentificationNumber(value) }

    var partyIdentificationType: String?
        get() = builder.partyIdentificationType
        set(value) { builder.setPartyIdentificationType(value) }

    var profileId: String?
        get() = builder.profileId
        set(value) { if (value != null) { builder.setProfileId(value) }}
}
