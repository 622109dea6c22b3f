/*
 * Drives the explore screen of MainActivity against a MockWebServer whose answers come from the
 * pages map. start stores one source pointing at that server, sets up the activity and returns the
 * single FindBook1Fragment. The tests then reach each entry's FindBook2Fragment through the
 * pager's fragment tags. footer scrolls that list until its load-more footer shows an expected
 * text, and indicatorColor renders the tab strip to read back its colour. Every step that reads
 * views first idles the main looper, so pending fragment transactions and posted work have run.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView

import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.widget.IndicatorTabLayout
import io.legado.app.ui.widget.recycler.LoadMoreView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

/**
 * Native graphics makes draw produce real pixels, which indicatorColor needs in order to sample
 * the strip.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {

    private val server = MockWebServer()

    // Paths the site serves, each after 100 ms; any other path answers HTTP 500.
    private val pages = HashMap<String, String>()

    @Before
    fun setUp() {
        // A path with no entry in pages gets HTTP 500, so a test only lists the paths it expects
        // to be fetched. The 100 ms body delay keeps each load running across several nudges from
        // footer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = pages[request.path]
                ?.let { MockResponse().setBody(it).setBodyDelay(100, TimeUnit.MILLISECONDS) }
                ?: MockResponse().setResponseCode(500)
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * For example, page(1..1) yields a ul holding one li with a link to /book/1 named 书1 and a
     * span titled 作者1, while IntRange.EMPTY yields an empty ul.
     */
    private fun page(books: IntRange) = books.joinToString("", "<ul>", "</ul>") {
        """<li><a href="/book/$it">书$it</a><span class="author" title="作者$it">作者</span></li>"""
    }

    // Starts the app with one source of two explore entries on the test site.
    private fun start(): FindBook1Fragment {
        // The row must be stored before controller.setup so that the activity finds it when it is
        // created.
        appDb.bookSourceDao.insert(
            BookSource(
                server.url("/").toString(), "测试书源", "玄幻::/xuanhuan/{{page}}\n都市::/dushi/{{page}}",
                """{"bookList":"li","name":"a@text","author":".author@title","bookUrl":"a@href"}"""
            )
        )
        controller.setup()
        return shown()
    }

    /**
     * Lazy, so that recreate and get in a test act on the same controller that start set up.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    private fun shown(): FindBook1Fragment {
        // single fails the test if the activity holds no FindBook1Fragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<FindBook1Fragment>().single()
    }

    // The list the pager shows for entry i.
    private fun list(fragment: FindBook1Fragment, i: Int) =
        fragment.childFragmentManager.findFragmentByTag("android:switcher:${R.id.tab_vp}:$i") as FindBook2Fragment

    // Nudges the shown list of entry i at its bottom, as a user does, until its footer shows the
    // text; a nudge while a page loads starts no other load. Hands back the footer.
    private fun footer(fragment: FindBook1Fragment, i: Int, text: String): LoadMoreView {
        val list = list(fragment, i)
        // After ten seconds of wall-clock time the assertion below fails and reports the last text
        // seen.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Moving up one pixel first ensures the following downward scroll really moves the
            // list, even when it already sits at its end.
            list.requireView().scrollBy(0, -1)
            list.requireView().scrollBy(0, 1000)
            // The footer may not be bound yet; a null view simply fails the comparison and the
            // loop tries again.
            val textView = list.requireView().findViewById<TextView?>(R.id.tv_text)
            if (textView?.text == text) return textView.parent as LoadMoreView
            assertTrue("footer of entry $i: ${textView?.text}", System.currentTimeMillis() < end)
            // Real time has to pass so that the server's delayed responses can arrive between
            // idles.
            Thread.sleep(20)
        }
    }

    private fun indicatorColor(strip: IndicatorTabLayout): Int {
        val bitmap = Bitmap.createBitmap(strip.width, strip.height, Bitmap.Config.ARGB_8888)
        strip.draw(Canvas(bitmap))
        // Samples the bottom row of the strip, under the middle of the first tab.
        return bitmap.getPixel(strip.getTabAt(0)!!.view.width / 2, strip.height - 1)
    }

    private fun titles(fragment: FindBook1Fragment) =
        fragment.binding.tabTlIndicator.let { strip -> (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() } }

    @Test
    fun tabsAndMenuListTheEntriesAndTheStripTakesTheSavedColour() {
        // The ARGB literal is a Long above Int.MAX_VALUE; toInt keeps the same 32 bits as a
        // negative Int, which matches what getPixel returns.
        val color = 0xFF388E3C.toInt()
        // commit writes synchronously, so the colour is stored before start builds the strip.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_themes", Context.MODE_PRIVATE)
            .edit().putInt("primary_color", color).commit()
        val fragment = start()
        val strip = fragment.binding.tabTlIndicator
        assertEquals(listOf("玄幻", "都市"), titles(fragment))
        assertEquals(color, indicatorColor(strip))

        fragment.binding.ivMenu.performClick()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        val menu = fragment.popupMenu.menu as MenuBuilder
        assertEquals(listOf("玄幻", "都市"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Picking the second menu item must move the pager to page 1.
        menu.performItemAction(menu.getItem(1), 0)
        assertEquals(1, fragment.binding.tabVp.currentItem)
    }

    @Test
    fun listLoadsPagesUntilOneIsEmpty() {
        pages["/xuanhuan/1"] = page(1..8)
        pages["/xuanhuan/2"] = page(9..16)
        // The empty third page is what ends the loading.
        pages["/xuanhuan/3"] = page(IntRange.EMPTY)
        val fragment = start()
        // Without a saved colour the strip takes the theme's colorPrimary, primary_material_dark.
        assertEquals(0xFF212121.toInt(), indicatorColor(fragment.binding.tabTlIndicator))

        val footer = footer(fragment, 0, "没有更多了")
        assertFalse(footer.hasMore)
        // Nudging again after the end must not fetch anything; the request list below checks this.
        footer(fragment, 0, "没有更多了")
        // Each page was fetched once, and none after the empty one.
        val paths = List(server.requestCount) { server.takeRequest().path!! }
        assertEquals(listOf("/xuanhuan/1", "/xuanhuan/2", "/xuanhuan/3"), paths.filter { it.startsWith("/xuanhuan") })
        val list = list(fragment, 0)
        // Relative hrefs are resolved against the source's base URL, so /book/5 becomes
        // server.url("/book/5").
        assertEquals((1..16).map { SearchBook("书$it", "作者$it", server.url("/book/$it").toString()) }, list.searchBooks)
        val rows = footer.parent as RecyclerView
        // The row just above the footer must show the last book fetched, 书16 by 作者16.
        val row = rows.getChildAt(rows.indexOfChild(footer) - 1)
        assertEquals("书16", row.findViewById<TextView>(android.R.id.text1).text)
        assertEquals("作者16", row.findViewById<TextView>(android.R.id.text2).text)
    }

    @Test
    fun recreatedScreenAndRebuiltListKeepTheirEntries() {
        pages["/dushi/1"] = page(IntRange.EMPTY)
        start()
        // shown() below idles the looper and then finds the fragment created for the new activity.
        controller.recreate()
        val fragment = shown()
        assertEquals(listOf("玄幻", "都市"), titles(fragment))
        footer(fragment, 1, "没有更多了")
        // As the pager does with a list that leaves the kept pages and comes back.
        val list = list(fragment, 1)
        // Detaching and reattaching destroys and rebuilds the list's view but keeps the fragment,
        // so its loaded state has to survive.
        fragment.childFragmentManager.beginTransaction().detach(list).commitNow()
        fragment.childFragmentManager.beginTransaction().attach(list).commitNow()
        footer(fragment, 1, "没有更多了")
    }

    @Test
    fun failedFetchShowsTheErrorInTheFooter() {
        // /dushi/1 is not in pages, so the server answers 500 and the footer must show that
        // status.
        footer(start(), 1, "HTTP 500")
    }
}
