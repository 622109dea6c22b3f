/*
 * Shows a dialog in the fragment's child manager, tagged with its class's simple name.
 */
package io.legado.app.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.showDialogFragment(dialog: DialogFragment) {
    dialog.show(childFragmentManager, dialog::class.simpleName)
}
