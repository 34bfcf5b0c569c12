/*
 * Shared steps for editor tests under Robolectric. Before each test it grants storage write
 * permission and reports no active network, and after each test it stops Koin. openEditor launches
 * EditActivity as its start does and waits for the photo and three bundled asset files. openTool,
 * tap, tapItem and drag then drive the screens, while waitFor advances the main looper in small
 * steps until a condition holds. viewModel and lastStep read the MainViewModel that Koin provides.
 */
package com.syladex.editphoto

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.screen.viewmodel.MainViewModel
import com.syladex.editphoto.utils.Config.EditId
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

/** The editor's test steps: a photo file, the editor opened on it, its tools, taps and drags. */
abstract class EditorTestBase {
    /**
     * Getters read again on each use, so each test sees its own application and the current Koin
     * MainViewModel.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    val viewModel: MainViewModel get() = GlobalContext.get().get()
    /**
     * Top entry of the undo stack; fails with a NullPointerException if the stack's value is null.
     */
    val lastStep get() = viewModel.stackUndo.value!!.peek()

    /** Waits until the tool has closed and the editor has taken its step. */
    fun waitForStep(tool: android.app.Activity, id: EditId) =
        waitFor("the step") { tool.isFinishing && viewModel.stackUndo.value!!.lastOrNull()?.functionId == id.value }

    @Before
    fun startEditor() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A null active network makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @After
    fun stopEditor() = stopKoin()

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 60 s of wall time: each round runs 20 ms of main-looper time, checks, then
     * sleeps 20 ms of real time so background threads can progress.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            idle(20)
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun photo(width: Int = 60, height: Int = 40, name: String = "photo.png"): Uri {
        val file = File(app.cacheDir, name)
        // A solid rgb(40, 80, 160) image, the colour EffectToolsTest expects at the centre of a
        // fitted photo; each call rewrites the file with the same name.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 80, 160)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** A tap a second after the last one, past the screens' double-tap guards. */
    fun tap(view: View) {
        // Advances the looper clock by a second first, so click guards see enough time since the
        // last tap.
        idle(1000)
        view.performClick()
        // Runs whatever the click posted to the main looper.
        idle(0)
    }

    fun tap(activity: Activity, id: Int) = tap(activity.requireViewById<View>(id))

    fun tapItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // Scrolling binds the item later, so this waits until its view holder exists.
        waitFor("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** A one-finger drag on the view from (x, y) by (dx, dy). */
    fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        idle(300)
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // part is 0, 0.5, 1, 1 for down, move, move, up. Example: x = 200 and dx = 60 give
            // 200, 230, 260, 260, with events 50 ms apart.
            val part = minOf(i, 2) / 2f
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, x + dx * part, y + dy * part, 0))
        }
        idle(0)
    }

    /** The editor as EditActivity.start opens it, once the photo and the bundled packs are in. */
    fun openEditor(uri: Uri = photo(), saveGallery: Boolean = true): EditActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditActivity.start(host, uri, saveGallery, 7)
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The three files under filesDir/app-asset mark that the bundled packs have been unpacked.
        waitFor("the photo and packs") {
            viewModel.bmtEdit.value != null && listOf("filters/Warm/sunny.png", "overlay/Light/flare-02.jpg", "sticker/Animals/image/dog.png")
                .all { File(app.filesDir, "app-asset/$it").exists() }
        }
        return editor
    }

    /** Picks the tool in the editor's tool bar and opens the screen it starts. */
    fun <T : Activity> openTool(editor: EditActivity, id: EditId): T {
        // The tool's position in the bar is taken to be its EditId value.
        tapItem(editor.requireViewById(R.id.rcv_item), id.value)
        val intent = shadowOf(editor).nextStartedActivity
        // The class comes from the started intent, so a T that doesn't match fails with
        // ClassCastException at the caller.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }
}
