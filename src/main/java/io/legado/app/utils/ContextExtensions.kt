/*
 * Small Context helpers: a boolean write to the default preferences, a toast from any thread, and
 * an activity start by class type.
 */
package io.legado.app.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Toast

@Suppress("DEPRECATION")
fun Context.putPrefBoolean(key: String, value: Boolean) {
    // apply updates the preferences in memory at once and writes to disk in the background.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply()
}

// Shows the toast on the main thread, whichever thread calls.
fun Context.toastOnUi(message: CharSequence) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

inline fun <reified T> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}
