/*
 * Tests how ResourceViewModel fills filesDir/app-asset with resource packs. Offline,
 * loadResourceEditor unpacks the bundled sticker and overlay packs and records filters at version
 * 0. The online test sets up a remote list that asks for filters version 2 and a device row at
 * version 1. A local StubServer serves a valid filters.zip and a corrupt overlay.zip, and a
 * hand-built GitlabApiService points at it. loadResource must then drop the old pack and record
 * version 2. After that, loadResourceEditor must unpack the download and fall back to the bundled
 * overlay.
 */
package com.syladex.editphoto

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.syladex.editphoto.api.GitlabApiService
import com.syladex.editphoto.datasource.database.repository.BackgroundRepository
import com.syladex.editphoto.model.ResourceModel
import com.syladex.editphoto.viewmodel.ResourceViewModel
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ResourceViewModelTest : EditorTestBase() {
    /**
     * The repository is resolved from Koin's global context on every access rather than being
     * stored once.
     */
    private val repository: BackgroundRepository get() = GlobalContext.get().get()

    private fun pack(path: String) = File(app.filesDir, "app-asset/$path")

    @Test
    fun offlineTheBundledPacksAreUnpacked() {
        GlobalContext.get().get<ResourceViewModel>().loadResourceEditor()
        waitFor("the packs") { pack("sticker/Animals/image/bird.png").exists() && pack("overlay/Light/flare-01.jpg").exists() }
        // Version 0 is what the repository records for packs that were only unpacked from the
        // bundle.
        waitFor("the versions") { repository.getStyleByName("filters")?.version == 0 }
    }

    @Test
    fun newerPacksAreDownloadedAndACorruptOneFallsBackToTheBundledPack() {
        // the remote list says filters 2; this device has filters 1
        File(app.filesDir, "firebase-database.json").writeText(
            """{"remove-background":{"resource":[{"name":"filters","version":2}],"gitlab":{"projectId":"7","tokenApi":"t0k"}}}"""
        )
        // insertStyle runs inside runBlocking, so the version-1 row exists before the view model
        // reads it.
        runBlocking { repository.insertStyle(ResourceModel("filters", 1)) }
        // This folder is the device's current filters pack and must disappear once version 2 is
        // fetched.
        pack("filters/Old").mkdirs()
        // Files are laid out as gitlab/app-asset under a temp dir, and the server is rooted two
        // levels up at that temp dir.
        val data = File(Files.createTempDirectory("gitlab").toFile(), "gitlab/app-asset").apply { mkdirs() }
        // A single empty entry is enough, because the test only checks that filters/Fresh/new.png
        // exists after unzipping.
        ZipOutputStream(File(data, "filters.zip").outputStream()).use { it.putNextEntry(ZipEntry("filters/Fresh/new.png")) }
        // This archive can't be read as a zip, which forces the overlay to fall back to its
        // bundled copy.
        File(data, "overlay.zip").writeText("not a zip")
        // Port 0 lets the system pick a free port, which is read back from server.address. The
        // token matches tokenApi in the JSON above.
        val server = StubServer.start(0, data.parentFile!!.parentFile, "t0k", null)
        try {
            // The connectivity shadow reports a connected Wi-Fi network, which the offline test
            // leaves unset.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
            )
            // Retrofit needs a base URL ending in a slash so that relative endpoint paths resolve
            // under /api/v4/.
            val gitlab = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v4/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(GitlabApiService::class.java)
            // The view model is built by hand, not through Koin, so that it uses this GitLab
            // service.
            val resources = ResourceViewModel(app, repository, gitlab)
            resources.loadResource()
            waitFor("the old pack removed") { !pack("filters/Old").exists() && repository.getStyleByName("filters")?.version == 2 }
            resources.loadResourceEditor()
            waitFor("the new pack and the bundled overlay") { pack("filters/Fresh/new.png").exists() && pack("overlay/Light/flare-02.jpg").exists() }
            // filters/Warm must not exist after the download, so only the downloaded filters
            // contents are expected in that folder.
            assertFalse(pack("filters/Warm").exists())
        } finally {
            // The server is stopped in finally, so a failed wait still releases its port.
            server.stop(0)
        }
    }
}
