package com.syladex.remove.background

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.syladex.remove.background.screen.MainViewModel
import com.syladex.remove.background.screen.main.MainActivity
import com.syladex.remove.background.screen.remove.RemoveActivity
import com.syladex.remove.background.utils.Config
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps a user takes in the app: photos, the home screen, taps, drags, waits. */
abstract class AppTestBase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val viewModel: MainViewModel get() = GlobalContext.get().get()

    @Before
    fun offline() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        forgetFileProviderFolders()
    }

    @After
    fun stop() {
        stopKoin()
        forgetFileProviderFolders()
    }

    /** FileProvider keeps the folders of the first test that used it, while each test has its own. */
    private fun forgetFileProviderFolders() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A tap a second after the last one, past the screens' double-tap guards. */
    fun tap(view: View) {
        idle()
        view.performClick()
        idle(0)
    }

    fun tapItem(list: RecyclerView, position: Int) {
        waitFor("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** A one-finger stroke on the view through the given points. */
    fun stroke(view: View, vararg points: Pair<Float, Float>) {
        idle(300)
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
        idle(0)
    }

    /**
     * A 60x40 photo on white: red (200,20,20) at x 10..29, light red (240,60,60) at x 30..39 and
     * (251,20,20) at x 40..49, all on rows 10..29.
     */
    fun photo(name: String = "photo.png"): Uri {
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 10 until 50) for (y in 10 until 30) {
            bitmap.setPixel(x, y, if (x < 30) Color.rgb(200, 20, 20) else if (x < 40) Color.rgb(240, 60, 60) else Color.rgb(251, 20, 20))
        }
        val file = File(app.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Waits until the app starts a screen of this type and takes its intent. */
    fun started(type: Class<*>): Intent {
        waitFor(type.simpleName) { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return shadowOf(app).nextStartedActivity
    }

    /** The screen the app started, opened as Android would open it. */
    fun <T : Activity> next(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).setup().get()

    /** Home → Photo → a picked photo → the remove screen once its automatic cut-out is shown. */
    fun removeScreen(): RemoveActivity {
        grant(Config.STORAGE_PERMISSION)
        val main = main()
        tap(main.requireViewById<View>(R.id.ctr_photo))
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("URI_IMAGES_RESULT", photo()))
        val remove = next(RemoveActivity::class.java)
        waitFor("the cut-out") { remove.binding.ivDrawing.drawable is BitmapDrawable && viewModel.isLoading.value == false }
        idle(500)
        return remove
    }

    fun RemoveActivity.pixel(x: Int, y: Int) = (binding.ivDrawing.drawable as BitmapDrawable).bitmap.getPixel(x, y)

    /** Where a finger goes to act on bitmap pixel (x, y): the tools work 250 px above the finger. */
    fun RemoveActivity.at(x: Int, y: Int): Pair<Float, Float> {
        val zoom = binding.ivDrawing.currentZoom
        val move = binding.ivDrawing.transForm
        return move.x + (x + 0.5f) * zoom to move.y + (y + 0.5f) * zoom + 250f
    }

    /** Zooms to 2 screen px per photo px with the zoom bar, so the brush is 10 photo px wide. */
    fun RemoveActivity.zoomIn() {
        tap(binding.ivFuncZoom)
        binding.sbZoom.value = 2f
    }

    /** Picks Manual (0), Repair (1) or Magic (2) in the tool bar. */
    fun RemoveActivity.tool(index: Int) = tapItem(requireViewById<RecyclerView>(R.id.rcv_item), index)
}
