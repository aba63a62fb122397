package com.telnodex.colorelax.app

import android.app.Application
import android.content.Context
import com.telnodex.colorelax.channel.ChannelMananger
import com.telnodex.colorelax.model.TelnodexManager
import com.telnodex.colorelax.utils.AppHook
import org.litepal.LitePal

/**
 * The application: keeps its context for app-wide helpers, opens the local store, follows the
 * activities (AppHook), loads the online parameters and starts the channel SDKs.
 */
class ColorelaxApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs, then set to the application itself for the life of the
         * process.
         */
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so every SDK and helper started below already finds context available.
        context = this
        LitePal.initialize(this)
        AppHook.register(this)
        TelnodexManager.singleton(this).initZYSDK()
        ChannelMananger.singleInstance().init(this)
    }
}
