/*
 * onCreate builds the main pager once. A fragment and its title are added to the adapter as a
 * pair, so titles[i] always names fragments[i].
 */
package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.ui.main.explore.FindBook1Fragment
import io.legado.app.ui.main.explore.TabFragmentPageAdapter
import io.legado.app.ui.main.my.MyFragmentNew

/**
 * The launcher screen: one tab per book source with explore entries, titled by its name, then
 * the "my" tab.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val adapter = TabFragmentPageAdapter(supportFragmentManager)
        // This query runs on the main thread. Sources come sorted by name, so the tabs follow that
        // order.
        for (source in appDb.bookSourceDao.exploreSources) {
            adapter.fragments.add(FindBook1Fragment(source.exploreItems(), source.bookSourceUrl))
            adapter.titles.add(source.bookSourceName)
        }
        // Added last, so this tab stays at the end. When no source has explore entries, it is the
        // only tab.
        adapter.fragments.add(MyFragmentNew())
        adapter.titles.add("我的")
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = adapter
        // Called after the adapter is set, so the tab layout builds one tab per adapter page.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }
}
