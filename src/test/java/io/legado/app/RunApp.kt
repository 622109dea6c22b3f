package io.legado.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.explore.FindBook1Fragment
import io.legado.app.ui.main.explore.FindBook2Fragment
import io.legado.app.ui.main.explore.TabFragmentPageAdapter
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would, for trying it by hand (README, "Start"); a plain `mvn test`
 * leaves it out. Stores the book source of the JSON file that -Dbooksource names (default
 * stubs/booksource.json) as the app keeps sources, opens MainActivity, lets the first explore
 * list load, then prints what the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    /**
     * Throws if a tab has no text.
     */
    private fun tabs(tabLayout: TabLayout) = (0 until tabLayout.tabCount).joinToString(" | ") { tabLayout.getTabAt(it)!!.text!! }

    @Test
    fun run() {
        // The file must give bookSourceUrl and bookSourceName, or getString throws. Without
        // exploreUrl, optString gives "", and ruleExplore is kept as text, or null when absent.
        val json = JSONObject(File(System.getProperty("booksource", "stubs/booksource.json")).readText())
        appDb.bookSourceDao.insert(
            BookSource(
                json.getString("bookSourceUrl"), json.getString("bookSourceName"),
                json.optString("exploreUrl"), json.opt("ruleExplore")?.toString()
            )
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks posted to the main thread so the fragments get added.
        shadowOf(Looper.getMainLooper()).idle()
        val explore = activity.supportFragmentManager.fragments.filterIsInstance<FindBook1Fragment>().firstOrNull()
        // If no explore screen is shown, everything here is null and the wait and the rows are
        // skipped.
        val list = (explore?.binding?.tabVp?.adapter as TabFragmentPageAdapter?)?.fragments?.first() as FindBook2Fragment?
        val rows = list?.view as RecyclerView?
        // Waits, ten seconds at most, until a load has ended and none is running.
        val end = System.currentTimeMillis() + 10_000
        while (rows != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val footer = rows.findViewById<TextView>(R.id.tv_text)?.text
            // A load has ended once the footer stops showing the loading text and either the list
            // holds books or the footer shows a message.
            if (footer != "正在加载…" && (list.searchBooks != null || !footer.isNullOrEmpty())) break
            Thread.sleep(100)
        }

        println("Tabs: " + tabs(activity.findViewById(R.id.tab_layout)))
        explore?.let { println("Explore entries: " + tabs(it.binding.tabTlIndicator)) }
        // Only the rows laid out on screen are children. A row with text1 is a book; the other row
        // is the footer.
        for (i in 0 until (rows?.childCount ?: 0)) {
            val row = rows!!.getChildAt(i)
            val name = row.findViewById<TextView>(android.R.id.text1)
            println(if (name != null) "Book: ${name.text} / ${row.findViewById<TextView>(android.R.id.text2).text}"
                    else "Footer: " + row.findViewById<TextView>(R.id.tv_text).text)
        }

        val decor = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The target folder must exist, or opening the stream throws. PNG is lossless, so the
        // quality argument has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
    }
}
