/*
 * Builds the "my" tab: a help entry in the options menu and a set of rows that open screens, open
 * dialogs or show a toast. Each time the view is created, WebService is stopped and the webService
 * preference is stored as false. Every click handler is registered in onFragmentCreated through
 * the view binding, so the rows react only after the view exists.
 */
package io.legado.app.ui.main.my

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.MineFragmentMineBinding
import io.legado.app.release.R
import io.legado.app.service.WebService
import io.legado.app.ui.book.toc.rule.TXTTocRuleDialog
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.ui.replace.ReplaceRuleActivity
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.putPrefBoolean
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.startActivity
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding
import splitties.init.appCtx

class MyFragmentNew : BaseFragment(R.layout.mine_fragment_mine) {

    // 剪贴板中第一条文本，没有时为空串
    private val password: String
        get() {
            // Computed again on every access rather than cached, so it follows whatever the
            // clipboard holds at that moment.
            val clipboard = appCtx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var password = ""
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val text = primaryClip.getItemAt(0)?.text
                if (text != null) {
                    password = text.toString()
                }
            }
            return password
        }

    /**
     * Bound to the layout given to BaseFragment; read it only while the view exists, as
     * onFragmentCreated does.
     */
    val binding by viewBinding(MineFragmentMineBinding::bind)

    override fun onCreateOptionsMenu(menu: Menu) {
        menuInflater.inflate(R.menu.main_my, menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem) {
        when (item.itemId) {

            R.id.menu_help -> {
                // Reads the whole asset into memory, and use closes the stream even when reading
                // fails; a missing asset throws here because nothing catches the error.
                val mdText = String(requireContext().assets.open("help/appHelp.md").use { it.readBytes() })
                showDialogFragment(TextDialog(mdText, 1))
            }

        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so opening this tab always leaves the web service off and
        // its preference false.
        WebService.stop(requireContext())
        requireContext().putPrefBoolean("webService", false)

        binding.llWeb.setOnClickListener {
            requireContext().toastOnUi("请完善公网和汇聚设置端口等待完成")
        }

        binding.llMyHomePage.setOnClickListener {
        }
        binding.llReplace.setOnClickListener {
            requireContext().startActivity<ReplaceRuleActivity>()
        }

        binding.llZan.setOnClickListener {
            requireContext().startActivity<BookmarkActivity>()
        }

        binding.llSourceManager.setOnClickListener {
            requireContext().startActivity<SourceManageActivityNew>()
        }
        // Returning true consumes the long press, so no click follows it.
        binding.llSourceManager.setOnLongClickListener {
            MaterialAlertDialogBuilder(requireContext()).setTitle("提示").setMessage("是否折叠")
                .setPositiveButton("确定") { _, _ ->

                }.show()
            true
        }

        binding.llSource.setOnClickListener {
            showDialogFragment(
                TXTTocRuleDialog()
            )

        }

        // The notice, feedback, VIP center and ticket rows all show the same toast.
        binding.llNotice.setOnClickListener {
            requireContext().toastOnUi("敬请关注")
        }

        binding.llFeedBack.setOnClickListener {
            requireContext().toastOnUi("敬请关注")
        }

        binding.llVipCenter.setOnClickListener {
            requireContext().toastOnUi("敬请关注")
        }

        binding.llSetting.setOnClickListener {
            showDialogFragment(
                ApkWebDavManageDialog()
            )
        }

        binding.llMode.setOnClickListener {
            showDialogFragment(
                ThemeListDialog()
            )
        }

        binding.llTicket.setOnClickListener {
            requireContext().toastOnUi("敬请关注")
        }
    }
}
