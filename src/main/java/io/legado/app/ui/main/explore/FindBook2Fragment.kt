/*
 * Shows one explore entry of a book source as a list that pages further whenever the user scrolls
 * to the bottom. onCreateView takes the source from the database and the entry URL from the
 * fragment arguments, then attaches FindBook2Adapter with a load-more footer and a scroll
 * listener. That listener starts a LoadExploreTask on a new thread and passes the fragment itself,
 * whose public page, loading and searchBooks fields are plain Java fields through @JvmField. A new
 * task starts only while loading is false and loadMoreView.hasMore is true.
 */
package io.legado.app.ui.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import explore.ExploreItem
import explore.LoadExploreTask
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.release.R
import io.legado.app.ui.widget.recycler.LoadMoreView

/**
 * Shows the explore list for one entry of a book source, looked up by bookSourceUrl, and loads
 * more whenever the list is scrolled to its bottom.
 */
class FindBook2Fragment() : Fragment() {

    // The system recreates the fragment through the empty constructor and hands back its arguments.
    constructor(exploreItem: ExploreItem, bookSourceUrl: String) : this() {
        // Only the bundle survives recreation; putSerializable needs ExploreItem to be
        // Serializable, and both keys must match the ones the getters below read.
        arguments = Bundle().apply {
            putSerializable("exploreItem", exploreItem)
            putString("bookSourceUrl", bookSourceUrl)
        }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was made
     * through the empty constructor with no arguments set.
     */
    private val exploreItem get() = requireArguments().getSerializable("exploreItem") as ExploreItem

    /**
     * The !! throws if the bookSourceUrl key is absent.
     */
    private val bookSourceUrl get() = requireArguments().getString("bookSourceUrl")!!

    // 当前页码
    @JvmField
    var page: Int = 1

    // True from the start of a page's load until the task shows its result.
    @JvmField
    var loading = false

    private val pageLiveData = MutableLiveData<Int>()

    // Adapter实例
    private var adapter: FindBook2Adapter? = null

    // 当前书籍源
    private var bookSource: BookSource? = null

    /**
     * Set from exploreItem.url in onCreateView; while it is null the scroll listener never starts
     * a task.
     */
    private var exploreUrl: String? = null

    // 搜索结果列表
    var searchBooks: ArrayList<SearchBook>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 加载布局
        val view = inflater.inflate(R.layout.fragment_explore_show, container, false)

        // 配置Adapter
        adapter = FindBook2Adapter(context, this)
        exploreUrl = exploreItem.url

        // 加载书籍源数据
        if (bookSource == null) {
            // Looked up once per fragment instance, so a recreated view reuses the same source; if
            // the lookup yields null, no page is ever loaded.
            bookSource = appDb.bookSourceDao.getBookSource(bookSourceUrl)
        }

        // 配置RecyclerView
        view.findViewById<RecyclerView?>(R.id.recycler_view)?.setAdapter(adapter)

        // 初始化分页控制
        adapter!!.addFooterView { ViewLoadMoreBinding.bind(loadMoreView) }

        // 自动加载更多
        view.findViewById<RecyclerView?>(
            R.id.recycler_view
        )?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 如果滑动到底部
                    if (!recyclerView.canScrollVertically(1) && loadMoreView.hasMore && !loading) {
                        // Nothing starts once a page came back empty, nor while a load runs.
                        loadMoreView.startLoad()
                        // Local copies let the null checks smart-cast these mutable properties and
                        // fix the values that are handed to the thread.
                        val source = bookSource
                        val url = exploreUrl
                        if (source != null && url != null) {
                            // Set before the thread starts, because onScrolled fires many times
                            // while the list stays at the bottom and would otherwise start
                            // duplicate tasks.
                            loading = true
                            // The task runs on a plain new thread, off the main thread, and is
                            // given the fragment itself.
                            Thread(
                                LoadExploreTask(
                                    this@FindBook2Fragment,
                                    source,
                                    url
                                )
                            ).start()
                        }
                    }
                }
            })
        }

        // 监听RecyclerView滚动
        view.findViewById<RecyclerView?>(
            R.id.recycler_view
        )?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // getChildAt(0) is only read when a child exists; any exception from the cast is
                // swallowed.
                if (recyclerView.childCount > 0) {
                    try {
                        val layoutParams = recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams
                        val firstVisibleItemPosition = layoutParams.viewAdapterPosition
                    } catch (t: Exception) {
                    }
                }
            }
        })
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Built on first use; requireContext makes that first use throw if the fragment is not
     * attached.
     */
    private val loadMoreView: LoadMoreView by lazy {
        LoadMoreView(requireContext(), null)
    }

    private val stateLiveData = MutableLiveData<Any>()

}
