/*
 * Wraps one SQLiteDatabase for DAO subclasses, forwarding delete, insert, query and update
 * unchanged. Mapping a cursor row to an entity is left to the subclass.
 */
package com.oblazo.android.inapp.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class DbContentProvider<T> constructor(private var mDb: SQLiteDatabase) {
    
    
    /**
     * A null whereClause deletes every row; the result is the count of rows removed.
     */
    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String?>?): Int {
        return this.mDb.delete(tableName, whereClause, whereArgs)
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    fun insert(tableName: String, values: ContentValues): Long {
        return this.mDb.insert(tableName, null, values)
    }
    
    /**
     * The returned cursor stays open, and the caller must close it.
     */
    fun query(tableName: String, columns: Array<out String?>, selection: String, selectionArgs: Array<out String?>?, groupBy: String?, having: String?, orderBy: String?): Cursor {
        val cursor: Cursor = this.mDb.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy)
        return cursor
    }

    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<out String?>?): Int {
        return this.mDb.update(table, values, whereClause, whereArgs)
    }

    protected abstract fun cursorToEntity(cursor: Cursor): T?
}
