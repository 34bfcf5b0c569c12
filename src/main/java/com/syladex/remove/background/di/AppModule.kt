/*
 * Koin module registering one shared MainViewModel built with the Android application.
 */
package com.syladex.remove.background.di

import com.syladex.remove.background.screen.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val appModule = module {
    single { MainViewModel(androidApplication()) }
}
