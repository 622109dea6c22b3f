/*
 * Keeps book sources in one SQLite table. App.onCreate sets the global appDb, and reads and writes
 * go through its bookSourceDao.
 */
package io.legado.app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.dao.BookSourceDao

// Opened by App.onCreate.
lateinit var appDb: AppDatabase

class AppDatabase(context: Context) : SQLiteOpenHelper(context, "legado.db", null, 1) {

    val bookSourceDao = BookSourceDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        // This runs only when the database file is first created. The bookSourceUrl primary key
        // lets a later insert of the same url replace the stored row.
        db.execSQL(
            "CREATE TABLE book_sources (bookSourceUrl TEXT PRIMARY KEY NOT NULL, " +
                    "bookSourceName TEXT NOT NULL, exploreUrl TEXT, ruleExplore TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
