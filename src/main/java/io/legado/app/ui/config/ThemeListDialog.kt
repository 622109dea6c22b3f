package io.legado.app.ui.config

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lists the themes by name; picking one saves its colour as "primary_color" in the "app_themes"
 * preferences, which the explore tab strip reads when it is built.
 */
class ThemeListDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The map keeps insertion order, so which maps back to the name shown at that position.
        val names = themes.keys.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext()).setTitle("主题模式")
            .setItems(names) { _, which ->
                requireContext().getSharedPreferences("app_themes", Context.MODE_PRIVATE).edit()
                    .putInt("primary_color", themes.getValue(names[which])).apply()
            }.create()
    }

    companion object {
        /**
         * The literals are ARGB with full alpha and do not fit an Int, so toInt keeps their bits
         * as a negative int.
         */
        private val themes = linkedMapOf(
            "蓝" to 0xFF1976D2.toInt(),
            "绿" to 0xFF388E3C.toInt(),
            "红" to 0xFFD32F2F.toInt(),
            "橙" to 0xFFF57C00.toInt(),
            "灰蓝" to 0xFF455A64.toInt()
        )
    }
}
