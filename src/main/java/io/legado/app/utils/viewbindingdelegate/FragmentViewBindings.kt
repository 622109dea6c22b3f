package io.legado.app.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The binding of the fragment's view, made by [bind] once for each view the fragment creates.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        // Binds again whenever the fragment's view was replaced, as after a detach and attach, so
        // a binding of an old view is never returned. requireView throws outside the view's
        // lifetime.
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}
