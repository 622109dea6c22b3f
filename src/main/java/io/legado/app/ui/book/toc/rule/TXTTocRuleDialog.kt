package io.legado.app.ui.book.toc.rule

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The TXT table-of-contents rules. It opens with its title and has no content yet.
 */
class TXTTocRuleDialog : DialogFragment() {

    /**
     * Only a title is set, so the dialog has no buttons and closes on back or on a touch outside.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).setTitle("TXT目录规则").create()
}
