/*
 * Exercises MyFragmentNew inside a freshly set-up MainActivity, which JUnit builds anew for each
 * test through the field initializers. click performs a click, runs the main looper and returns
 * the latest dialog. That lets the tests check which screen, dialog or toast each entry opens. The
 * remaining tests check that opening stops WebService, that the help dialog survives recreation,
 * and that a picked theme colour is saved.
 */
package io.legado.app.ui.main.my

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import io.legado.app.R
import io.legado.app.service.WebService
import io.legado.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Suppresses the deprecation warning for android.preference.PreferenceManager.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MyFragmentNewTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private val controller = run {
        // The flag is stored before setup so that the activity starts with the web service on, and
        // the first test can see it turned off.
        prefs.edit().putBoolean("webService", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    private val activity = controller.get()
    private val binding = activity.supportFragmentManager.fragments.filterIsInstance<MyFragmentNew>().single().binding

    /**
     * The dialog returned may be left over from an earlier click if this one opened none, and it
     * is null when no dialog has appeared.
     */
    private fun click(view: View): AlertDialog? {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog?
    }

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun openingStopsTheWebService() {
        // Robolectric records each stopService intent; this checks that one targeted WebService.
        assertEquals(WebService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(prefs.getBoolean("webService", true))
    }

    @Test
    fun entriesOpenTheirScreensDialogsAndToasts() {
        for ((entry, title) in listOf(binding.llReplace to "替换净化", binding.llZan to "书签", binding.llSourceManager to "书源管理")) {
            click(entry)
            val intent = shadowOf(activity).nextStartedActivity
            // Each started activity is built from its own intent, and its title must match the
            // entry's screen.
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            assertEquals(title, Robolectric.buildActivity(screen, intent).setup().get().title)
        }
        for ((entry, title) in listOf(binding.llSource to "TXT目录规则", binding.llSetting to "WebDav设置", binding.llMode to "主题模式")) {
            assertEquals(title, click(entry)!!.text(R.id.alertTitle))
        }
        for ((entry, toast) in listOf(binding.llWeb to "请完善公网和汇聚设置端口等待完成", binding.llNotice to "敬请关注",
            binding.llFeedBack to "敬请关注", binding.llVipCenter to "敬请关注", binding.llTicket to "敬请关注")) {
            // After the reset, a click that shows no toast reads back null instead of an earlier
            // toast's text.
            ShadowToast.reset()
            click(entry)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }

        binding.llSourceManager.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("是否折叠", (ShadowDialog.getLatestDialog() as AlertDialog).text(android.R.id.message))
        // The loop above consumed every earlier started activity, so null here means the long
        // click started none.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun helpMenuShowsTheHelpText() {
        val menu = MenuBuilder(activity)
        // Lets the activity inflate its options menu into this MenuBuilder, as the system would.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        val help = menu.findItem(R.id.menu_help)
        assertEquals("帮助", help.title)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, help)
        shadowOf(Looper.getMainLooper()).idle()
        val text = String(app.assets.open("help/appHelp.md").readBytes())
        assertEquals(text, (ShadowDialog.getLatestDialog() as AlertDialog).text(android.R.id.message))
        // The system recreates the screen, as on rotation, and the dialog with it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt dialog must still show the whole help text.
        assertEquals(text, (ShadowDialog.getLatestDialog() as AlertDialog).text(android.R.id.message))
    }

    @Test
    fun pickedThemeIsSavedAsPrimaryColor() {
        val list = click(binding.llMode)!!.listView
        assertEquals("绿", list.adapter.getItem(1))
        // The row view from getView stands in for the clicked row; getInt defaults to 0 below, so
        // a missing key fails the check.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        val themes = app.getSharedPreferences("app_themes", Context.MODE_PRIVATE)
        assertEquals(0xFF388E3C.toInt(), themes.getInt("primary_color", 0))
    }
}
