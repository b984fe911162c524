/*
 * Stores and loads one identity record in the SQLite table identity_storage, encrypting each
 * identity field and a JSON form of the attributes before writing and decrypting them on read. The
 * companion functions check, drop and create the table on any given database, without needing an
 * instance. getIdentity reads rows newest-first by timestamp and builds a record from the first
 * row. When the table is empty or reading fails, it falls back to a record with every field null
 * and empty attributes. saveIdentity and clearIdentity catch exceptions and report the outcome as
 * a Boolean instead of throwing.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityRecord
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import org.json.JSONObject

internal class IdentityStorageManagerImpl(
    private val database: SQLiteDatabase,
    private val encryptionManager: EncryptionManager,
) : IdentityStorageManager {

    companion object {
        /**
         * Checks the schema by compiling a SELECT that names every expected column;
         * compileStatement throws if the table or any listed column is absent, so false means the
         * layout doesn't match. The statement is closed at once because only compilation matters.
         */
        fun validateTable( db: SQLiteDatabase ): Boolean {
            return try {
                db.compileStatement( "SELECT profile_id, party_identification_name, party_identification_number, party_identification_type, attributes, timestamp, version FROM identity_storage" ).close()
                true
            } catch ( e: Exception ) {
                SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Table identity_storage is invalid: ${e.message}" }
                false
            }
        }

        fun dropTable( db: SQLiteDatabase ) {
            SdkLogger.Unified.d( "IdentityStorageManagerImpl" ) { "Dropping identity_storage table" }
            db.execSQL( "DROP TABLE IF EXISTS identity_storage" )
        }

        fun initTable( db: SQLiteDatabase ) {
            SdkLogger.Unified.d( "IdentityStorageManagerImpl" ) { "Initializing identity_storage table" }
            db.execSQL( CREATE_TABLE_STATEMENT )
        }
    }

    override fun getIdentity(): IdentityRecord {
        // A missing or unreadable row yields the default record, so callers never receive null.
        return loadIdentityRecordFromDb() ?: createDefaultIdentityRecord()
    }

    override fun saveIdentity( identity: IdentityRecord ): Boolean {
        return try {
            // insertWithOnConflict returns the new row ID, or -1 when the insert fails; with
            // CONFLICT_REPLACE, a row that clashes on a unique key is replaced rather than
            // rejected.
            val rowId = insertOrReplace( putValues( identity ) )
            if ( rowId != -1L ) {
                SdkLogger.Unified.d( "IdentityStorageManagerImpl" ) { "Saved identity successfully" }
                true
            } else {
                SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Failed to save identity" }
                false
            }
        } catch ( e: Exception ) {
            SdkLogger.Unified.e( "IdentityStorageManagerImpl", e ) { "Failed to save identity: ${e.message}" }
            false
        }
    }

    override fun clearIdentity(): Boolean {
        return try {
            // Deletes every row; a count of zero still counts as success.
            val deletedRows = deleteAllIdentities()
            SdkLogger.Unified.d( "IdentityStorageManagerImpl" ) { "Cleared identity (deleted $deletedRows rows)" }
            true
        } catch ( e: Exception ) {
            SdkLogger.Unified.e( "IdentityStorageManagerImpl", e ) { "Failed to clear identity: ${e.message}" }
            false
        }
    }

    private fun createDefaultIdentityRecord(): IdentityRecord {
        return IdentityRecord(
            profileId = null,
            partyIdentificationName = null,
            partyIdentificationNumber = null,
            partyIdentificationType = null,
            attributes = emptyMap()
        )
    }

    private fun cursorToIdentityRecord( cursor: Cursor ): IdentityRecord? {
        // cursor.use closes the cursor on every path, including the early return for an empty
        // result.
        return cursor.use { c ->
            if ( c.count == 0 ) return null
            try {
                // Only the first row is read; because the query sorts by timestamp descending,
                // that row is the most recently saved identity.
                c.moveToFirst()

                val encryptedProfileId = c.getString( c.getColumnIndexOrThrow( "profile_id" ) )
                val encryptedPartyIdName = c.getString( c.getColumnIndexOrThrow( "party_identification_name" ) )
                val encryptedPartyIdNumber = c.getString( c.getColumnIndexOrThrow( "party_identification_number" ) )
                val encryptedPartyIdType = c.getString( c.getColumnIndexOrThrow( "party_identification_type" ) )

                // Each field is decrypted on its own, so a field that fails to decrypt keeps its
                // stored text rather than failing the whole record.
                val profileId = decryptField( "profileId", encryptedProfileId )
                val partyIdentificationName = decryptField( "partyIdentificationName", encryptedPartyIdName )
                val partyIdentificationNumber = decryptField( "partyIdentificationNumber", encryptedPartyIdNumber )
                val partyIdentificationType = decryptField( "partyIdentificationType", encryptedPartyIdType )

                val encryptedAttributes = c.getString( c.getColumnIndexOrThrow( "attributes" ) )
                // Attributes are stored as one encrypted JSON object. Null stored attributes, a
                // decryption failure or bad JSON each yield an empty map, and every value is
                // turned into a string with toString.
                val attributesMap: Map<String, String> = try {
                    encryptedAttributes?.let { encryptionManager.decrypt( it ) }?.let { attributesJson ->
                        with( SFMCExtension ) { JSONObject( attributesJson ).toMap() }.mapValues { it.value.toString() }
                    } ?: emptyMap()
                } catch ( e: Exception ) {
                    SdkLogger.Unified.e( "IdentityStorageManagerImpl", e ) { "Failed to decrypt or parse attributes: ${e.message}, using empty attributes" }
                    emptyMap()
                }

                IdentityRecord(
                    profileId = profileId,
                    partyIdentificationName = partyIdentificationName,
                    partyIdentificationNumber = partyIdentificationNumber,
                    partyIdentificationType = partyIdentificationType,
                    attributes = attributesMap
                )
            } catch ( e: Exception ) {
                // A missing column, which makes getColumnIndexOrThrow throw, lands here and yields
                // null; getIdentity then turns that null into the default record.
                SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Failed to parse identity from cursor: ${e.message}" }
                null
            }
        }
    }
    /**
     * Null stays null without calling the encryption manager. If decryption throws, the stored
     * value is returned as it is, which also covers values that encryptField stored unencrypted.
     */
    private fun decryptField( fieldName: String, encryptedValue: String? ): String? {
        return encryptedValue?.let { fieldValue ->
            try {
                encryptionManager.decrypt( fieldValue )
            } catch ( e: Exception ) {
                SdkLogger.Unified.e( "IdentityStorageManagerImpl", e ) { "Failed to decrypt $fieldName, using encrypted value: ${e.message}" }
                fieldValue
            }
        }
    }

    private fun deleteAllIdentities(): Int {
        return database.delete( "identity_storage", null, null )
    }

    /**
     * Works as the mirror of decryptField: null passes through, and if encryption throws, the
     * plain value is stored so the save still goes ahead.
     */
    private fun encryptField( fieldName: String, value: String? ): String? {
        return value?.let { fieldValue ->
            try {
                encryptionManager.encrypt( fieldValue )
            } catch ( e: Exception ) {
                SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Failed to encrypt $fieldName, storing unencrypted: ${e.message}" }
                fieldValue
            }
        }
    }

    private fun insertOrReplace( values: ContentValues ): Long {
        return database.insertWithOnConflict( "identity_storage", null, values, SQLiteDatabase.CONFLICT_REPLACE )
    }

    private fun loadIdentityRecordFromDb(): IdentityRecord? {
        return try {
            // Catches exceptions raised by the query itself, such as a missing table; parse errors
            // are already handled inside cursorToIdentityRecord.
            cursorToIdentityRecord( queryAllIdentities() )
        } catch ( e: Exception ) {
            SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Failed to load identity from database: ${e.message}" }
            null
        }
    }

    /**
     * Every identity column is written even when its value is null, so a replaced row does not
     * keep old values.
     */
    private fun putValues( identity: IdentityRecord ): ContentValues {
        return ContentValues().apply {
            put( "profile_id", encryptField( "profileId", identity.profileId ) )
            put( "party_identification_name", encryptField( "partyIdentificationName", identity.partyIdentificationName ) )
            put( "party_identification_number", encryptField( "partyIdentificationNumber", identity.partyIdentificationNumber ) )
            put( "party_identification_type", encryptField( "partyIdentificationType", identity.partyIdentificationType ) )

            // The timestamp drives the newest-first ordering in queryAllIdentities; version is
            // always written as 1.
            put( "timestamp", System.currentTimeMillis() )
            put( "version", 1 )

            // An empty attributes map is stored as null, and reading turns that back into an empty
            // map. A non-empty map such as tier to gold is serialized to {"tier":"gold"} and then
            // encrypted, falling back to the plain JSON if encryption throws.
            val attributesValue = if ( identity.attributes.isNotEmpty() ) {
                val attributesJson = JSONObject( identity.attributes ).toString()
                try {
                    encryptionManager.encrypt( attributesJson )
                } catch ( e: Exception ) {
                    SdkLogger.Unified.w( "IdentityStorageManagerImpl" ) { "Failed to encrypt attributes, storing unencrypted: ${e.message}" }
                    attributesJson
                }
            } else {
                null
            }
            put( "attributes", attributesValue )
        }
    }

    /**
     * Selects every column of every row with no filter, newest timestamp first;
     * cursorToIdentityRecord reads only the first row and closes the cursor.
     */
    private fun queryAllIdentities(): Cursor {
        return database.query(
            "identity_storage",
            null,
            null,
            null,
            null,
            null,
            "timestamp DESC"
        )
    }
}
