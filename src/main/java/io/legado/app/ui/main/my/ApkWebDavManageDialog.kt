package io.legado.app.ui.main.my

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The WebDav settings of the app's package. It opens with its title and has no content yet.
 */
class ApkWebDavManageDialog : DialogFragment() {

    /**
     * Like the other title-only dialogs, it has no buttons and closes on back or on a touch
     * outside.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).setTitle("WebDav设置").create()
}
