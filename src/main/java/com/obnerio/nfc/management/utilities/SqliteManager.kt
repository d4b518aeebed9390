/*
 * Keeps the last login id in a one-row table, tbl_global, in the database "nfc.db" at schema
 * version 1. onCreate adds the row with id '1'. getLastLoginID reads the first row, and
 * updateLastLoginID rewrites the row with id '1'.
 */
package com.obnerio.nfc.management.utilities

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import tw.com.syrovel.AppLog

class SqliteManager(context: Context) : SQLiteOpenHelper(context, "nfc.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase?) {
        // execSQL runs a single statement per call
        db?.execSQL("CREATE TABLE if not exists tbl_global (id text Primary key, lastLoginID text);")
        // The seeded row is the one updateLastLoginID targets, since that update changes existing
        // rows and inserts none.
        db?.execSQL("INSERT INTO tbl_global (id, lastLoginID) VALUES ('1', '');")

    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    fun getLastLoginID(): String {
        val cursor: Cursor = this.readableDatabase.query(
            "tbl_global",
            arrayOf("lastLoginID"), null, null, null, null, null
        )

        var lastLoginID = ""
        try {
            // An empty table skips the read, so the method returns "".
            if (cursor.moveToFirst()) {
                lastLoginID = cursor.getString(cursor.getColumnIndex("lastLoginID"))
            }
        } catch (e: Exception) {
            // Any read error is logged and the method still returns "".
            AppLog.e("DB", e.message.toString())
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return lastLoginID
    }

    fun updateLastLoginID(loginID: String){
        val values = ContentValues()
        values.put("lastLoginID", loginID)
        // The returned count of changed rows is ignored.
        this.writableDatabase.update("tbl_global", values, "id = '1'", null)
    }

}
