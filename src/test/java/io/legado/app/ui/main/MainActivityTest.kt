/*
 * Checks the top tab strip of MainActivity against the book sources stored in appDb. topTabs
 * builds and sets up the activity through Robolectric, then reads each tab's text in order. Each
 * test fills the database before calling it, so the activity finds those rows when it is created.
 */
package io.legado.app.ui.main

import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun topTabs(): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun showsOneTabPerSourceWithExploreEntriesThenMine() {
        // Only the first source carries explore entries, so only it gets a tab, and 我的 always
        // comes last.
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1:1", "测试书源", "玄幻::/xuanhuan/{{page}}"),
            BookSource("http://127.0.0.1:2", "无发现书源")
        )
        assertEquals(listOf("测试书源", "我的"), topTabs())
    }

    @Test
    fun withoutSourcesShowsOnlyMine() {
        assertEquals(listOf("我的"), topTabs())
    }
}
