package explore

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.release.R
import io.legado.app.ui.main.explore.FindBook2Adapter
import io.legado.app.ui.main.explore.FindBook2Fragment
import io.legado.app.ui.widget.recycler.LoadMoreView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.io.IOException

/**
 * Loads page `fragment.page` of one explore list: fetches it from the source's site, parses the
 * books with the source's explore rule, then on the main thread clears `fragment.loading`, appends
 * the books to the fragment's list and ends the load in the list's footer. A page that is no
 * longer current when it arrives is dropped, so the list holds no repeats.
 */
class LoadExploreTask(
    private val fragment: FindBook2Fragment,
    private val bookSource: BookSource,
    private val url: String
) : Runnable {

    override fun run() {
        // The page is read once here, so show can tell whether the list moved on while this page
        // loaded.
        val page = fragment.page
        // Any failure (bad url, HTTP error, a missing bookList rule, a parse error) reaches show
        // as a Result and ends in the footer's error state.
        val result = runCatching { fetch(page) }
        mainHandler.post { show(page, result) }
    }

    private fun fetch(page: Int): List<SearchBook> {
        // A relative url is resolved against the source's own url.
        val pageUrl = bookSource.bookSourceUrl.toHttpUrl().resolve(url.replace("{{page}}", page.toString()))
            ?: throw IOException("Bad url $url")
        // use closes the response on every path, including the HTTP error.
        val html = client.newCall(Request.Builder().url(pageUrl).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
        // With no ruleExplore the object is empty, so getString("bookList") throws and the page
        // fails. A missing name, author or bookUrl rule is "", which take reads as the element's
        // own text.
        val rule = JSONObject(bookSource.ruleExplore ?: "{}")
        // The page url is the base uri, so absUrl in take resolves relative links against it.
        return Jsoup.parse(html, pageUrl.toString()).select(rule.getString("bookList")).map {
            SearchBook(take(it, rule.optString("name")), take(it, rule.optString("author")), take(it, rule.optString("bookUrl")))
        }
    }

    private fun show(page: Int, result: Result<List<SearchBook>>) {
        // Cleared before any early return, so a later load can start even when this page is stale
        // or the view is gone.
        fragment.loading = false
        // No view means the fragment's view was destroyed, so there is nothing to update.
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return
        if (page != fragment.page) return
        val adapter = recyclerView.adapter as FindBook2Adapter
        // The first footer is taken as the load-more view. If it is not one, the footer calls
        // below are skipped.
        val loadMoreView = adapter.footers.firstOrNull()?.invoke(recyclerView)?.root as? LoadMoreView
        result.onSuccess { books ->
            if (books.isEmpty()) {
                // An empty page ends the list, and page is not advanced.
                loadMoreView?.noMore()
            } else {
                fragment.searchBooks = (fragment.searchBooks ?: ArrayList()).apply { addAll(books) }
                // page moves on only after its books were added, so a failed page is asked for
                // again on the next load.
                fragment.page = page + 1
                loadMoreView?.stopLoad()
            }
        }.onFailure {
            loadMoreView?.error(it.localizedMessage ?: it.toString())
        }
        // A full refresh, since both the book rows and the footer may have changed.
        adapter.notifyDataSetChanged()
    }

    companion object {
        private val client = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Takes what a rule `selector@what` names from the first element the selector finds
         * under [element] (the element itself for an empty selector): its text for `text`, else
         * the attribute `what`; `href` and `src` are made absolute.
         */
        private fun take(element: Element, rule: String): String {
            // Split at the last '@'. For example, "a@href" gives the absolute href of the first a,
            // "@title" gives the element's own title attribute, and "h3" gives the text of the
            // first h3.
            val at = rule.lastIndexOf('@')
            val selector = if (at < 0) rule else rule.substring(0, at)
            val what = if (at < 0) "text" else rule.substring(at + 1)
            // A selector that matches nothing gives "".
            val target = if (selector.isBlank()) element else element.selectFirst(selector) ?: return ""
            return when (what) {
                "text" -> target.text()
                "href", "src" -> target.absUrl(what)
                else -> target.attr(what)
            }
        }
    }
}
