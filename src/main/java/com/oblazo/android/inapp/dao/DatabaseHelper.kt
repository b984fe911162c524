/*
 * Defines the schema of the in-app database at version 4. onCreate builds the inApp table with
 * every column, while onUpgrade brings older files to the same columns by adding the ones later
 * versions introduced. SQLiteOpenHelper chooses which of them runs when the database is opened,
 * comparing the file's stored version with 4.
 */
package com.oblazo.android.inapp.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * This class helps open, create, and upgrade the database file.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "inAppDatabase.db", null, 4) {

    override fun onCreate(database: SQLiteDatabase?) {
        // IF NOT EXISTS leaves an existing table untouched. A fresh install already has filters,
        // name and profile, so no upgrade step runs for it.
        database?.execSQL("\n           CREATE TABLE IF NOT EXISTS\n            inApp (\n                inAppId NUMBER,\n                created_at TEXT,\n                updated_at TEXT,\n                lastVersionId NUMBER,\n                showOnce NUMBER,\n                renewalTime TEXT,\n                createdTime TEXT,\n                expiredTime TEXT,\n                timesShowed NUMBER,\n                timesClicked NUMBER,\n                contentUrl TEXT,\n                showTime NUMBER,\n                numberOfShows NUMBER,\n                numberOfClicks NUMBER,\n                dismissForever NUMBER,\n                version NUMBER,\n                code TEXT,\n                width NUMBER,\n                height NUMBER,\n                wasDismissed NUMBER,\n                layout TEXT,\n                action TEXT,\n                customData TEXT,\n                filters TEXT,\n                name TEXT,\n                profile TEXT\n            )\n            ")
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Log.w("InAppDatabase", "Upgrading database from version $oldVersion to " + "$newVersion which destroys all old data")
        // Each step runs when oldVersion is below the version that introduced it, so every
        // missing step is applied in order. Version 3 has no step of its own.
        if(database!=null && newVersion>oldVersion) {
            // Example: a version 1 file runs both blocks and gains filters, name and profile,
            // while a version 2 or 3 file gains only profile.
            if (oldVersion < 2) {
                database.execSQL("ALTER TABLE inApp ADD COLUMN filters TEXT;")
                database.execSQL("ALTER TABLE inApp ADD COLUMN name TEXT;")
            }
            if (oldVersion < 4) database.execSQL("ALTER TABLE inApp ADD COLUMN profile TEXT;")
        }
    }
}
