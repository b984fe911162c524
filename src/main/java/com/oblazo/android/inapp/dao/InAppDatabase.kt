package com.oblazo.android.inapp.dao

import android.content.Context
import com.oblazo.android.inapp.dao.inApp.InAppDao

/**
 * Access interface to InAppDatabase
 */
class InAppDatabase(context: Context) {
    
    /**
     * Database helper
     */
    private var mDbHelper: DatabaseHelper? = null
    
    /**
     * Context
     */
    private val context: Context
    
    /**
     * InApp DAO
     */
    var mInAppDao: InAppDao? = null
        private set
    
    init {
        this.context = context
    }
    
    /**
     * Closes the database.
     */
    fun close() {
        mDbHelper?.close()
    }
    
    /**
     * Opens a database for read and write.
     * @return this database
     */
    fun open(): InAppDatabase {
        // Each open creates a new helper. mInAppDao stays null until open succeeds, and close
        // before open does nothing.
        mDbHelper = DatabaseHelper(context)
        // The first access may create the file or run onUpgrade.
        val db = mDbHelper!!.writableDatabase
        if (db != null) {
            mInAppDao = InAppDao(context, db)
        }
        return this
    }
    
    companion object
}
