/*
 * The application class loads a native library when it is constructed. In onCreate it stores
 * itself as a global instance, starts Koin with three modules and initialises preferences.
 */
package com.syladex.remove.background

import com.syladex.remove.background.di.appModule
import com.weldator.baseproject.utils.PreferencesUtils
import com.weldator.template.di.templateModule
import com.google.android.gms.ads.ez.EzApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class RemoveApp : EzApplication() {
    companion object {
        lateinit var instance: RemoveApp
    }

    init {
        // An init block runs during construction, before onCreate, so the native library is loaded
        // before any component starts.
        System.loadLibrary("native-lib")
    }

    override fun onCreate() {
        super.onCreate()
        // Reading instance before this assignment throws, because the property is lateinit.
        instance = this

        setupKoin()
        PreferencesUtils.init(this)
    }

    private fun setupKoin() {
        startKoin {
            androidContext(this@RemoveApp)
            modules(appModule, com.syladex.editphoto.di.appModule, templateModule)
        }
    }
}
