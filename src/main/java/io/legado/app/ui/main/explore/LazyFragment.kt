/*
 * Holds back a subclass's data load until the fragment is both resumed and visible, then runs
 * lazyLoad once per view. Visibility comes from setUserVisibleHint, from onHiddenChanged, or, in
 * onResume, from isHidden when no hint has arrived. Each of these calls loadIfReady, and
 * onDestroyView clears every flag so that the next view loads again.
 */
package io.legado.app.ui.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class LazyFragment : Fragment() {
    var dataLoaded: Boolean = false
    var userVisible: Boolean = false
    var resumed: Boolean = false
    var hintReceived: Boolean = false

    abstract fun lazyLoad()

    fun loadIfReady() {
        if (!dataLoaded && userVisible && resumed) {
            lazyLoad()
            // Set only after lazyLoad returns, so if lazyLoad throws, a later call tries again.
            dataLoaded = true
        }
    }

    abstract fun createContentView(
        inflater: LayoutInflater?, container: ViewGroup?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // savedInstanceState is not passed on to subclasses.
        return createContentView(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
        userVisible = false
        hintReceived = false
        resumed = false
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        loadIfReady()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Once a hint has arrived it takes priority over isHidden.
        if (!hintReceived) {
            userVisible = !this.isHidden
        }
        loadIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        hintReceived = true
        loadIfReady()
    }
}
