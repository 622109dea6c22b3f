package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.legado.app.R

/**
 * Footer of a paged list: shows that a page is loading, that the list has no more, or why a load
 * failed.
 */
class LoadMoreView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // False once a page came back empty.
    var hasMore = true
        /**
         * Only noMore clears this, and nothing here sets it back to true.
         */
        private set

    private val progressBar: ProgressBar
    private val textView: TextView

    init {
        gravity = Gravity.CENTER
        // Inflating with this view as root attaches the layout's views to it, so the lookups below
        // find them.
        inflate(context, R.layout.view_load_more, this)
        progressBar = findViewById(R.id.progress_bar)
        textView = findViewById(R.id.tv_text)
    }

    /**
     * RunApp waits while the footer shows this exact text, so changing it changes that wait.
     */
    fun startLoad() = show(true, "正在加载…")

    /**
     * Clears the text as well as hiding the bar.
     */
    fun stopLoad() = show(false, "")

    fun noMore() {
        hasMore = false
        show(false, "没有更多了")
    }

    fun error(message: String) = show(false, message)

    private fun show(loading: Boolean, message: String) {
        progressBar.visibility = if (loading) VISIBLE else GONE
        textView.text = message
    }
}
