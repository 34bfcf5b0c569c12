/*
 * Registers app-wide singletons with Koin: view models built from the Android application, a
 * Firebase manager, two Retrofit services, the database and a background repository. Each instance
 * is created lazily on first request, and every get() is resolved by parameter type from the
 * registered definitions.
 */
package com.syladex.editphoto.di

import com.syladex.editphoto.api.ApiService
import com.syladex.editphoto.api.GitlabApiService
import com.syladex.editphoto.api.RetrofitBuilder
import com.syladex.editphoto.datasource.database.AppDatabase
import com.syladex.editphoto.datasource.database.repository.BackgroundManager
import com.syladex.editphoto.datasource.database.repository.BackgroundRepository
import com.syladex.editphoto.discovery.FirebaseDataManager
import com.syladex.editphoto.discovery.IFirebaseManager
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.photopicker.PickerViewModel
import com.syladex.editphoto.puzzle.PuzzleViewModel
import com.syladex.editphoto.screen.viewmodel.MainViewModel
import com.syladex.editphoto.viewmodel.ResourceViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // Declared with single rather than viewModel, so every screen shares one instance for the
    // application's lifetime.
    single {
        MainViewModel(androidApplication())
    }
    single {
        PickerViewModel(androidApplication())
    }

    single {
        PuzzleViewModel(androidApplication())
    }

    // Registered only under the interface type, so asking Koin for FirebaseDataManager directly
    // would not resolve.
    single <IFirebaseManager> { FirebaseDataManager(androidContext())
    }
    single {
        RetrofitBuilder.apiService
    }

    single {
        DiscoveryViewModel(androidApplication(), get(), get())
    }

    single { AppDatabase.getInstance(androidApplication()) }
    single <BackgroundRepository> {BackgroundManager(get())}

    single { RetrofitBuilder.gitlabApiService }
    single { ResourceViewModel(androidApplication(), get(), get()) }
}
