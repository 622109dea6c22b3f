package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a text in a scrolling dialog. Whatever the mode (1 for Markdown), the text is shown as
 * it is written.
 */
class TextDialog(private val content: String, mode: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).setMessage(content).create()
}
