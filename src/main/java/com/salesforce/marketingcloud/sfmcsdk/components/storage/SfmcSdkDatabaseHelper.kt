/*
 * Opens the SDK's SQLite database for one module installation and keeps its schema in step with
 * DATABASE_VERSION, leaving the creation and dropping of the identity table to
 * IdentityStorageManagerImpl. SQLiteOpenHelper calls onCreate for a new file, onUpgrade or
 * onDowngrade when the stored version differs, and onOpen on every open. Each schema step runs in
 * one transaction, so a failure rolls back, is logged, and is rethrown to whoever is opening the
 * database.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.getFilenameForModuleInstallation

/**
 * The file name combines DATABASE_NAME with the module id and the registration id, so each pair
 * gets its own database file.
 */
internal class SfmcSdkDatabaseHelper(
    context: Context,
    moduleId: String,
    registrationId: String
) : SQLiteOpenHelper(
    context,
    getFilenameForModuleInstallation(DATABASE_NAME, moduleId, registrationId),
    null,
    DATABASE_VERSION
) {

    companion object {
        private const val TAG = "SfmcSdkDatabaseHelper"
        private const val DATABASE_NAME = "sfmcsdk.db"
        /**
         * Raising this value sends existing files through onUpgrade, and a file stored with a
         * higher value goes through onDowngrade.
         */
        private const val DATABASE_VERSION = 1
    }

    override fun onCreate(db: SQLiteDatabase) {
        SdkLogger.Unified.d(TAG) { "Creating database schema" }

        db.beginTransaction()
        try {
            try {
                IdentityStorageManagerImpl.initTable(db)

                SdkLogger.Unified.d(TAG) { "Database schema created successfully" }
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, e) { "An error occurred while creating the database: ${e.message}" }
                // Rethrowing skips setTransactionSuccessful, so endTransaction rolls back any
                // partly created table and the open fails instead of leaving a half-built schema.
                throw e
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }



    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkLogger.Unified.d(TAG) { "Upgrading database from version $oldVersion to $newVersion" }

        try {
            db.beginTransaction()
            try {
                // No schema migrations exist for the current version
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            SdkLogger.Unified.d(TAG) { "Database upgrade completed successfully" }

        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Error upgrading database from version $oldVersion to $newVersion" }
            throw e
        }
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkLogger.Unified.w(TAG) { "Downgrading database from version $oldVersion to $newVersion" }

        try {
            db.beginTransaction()
            try {
                // Drop the identity table and recreate it
                IdentityStorageManagerImpl.dropTable(db)
                IdentityStorageManagerImpl.initTable(db)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            SdkLogger.Unified.d(TAG) { "Database downgrade completed" }

        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Error downgrading database from version $oldVersion to $newVersion" }
            throw e
        }
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        // Enable foreign key constraints
        if (!db.isReadOnly) {
            // SQLite does not keep this setting in the file, so it is set again on every writable
            // open and skipped for read-only connections.
            db.execSQL("PRAGMA foreign_keys=ON")
        }
    }
}
