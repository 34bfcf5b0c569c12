/*
 * Registers a Koin module supplying one shared TemplateViewModel built from the Android
 * application.
 */
package com.weldator.template.di

import com.weldator.template.viewmodel.TemplateViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val templateModule = module {
    single{ TemplateViewModel(androidApplication()) }
}
