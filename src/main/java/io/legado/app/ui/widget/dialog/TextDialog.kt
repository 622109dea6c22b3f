package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a text in a scrolling dialog. Whatever the mode (1 for Markdown), the text is shown as
 * it is written.
 */
class TextDialog() : DialogFragment() {

    // The text goes in the arguments, which come back when the system recreates the dialog.
    constructor(content: String, mode: Int) : this() {
        arguments = Bundle().apply { putString("content", content) }
    }

    /**
     * Reads the text back from the arguments, so it survives recreation. Built with the empty
     * constructor and given no arguments, requireArguments throws here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).setMessage(requireArguments().getString("content")).create()
}
