package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose selected-tab indicator takes a colour given at run time.
 */
class IndicatorTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    /**
     * color is an ARGB int, like those ThemeListDialog saves.
     */
    fun setIndicatorColor(color: Int) {
        setSelectedTabIndicatorColor(color)
    }

    /**
     * Tab titles come from the pager's adapter.
     */
    fun setUpWithViewPager(viewPager: ViewPager) {
        setupWithViewPager(viewPager)
    }
}
