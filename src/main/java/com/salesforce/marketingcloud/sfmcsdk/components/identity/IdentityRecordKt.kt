/*
 * Converts an Identity to the IdentityRecord that IdentityManager saves, copying profile id, party
 * identification fields and attributes; Java sees it as IdentityRecordKt.
 */
@file:JvmName("IdentityRecordKt")

package com.salesforce.marketingcloud.sfmcsdk.components.identity

fun Identity.toRecord(): IdentityRecord {
    return IdentityRecord(
        profileId = profileId,
        partyIdentificationName = partyIdentificationName,
        partyIdentificationNumber = partyIdentificationNumber,
        partyIdentificationType = partyIdentificationType,
        attributes = attributes
    )
}
