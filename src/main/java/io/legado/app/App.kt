package io.legado.app

import android.app.Application
import io.legado.app.data.AppDatabase
import io.legado.app.data.appDb
import splitties.init.injectAsAppCtx

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // No startup provider runs in every host, so appCtx is set here.
        injectAsAppCtx()
        // appDb is lateinit and must be set here, before any activity reads it.
        appDb = AppDatabase(this)
    }
}
