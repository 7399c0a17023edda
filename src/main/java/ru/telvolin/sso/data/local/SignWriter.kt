/*
 * Stores sign strings in the signs table with one insert per item. Because value is the primary
 * key and conflicts replace, duplicates leave a single row.
 */
package ru.telvolin.sso.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class SignWriter(internal val dbHelper: DatabaseHelper) : LocalMarker {

    fun saveSigns(items: ArrayList<String>) {
        for (item in items) {
            val values = ContentValues()
            values.put(DatabaseHelper.SQL_COL_VALUE, item)
            dbHelper.writableDatabase.insertWithOnConflict(
                DatabaseHelper.TABLE_SIGNS,
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }
}
