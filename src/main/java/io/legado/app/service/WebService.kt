package io.legado.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * The web service that shares the app's books on the local network. It serves nothing yet; the
 * "my" tab stops it.
 */
class WebService : Service() {

    /**
     * Binding is not offered. Null means clients cannot bind.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun stop(context: Context) {
            // Stopping a service that is not running does nothing, so this can be called at any
            // time.
            context.stopService(Intent(context, WebService::class.java))
        }
    }
}
