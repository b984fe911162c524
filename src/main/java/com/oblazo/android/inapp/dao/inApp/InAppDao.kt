/*
 * Stores InApp objects as rows of the SQLite table "inApp" and reads them back, using the insert,
 * delete, query and update helpers of DbContentProvider. Every write first calls setContentValue,
 * which replaces the shared initialValues map that contentValue exposes, so the map always
 * reflects the most recent call. Reads run a query and pass each row to cursorToEntity, which
 * builds an InApp from whichever columns the row carries and parses the JSON text columns. Rows
 * are scoped by profile: a non-null profile must match exactly, and a null profile matches only
 * rows whose profile IS NULL. The shared cursor field is closed by each reading method before it
 * returns.
 */
package com.oblazo.android.inapp.dao.inApp

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.oblazo.android.inapp.Utils.InAppPreferenceUtils
import com.oblazo.android.inapp.dao.DbContentProvider
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppAction
import com.oblazo.android.inapp.models.InAppFilters
import com.oblazo.android.inapp.models.InAppLayout

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

/**
 * The context is used for two things: reading the active profile from preferences and building
 * InAppFilters when a row is loaded.
 */
class InAppDao(private val context: Context, mDb: SQLiteDatabase) :
    DbContentProvider<InApp>(mDb),
    InAppDaoSchema {
    /**
     * Replaced with a fresh map on every setContentValue call and exposed through contentValue, so
     * insert and update must prepare it immediately before they use it.
     */
    private var initialValues = ContentValues()
    /**
     * Holds the result of the latest query. getAllInAppWithSchema and searchInAppWithInApp each
     * close it before they return.
     */
    private var cursor: Cursor? = null

    /**
     * Builds the column map from inApp. Nullable fields that are null are left out, so an update
     * keeps their stored values instead of overwriting them with NULL.
     */
    private fun setContentValue(inApp: InApp, insert: Boolean) {
        initialValues = ContentValues()

        // Timestamps have second precision and no zone offset. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        val dataFormat: Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        // created_at is written only on insert, so an update keeps the stored creation timestamp
        // and refreshes only updated_at.
        if (insert) {
            initialValues.put(
                "created_at",
                dataFormat.format(System.currentTimeMillis())
            )
        }

        initialValues.put(
            "updated_at",
            dataFormat.format(System.currentTimeMillis())
        )

        inApp.inAppId.let { initialValues.put("inAppId", it) }

        inApp.creationDate?.let { initialValues.put("createdTime", it) }

        inApp.expiredDate?.let { initialValues.put("expiredTime", it) }

        inApp.lastVersionId.let { initialValues.put("lastVersionId", it) }

        val showOnce = if (inApp.isShowOnce) 1 else 0
        initialValues.put("showOnce", showOnce)

        inApp.cacheTtl?.let {
            initialValues.put("renewalTime", it)
        }

        // When timesShowed is zero or negative it is raised by one on the passed object itself
        // before it is stored: 0 becomes 1 and -3 becomes -2. Positive values are stored
        // unchanged. When inAppShow or its counter is null, 1 is stored.
        if (inApp.inAppShow?.timesShowed != null) {
            if (inApp.inAppShow?.timesShowed!! <= 0) {
                if (inApp.inAppShow != null) {
                    inApp.inAppShow?.timesShowed = inApp.inAppShow?.timesShowed!! + 1
                }
            }
            initialValues.put("timesShowed", inApp.inAppShow?.timesShowed)
        } else {
            initialValues.put("timesShowed", 1)
        }

        // timesClicked is written only when inAppShow exists, so otherwise the column is left
        // untouched on update.
        if (inApp.inAppShow != null) {
            initialValues.put("timesClicked", inApp.inAppShow?.timesClicked)
        }

        inApp.properties.contentUrl?.let { initialValues.put("contentUrl", it) }
        initialValues.put("showTime", inApp.properties.showTime)
        initialValues.put("numberOfShows", inApp.properties.numberOfShows)
        initialValues.put("numberOfClicks", inApp.properties.numberOfClicks)

        inApp.version.let { initialValues.put("version", it) }

        inApp.schema.code?.let { initialValues.put("code", it) }
        initialValues.put("width", inApp.schema.width)
        initialValues.put("height", inApp.schema.height)

        val dismissForever = if (inApp.properties.dismissForever) 1 else 0
        initialValues.put("dismissForever", dismissForever)

        // This line needs inAppShow to be non-null. A null value throws NullPointerException
        // before the map is complete.
        val wasDismissed = if (inApp.inAppShow!!.wasDismissed) 1 else 0
        initialValues.put("wasDismissed", wasDismissed)

        // layout, action, customData and filters are stored as toString() text. cursorToEntity
        // parses each of them back with JSONObject, so the text has to be a JSON object.
        inApp.properties.layout?.let {
            initialValues.put("layout", it.toString())
        }

        inApp.properties.action?.let {
            initialValues.put("action", it.toString())
        }

        inApp.jsonCustomData?.let {
            initialValues.put("customData", it.toString())
        }

        inApp.filters?.let {
            initialValues.put("filters", it.toString())
        }

        inApp.name?.let {
            initialValues.put("name", it)
        }

        inApp.profile?.let {
            initialValues.put("profile", it)
        }
    }

    /**
     * Añade un inApp a la vista de base de datos.
     */
    fun addNewInApp(inApp: InApp): Boolean {
        // Rebuilds initialValues with created_at set, then inserts it. The result is true only
        // when the base insert returns a positive value.
        setContentValue(inApp, true)
        return insert("inApp", contentValue) > 0
    }

    /**
     * Starts from InApp.initialization() and overwrites only the columns present in the cursor,
     * since getColumnIndex returns -1 for a column missing from the projection. Any exception,
     * such as malformed JSON, makes the whole row come back as null, and the callers skip it.
     */
    protected override fun cursorToEntity(cursor: Cursor): InApp? {
        val inApp = InApp.initialization()
        try {
            if (cursor.getColumnIndex("inAppId") != -1) {
                inApp.inAppId = cursor.getInt(cursor.getColumnIndexOrThrow("inAppId"))
            }
            if (cursor.getColumnIndex("createdTime") != -1) {
                inApp.creationDate = cursor.getString(cursor.getColumnIndexOrThrow("createdTime"))
            }
            if (cursor.getColumnIndex("expiredTime") != -1) {
                inApp.expiredDate = cursor.getString(cursor.getColumnIndexOrThrow("expiredTime"))
            }
            if (cursor.getColumnIndex("lastVersionId") != -1) {
                inApp.lastVersionId = cursor.getInt(cursor.getColumnIndexOrThrow("lastVersionId"))
            }
            if (cursor.getColumnIndex("showOnce") != -1) {
                val showOnce = cursor.getInt(cursor.getColumnIndexOrThrow("showOnce"))
                inApp.isShowOnce = showOnce != 0
            }
            if (cursor.getColumnIndex("renewalTime") != -1) {
                inApp.cacheTtl = cursor.getString(cursor.getColumnIndexOrThrow("renewalTime"))
            }
            if (cursor.getColumnIndex("timesShowed") != -1) {
                val timesShowed = cursor.getInt(cursor.getColumnIndexOrThrow("timesShowed"))
                // The safe call leaves timesShowed untouched if the initialized InApp has no
                // inAppShow.
                inApp.inAppShow?.timesShowed = timesShowed
            }
            if (cursor.getColumnIndex("timesClicked") != -1) {
                val index = cursor.getColumnIndexOrThrow("timesClicked")
                inApp.inAppShow?.timesClicked = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("contentUrl") != -1) {
                val index = cursor.getColumnIndexOrThrow("contentUrl")
                inApp.properties.contentUrl = cursor.getString(index)
            }
            if (cursor.getColumnIndex("showTime") != -1) {
                val index = cursor.getColumnIndexOrThrow("showTime")
                inApp.properties.showTime = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("numberOfShows") != -1) {
                val index = cursor.getColumnIndexOrThrow("numberOfShows")
                inApp.properties.numberOfShows = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("numberOfClicks") != -1) {
                val index = cursor.getColumnIndexOrThrow("numberOfClicks")
                inApp.properties.numberOfClicks = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("dismissForever") != -1) {
                // This column alone sets properties.dismissForever.
                val dismissForever = cursor.getInt(cursor.getColumnIndexOrThrow("dismissForever"))
                inApp.properties.dismissForever = dismissForever != 0
            }
            if (cursor.getColumnIndex("version") != -1) {
                inApp.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"))
            }
            if (cursor.getColumnIndex("wasDismissed") != -1) {
                val dismissed = cursor.getInt(cursor.getColumnIndexOrThrow("wasDismissed"))
                // Unlike the show counters above, a null inAppShow throws here. The catch then
                // turns the row into null.
                inApp.inAppShow!!.wasDismissed = dismissed != 0
            }
            if (cursor.getColumnIndex("layout") != -1) {
                val layout = cursor.getString(cursor.getColumnIndexOrThrow("layout"))
                // A SQL NULL comes back as a null string, so the field keeps its default instead
                // of being parsed.
                if (layout != null) {
                    inApp.properties.layout = InAppLayout(JSONObject(layout))
                }
            }
            if (cursor.getColumnIndex("action") != -1) {
                val action = cursor.getString(cursor.getColumnIndexOrThrow("action"))
                if (action != null) {
                    inApp.properties.action = InAppAction(JSONObject(action))
                }
            }
            if (cursor.getColumnIndex("customData") != -1) {
                val customData = cursor.getString(cursor.getColumnIndexOrThrow("customData"))
                if (customData != null) {
                    inApp.jsonCustomData = JSONObject(customData)
                    // Copies the parsed object into the customData map with each value as a
                    // string. For example, {"a":1} adds "a" -> "1", and a nested object is stored
                    // as its JSON text.
                    val iterator = inApp.jsonCustomData?.keys()
                    iterator?.let {
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            inApp.customData[key] = inApp.jsonCustomData?.getString(key).toString()
                        }
                    }
                }
            }
            if (cursor.getColumnIndex("code") != -1) {
                val index = cursor.getColumnIndexOrThrow("code")
                inApp.schema.setCode(cursor.getString(index))
            }
            if (cursor.getColumnIndex("width") != -1) {
                val index = cursor.getColumnIndexOrThrow("width")
                inApp.schema.width = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("height") != -1) {
                val index = cursor.getColumnIndexOrThrow("height")
                inApp.schema.height = cursor.getInt(index)
            }
            if (cursor.getColumnIndex("filters") != -1) {
                val filters = cursor.getString(cursor.getColumnIndexOrThrow("filters"))
                if (filters != null) {
                    // Filters are rebuilt with the DAO's context as well as the stored JSON.
                    inApp.filters = InAppFilters(context, JSONObject(filters))
                }
            }
            if (cursor.getColumnIndex("name") != -1) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name != null) {
                    inApp.name = name
                }
            }
            if (cursor.getColumnIndex("profile") != -1) {
                inApp.profile = cursor.getString(cursor.getColumnIndexOrThrow("profile"))
            }
            return inApp
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Borra un inApp de la vista
     */
    fun deleteInApp(inApp: InApp?): Boolean {
        // The where clause and the arguments pick the same profile branch, so the number of
        // placeholders always matches the number of values. With a null inApp, the only argument
        // is the string "null".
        return delete(
            "inApp",
            if (inApp?.profile != null)
                "inAppId = ? AND profile = ?"
            else
                "inAppId = ? AND profile IS NULL",
            if (inApp?.profile != null)
                arrayOf(
                    inApp.inAppId.toString(),
                    inApp.profile
                )
            else
                arrayOf(inApp?.inAppId.toString())
        ) > 0
    }

    /**
     * Borra la base de datos de inapp
     */
    fun deleteInAppDatabase(): Int {
        // Passes no where clause or arguments to the base delete and returns the count it reports.
        return delete("inApp", null, null)
    }

    /**
     * Borra el inApp de la base de datos si la versión guardada es menor
     * o igual que la del inApp dado
     */
    fun deleteInAppIfOldVersion(inApp: InApp?): Boolean {
        // Compares the stored version column against inAppVersion, not against version. For
        // example, a stored version 3 is deleted for inAppVersion 3 or 4 and kept for inAppVersion
        // 2.
        return delete(
            "inApp",
            if (inApp?.profile != null)
                "inAppId = ? AND version <= ? AND profile = ?"
            else
                "inAppId = ? AND version <= ? AND profile IS NULL",
            if (inApp?.profile != null)
                arrayOf(
                    inApp.inAppId.toString(),
                    inApp.inAppVersion.toString(),
                    inApp.profile
                )
            else
                arrayOf(
                    inApp?.inAppId.toString(),
                    inApp?.inAppVersion.toString()
                )
        ) > 0
    }

    /**
     * Devuelve el array de todos los inApps en la base de datos
     * que pasan el filtro por código de esquema.
     */
    fun getAllInAppWithSchema(code: String): ArrayList<InApp> {
        val inApps = ArrayList<InApp>()
        val selectionArgs = arrayListOf(code)
        var whereClause = "code=?"
        // The profile comes from preferences, not from an InApp, so the results belong to the
        // profile that is currently active.
        val profile: String? = InAppPreferenceUtils.getInAppProfile(context)
        // let returns Unit when profile is non-null and null otherwise, so exactly one profile
        // condition is added. For example, code "X" with profile "p" gives "code=? AND profile =
        // ?" and the arguments ["X", "p"].
        val profileString = profile?.let {
            selectionArgs.add(it)
            whereClause += " AND profile = ?"
        }
        if (profileString == null) whereClause += " AND profile IS NULL"
        cursor = query(
            "inApp",
            InAppDaoSchema.COMPANION.getINAPP_COLUMNS(), whereClause, selectionArgs.toTypedArray(), null, null,
            null
        )

        // Walks every row and keeps only those that cursorToEntity could build. An empty result
        // skips the loop and still closes the cursor.
        if (cursor != null) {
            if (cursor!!.moveToFirst()) {
                do {
                    val inApp = cursorToEntity(cursor!!)
                    if (inApp != null) {
                        inApps.add(inApp)
                    }
                } while (cursor!!.moveToNext())
            }
            cursor!!.close()
        }
        return inApps
    }

    /**
     * Devuelve el contenido de los inApps
     */
    val contentValue: ContentValues
        get() = initialValues

    /**
     * Dada una intancia de inApp devuelve la instancia entera de la base
     * de datos
     */
    fun searchInAppWithInApp(inApp: InApp): InApp? {
        val inAppId = inApp.inAppId
        // An InApp without a schema code cannot be matched and returns null without querying.
        val code = inApp.schema.code ?: return null
        val selectionArgs = arrayListOf(code)
        // inAppId is an Int, so it is written straight into the SQL. The code and the profile are
        // bound as arguments.
        var whereClause = "inAppId = $inAppId AND code = ?"
        val profile = inApp.profile
        profile?.let {
            selectionArgs.add(it)
            whereClause += " AND profile = ?"
        } ?: run {
            whereClause += " AND profile IS NULL"
        }
        cursor = query(
            "inApp",
            InAppDaoSchema.COMPANION.getINAPP_COLUMNS(), whereClause, selectionArgs.toTypedArray(), null, null,
            null
        )
        if (cursor != null) {
            try {
                // Only the first matching row is converted. The finally block closes the cursor
                // even when that row is returned.
                if (cursor!!.moveToFirst() && cursor!!.count > 0) {
                    return cursorToEntity(cursor!!)
                }
            } finally {
                cursor!!.close()
            }
        }
        return null
    }

    /**
     * Actualiza todos los campos del inApp
     */
    fun updateInAppField(inApp: InApp): Int {
        // Passing false leaves out created_at, so the original creation time survives the update.
        setContentValue(inApp, false)
        var whereClauseProfile = "code=? AND " +
                "inAppId=${inApp.inAppId} AND profile IS NULL"
        // If schema.code is null, the bound argument is the string "null". The profile branch
        // below replaces both the clause and the arguments together.
        var whereArgs = arrayOf(inApp.schema.code.toString())
        inApp.profile?.let {
            whereClauseProfile = "code=? AND " +
                "inAppId=${inApp.inAppId} AND " +
                "profile=?"
            whereArgs = arrayOf(inApp.schema.code.toString(), it)
        }
        // Returns the number of rows that the base update reports as changed.
        return update(
            table = "inApp",
            values = contentValue,
            whereClause = whereClauseProfile,
            whereArgs = whereArgs
        )
    }
}
