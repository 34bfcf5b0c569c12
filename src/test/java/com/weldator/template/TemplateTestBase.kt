/*
 * Sets up Robolectric tests of the template screens on a 400×800 dp screen with native graphics.
 * Before each test, reset points system properties at the seed JSON and key, reads TestServer.port
 * so the pack and font zips exist, marks the user unpaid and clears the shared view-model factory;
 * after each test, Koin is stopped and those properties are cleared. The helpers drive the UI by
 * pumping the main looper. waitFor repeats settle until a condition holds, catalogue and
 * openEditor build a screen and wait for its content, and tap and clickRow send input and then
 * settle so its effects run.
 */
package com.weldator.template

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ZipUtils
import com.google.android.gms.ads.ez.IAPUtils
import com.google.gson.Gson
import com.weldator.template.adapter.TemplatePreviewAdapter
import com.weldator.template.model.CategoryLocal
import com.weldator.template.model.ParentTemplate
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.screen.main.LayoutTemplateCategory
import com.weldator.template.screen.premium.PremiumActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The GitLab/removal stand-in server (StubServerListener) holds packs love_2, pro_3, bad_9 (its entry leaves the folder) and the fonts. */
object TestServer {
    /**
     * Built on the first read only, so the files are written once; later reads just return the
     * port parsed from the api.upload.url property.
     */
    val port: Int by lazy {
        val dir = File(System.getProperty("stub.server.dir"))
        // Writes a zip with one entry holding data under gitlab/path in the stub.server.dir
        // folder, creating missing parent folders first.
        fun zip(path: String, entry: String, data: ByteArray) =
            ZipOutputStream(File(dir, "gitlab/$path").apply { parentFile!!.mkdirs() }.outputStream())
                .use { it.putNextEntry(ZipEntry(entry)); it.write(data) }
        // Each pack holds one eight-byte entry; the packs differ only in the entry name.
        mapOf("love_2" to "bg.png", "pro_3" to "bg.png", "bad_9" to "../evil.png")
            .forEach { (res, entry) -> zip("template/$res/data.zip", entry, ByteArray(8)) }
        val assets = RuntimeEnvironment.getApplication().assets
        // The font archive carries the font bytes from the app's own assets under the same font/
        // path, so the unpacked font matches the bundled one byte for byte.
        zip("app-asset/font.zip", "font/jost_medium.ttf", assets.open("font/jost_medium.ttf").readBytes())
        // A URL with no explicit port gives -1 here.
        java.net.URI(System.getProperty("api.upload.url")).port
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class TemplateTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    /** The stand-ins point at TestServer and firebase-seed-template.json. */
    @Before
    fun reset() {
        // The seed path must be set before any screen code reads it; if the JSON is missing from
        // the test resources, the !! throws.
        System.setProperty("firebase.db.seed", File(javaClass.getResource("/firebase-seed-template.json")!!.toURI()).path)
        // Read only for its side effect: the zips are written before any screen fetches them.
        TestServer.port
        System.setProperty("remove.bg.key", "KEY")
        // Billing state lives in a singleton that outlives each test, so without this a paid test
        // would leak into the next one.
        paid(false)
        // lifecycle keeps the first test's Application in its shared AndroidViewModel factory
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The billing stand-in answers unpaid; only tests make the user paid, through its field. */
    fun paid(value: Boolean) = IAPUtils::class.java.getDeclaredField("premium").apply { isAccessible = true }.set(IAPUtils.getInstance(), value)

    @After
    fun forgetSettings() {
        // Koin's global context must be stopped so that the next test's Application can start it
        // again, because starting an already running Koin throws.
        stopKoin()
        // Only these two are cleared; stub.server.dir and api.upload.url stay set, and TestServer
        // has already read them.
        listOf("firebase.db.seed", "remove.bg.key").forEach { System.clearProperty(it) }
    }

    /** Runs the main looper and its clock until cond holds; background work gets real time. */
    fun waitFor(what: String, ms: Long = 60_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            // The deadline uses wall-clock time, not the looper's fake clock. A cond that already
            // holds returns at once without settling.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle(50)
            // The real sleep gives worker threads, such as a download thread, time to run and post
            // back to the main looper.
            Thread.sleep(10)
        }
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due in that span, including tasks posted with delays up to ms.
     */
    fun settle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun setOnline(online: Boolean) {
        // Only going offline does anything; setOnline(true) leaves whatever network the shadow
        // already reports.
        if (!online) shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    /** The template catalogue, shown in a screen of the template part. */
    fun catalogue(): LayoutTemplateCategory {
        // setup takes the host activity through create, start and resume, so the view gets a live
        // Context.
        val host = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val view = LayoutTemplateCategory(host, null)
        host.setContentView(view)
        // A missing list or adapter counts as zero items, so the wait goes on until at least one
        // item exists.
        waitFor("catalogue") { view.findViewById<RecyclerView>(R.id.rcv_template_preview)?.adapter?.itemCount ?: 0 > 0 }
        // Runs 1100 ms more of looper time, so tasks posted with delays up to that length also run
        // before the test looks.
        settle(1100)
        return view
    }

    fun previews(catalogue: View) = catalogue.findViewById<RecyclerView>(R.id.rcv_template_preview)!!

    /**
     * Only a TemplatePreviewAdapter works here; any other adapter throws ClassCastException.
     */
    fun resources(previews: RecyclerView) = (previews.adapter as TemplatePreviewAdapter).list.map { it.resource }

    /** The bundled template basic_1, unpacked as the catalogue does offline. */
    fun bundledTemplate(): ParentTemplate {
        // Each archive is first copied from assets/config into the cache, because
        // ZipUtils.unzipFile takes a file path, then all three are unpacked into filesDir.
        listOf("template.zip", "preview.zip", "font.zip").forEach { name ->
            val zip = File(app.cacheDir, name).apply { writeBytes(app.assets.open("config/$name").readBytes()) }
            ZipUtils.unzipFile(zip.path, app.filesDir.path)
        }
        val json = app.assets.open("config/template_config.json").reader().readText()
        // Takes the first child of the first category; an empty category list or child list
        // throws.
        return Gson().fromJson(json, CategoryLocal::class.java).toListCategory()[0]!!.lstChild[0]
    }

    fun openEditor(): TemplateActivity {
        val activity = Robolectric.buildActivity(TemplateActivity::class.java,
            Intent(app, TemplateActivity::class.java).putExtra(TemplateActivity.DATA, bundledTemplate())).setup().get()
        // The editor counts as loaded once ctrParent is visible; the extra 1.5 s lets tasks
        // delayed up to that long run.
        waitFor("layers") { activity.binding.ctrParent.visibility == View.VISIBLE }
        settle(1500)
        return activity
    }

    /** A finger tap at (x, y) of the view. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Both events share the down time t, and the up event comes 50 ms later, so the gesture
        // reads as a short press, not a long one.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(400)
    }

    /**
     * Only rows that are laid out have a view holder; for any other row the !! throws, which
     * clickRow avoids by scrolling first.
     */
    fun row(rcv: RecyclerView, i: Int) = rcv.findViewHolderForAdapterPosition(i)!!.itemView

    fun clickRow(rcv: RecyclerView, position: Int) {
        rcv.scrollToPosition(position)
        // Settling lets RecyclerView lay out the row it scrolled to before the row is looked up.
        settle(100)
        rcv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(500)
    }
}
