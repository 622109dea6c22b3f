/*
 * Maps BookSource values to and from rows of book_sources. Both lookups go through query, which
 * reads each matching row into a BookSource by column position; insert writes one row per source
 * given.
 */
package io.legado.app.data.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.legado.app.data.entities.BookSource

class BookSourceDao(private val helper: SQLiteOpenHelper) {

    // Sources that have at least one explore entry, by name.
    val exploreSources: List<BookSource>
        get() = query("exploreUrl LIKE ?", "%::%").sortedBy { it.bookSourceName }

    /**
     * Returns null when no row has this url; the primary key allows at most one match.
     */
    fun getBookSource(url: String): BookSource? = query("bookSourceUrl = ?", url).firstOrNull()

    fun insert(vararg sources: BookSource) {
        for (source in sources) {
            val values = ContentValues()
            values.put("bookSourceUrl", source.bookSourceUrl)
            values.put("bookSourceName", source.bookSourceName)
            values.put("exploreUrl", source.exploreUrl)
            values.put("ruleExplore", source.ruleExplore)
            // With CONFLICT_REPLACE, inserting a source whose url is already stored replaces the
            // old row instead of failing, so there is one row per bookSourceUrl.
            helper.writableDatabase.insertWithOnConflict(
                "book_sources", null, values, SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    private fun query(where: String, arg: String): List<BookSource> {
        val columns = arrayOf("bookSourceUrl", "bookSourceName", "exploreUrl", "ruleExplore")
        val sources = ArrayList<BookSource>()
        helper.readableDatabase.query("book_sources", columns, where, arrayOf(arg), null, null, null)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    // The indexes 0 to 3 follow the order of columns. A NULL exploreUrl or
                    // ruleExplore comes back as null.
                    sources.add(
                        BookSource(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3))
                    )
                }
            }
        return sources
    }
}
