/*
 * Drives the collage screen in Robolectric the way a user would. Each test opens it from a plain
 * host activity with solid-colour photos, taps bottom-bar items and piece tools, and checks the
 * result by drawing the collage view into a bitmap and reading colours at fractions of its width
 * and height. The first photo's two halves can differ, so flips and turns show up as colours
 * changing place. Pieces, blurred backgrounds and edited images arrive asynchronously, so checks
 * wait with waitUntil, which keeps idling the main looper. Koin's global context is stopped after
 * every test.
 */
package com.syladex.editphoto.puzzle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemAdapter
import com.syladex.editphoto.discovery.*
import com.syladex.editphoto.puzzle.utils.PuzzleUtils
import com.syladex.editphoto.screen.EditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PuzzleActivityTest {
    /**
     * The Robolectric application, used for cache files, resources and granting permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: PuzzleActivity
    /**
     * Reads the activity on every access, so it is only valid once open has assigned the activity.
     */
    private val view get() = activity.binding.puzzleView

    @After
    fun stop() = stopKoin()

    /** The user picked photos of these colours (the first one's right half [firstRight]) and the collage opens. */
    private fun open(vararg colors: Int, firstRight: Int = colors[0]) {
        // PuzzleActivity.start launches from this bare host, and the screen is built from the
        // intent the shadow recorded. The test therefore gets exactly the extras that start puts
        // in.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only photo p0 gets firstRight on its right half; the others are one colour. For example,
        // open(YELLOW, GREEN, firstRight = BLUE) gives p0 yellow|blue and p1 solid green.
        val uris = colors.mapIndexed { i, color -> photo(app, "p$i", color, if (i == 0) firstRight else color) }
        PuzzleActivity.start(host, ArrayList(uris))
        activity = Robolectric.buildActivity(PuzzleActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Pieces are not loaded when setup returns, so this waits until there is one piece per
        // photo.
        waitUntil("pieces") { view.puzzlePieces.size == colors.size }
    }

    private fun open3() = open(Color.RED, Color.GREEN, Color.BLUE)

    /** The colour the collage shows at a fraction of its width and height. */
    private fun pixel(x: Float, y: Float): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Fractions become pixel coordinates by truncation. On a 480 px view, x = 0.16 gives 76.8,
        // which becomes column 76.
        return bitmap.getPixel((x * view.width).toInt(), (y * view.height).toInt())
    }

    /**
     * The panel defaults to the main bottom bar. Any other panel must hold its list under
     * rcv_func, as the piece tools do.
     */
    private fun bottom(id: PuzzleItemId, panel: View = activity.binding.rcvItem) {
        val list = if (panel is RecyclerView) panel else panel.requireViewById(R.id.rcv_func)
        // Finds the row by its item code rather than a fixed position, so the test does not depend
        // on the order of the items.
        val position = (list.adapter as ItemAdapter).list.indexOfFirst { it.code == id }
        list.itemAt(position).tap()
    }

    private fun touch(x: Float, y: Float) {
        // DOWN then UP at the same point, each stamped with the current uptime, make a tap with no
        // movement at that fraction of the view.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * view.width, y * view.height, 0))
        }
    }

    @Test
    fun opensTheFirstLayoutWithThePhotosInOrder() {
        open3()
        // By default the collage fills the display width and is square.
        assertEquals(app.resources.displayMetrics.widthPixels, view.width)
        assertEquals(view.width, view.height)
        // The first layout is three columns in photo order; 0.16, 0.5 and 0.84 sample the middle
        // of each third.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), listOf(pixel(0.16f, 0.5f), pixel(0.5f, 0.5f), pixel(0.84f, 0.5f)))
    }

    @Test
    fun anotherLayoutKeepsThePhotosAndSpacing() {
        open3()
        bottom(PuzzleItemId.LAYOUT)
        val layouts = activity.requireViewById<RecyclerView>(R.id.rcv_layout)
        // The layout list offers every layout PuzzleUtils has for three pieces.
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).size, layouts.adapter!!.itemCount)
        layouts.itemAt(1).tap() // three rows
        // In the three-row layout the photos keep their order from top to bottom, sampled at
        // vertical thirds.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), listOf(pixel(0.5f, 0.16f), pixel(0.5f, 0.5f), pixel(0.5f, 0.84f)))
        // Switching layout keeps a spacing of 6 and a corner radius of 15.
        assertEquals(6f, view.piecePadding)
        assertEquals(15f, view.pieceRadian)
    }

    @Test
    fun spacingAndCornerRadius() {
        open3()
        bottom(PuzzleItemId.BORDER)
        // The progress is set directly instead of dragged; the assertions show the seek bars'
        // listeners still hand the value to the view as is.
        activity.requireViewById<SeekBar>(R.id.sb_spacing).progress = 20
        activity.requireViewById<SeekBar>(R.id.sb_corner).progress = 40
        assertEquals(20f, view.piecePadding)
        assertEquals(40f, view.pieceRadian)
        assertEquals("20", activity.requireViewById<TextView>(R.id.tv_progress_spacing).text.toString())
        assertEquals(0, pixel(0.01f, 0.5f)) // the spacing shows the (empty) background
    }

    @Test
    fun aspectRatio() {
        open3()
        bottom(PuzzleItemId.RATIO)
        val ratios = activity.requireViewById<RecyclerView>(R.id.rcv_ratio)
        // Picks the 2:1 entry by its width and height, not by its place in the list.
        ratios.itemAt(PuzzleData.ratioItems(app).indexOfFirst { it.width == 2 && it.height == 1 }).tap()
        // Allows 2 px of rounding between the width and twice the height.
        waitUntil("2:1") { view.width > 0 && Math.abs(view.width - 2 * view.height) <= 2 }
        // The middle photo stays in the centre after the ratio change.
        assertEquals(Color.GREEN, pixel(0.5f, 0.5f))
    }

    @Test
    fun backgroundColourGradientAndBlurredPattern() {
        open3()
        bottom(PuzzleItemId.BACKGROUND)
        val list = activity.requireViewById<RecyclerView>(R.id.rcv_background)
        // Tab 0: any background drawable counts.
        list.itemAt(0).tap()
        assertTrue(view.background != null)
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        list.itemAt(0).tap()
        // Tab 1 gives gradients.
        assertTrue(view.background is GradientDrawable)
        tabs.getTabAt(2)!!.select()
        list.itemAt(0).tap() // the first photo, blurred
        // Tab 2 blurs a photo asynchronously, so this waits for the bitmap drawable.
        waitUntil("blurred background") { view.background is BitmapDrawable }
        val blurred = (view.background as BitmapDrawable).bitmap
        assertEquals(view.width to view.height, blurred.width to blurred.height)
        // The first photo is solid red, so blurring it leaves the centre red, and the bitmap is
        // sized to the collage.
        assertEquals(Color.RED, blurred.getPixel(blurred.width / 2, blurred.height / 2))
    }

    @Test
    fun rotateAndFlipAPiece() {
        open(Color.YELLOW, Color.GREEN, firstRight = Color.BLUE)
        // Touching the middle of the left piece selects it and shows the piece tools.
        touch(0.25f, 0.5f)
        waitUntil("piece tools") { activity.binding.pieceFuncView.visibility == View.VISIBLE }
        val tools = activity.binding.puzzlePieceFunction
        bottom(PuzzleItemId.FLIP_HORIZONTAL, tools)
        // The left piece spans 0..0.5 of the width; after the horizontal flip its blue half is on
        // the left, so 0.2 reads blue.
        assertEquals(Color.BLUE, pixel(0.2f, 0.5f))
        bottom(PuzzleItemId.ROTATE, tools) // blue half to the bottom
        assertEquals(Color.BLUE, pixel(0.25f, 0.8f))
        bottom(PuzzleItemId.FLIP_VERTICAL, tools)
        // The vertical flip sends the blue half from the bottom back to the top.
        assertEquals(Color.BLUE, pixel(0.25f, 0.2f))
        // The other piece is untouched.
        assertEquals(Color.GREEN, pixel(0.75f, 0.5f))

        bottom(PuzzleItemId.FILTER, tools) // edited in the editor, it comes back turned as it was
        waitUntil("editor") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        // The editor's answer comes back under "uri image result", here a red|magenta photo.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("uri image result", photo(app, "edited", Color.RED, Color.MAGENTA)))
        waitUntil("edited") { pixel(0.1f, 0.1f) in listOf(Color.RED, Color.MAGENTA) }
        // The piece's flip, turn and flip are re-applied to the edited photo: red|magenta becomes
        // magenta|red, the turn puts magenta at the bottom, and the vertical flip puts it on top.
        assertEquals(listOf(Color.MAGENTA, Color.RED), listOf(pixel(0.1f, 0.1f), pixel(0.1f, 0.9f)))
    }

    @Test
    fun replaceFromTheGalleryAndFilterInTheEditor() {
        // Storage is granted before Replace is used.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        open3()
        // Selects the middle piece.
        touch(0.5f, 0.5f)
        val tools = activity.binding.puzzlePieceFunction
        bottom(PuzzleItemId.REPLACE, tools)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker arrives wrapped in a chooser, with the ACTION_PICK intent inside
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The picked photo comes back as the result's data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(app, "new", Color.YELLOW)))
        waitUntil("replaced") { pixel(0.5f, 0.5f) == Color.YELLOW }

        bottom(PuzzleItemId.FILTER, tools)
        waitUntil("editor") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, edit.intent.component!!.className)
        // A single piece goes to the editor with SAVE_GALLERY false, unlike the export below.
        assertEquals(false, edit.intent.getBooleanExtra("SAVE_GALLERY", true))
        // The file sent to the editor holds the replaced yellow photo.
        val sent = BitmapFactory.decodeFile(edit.intent.getParcelableExtra<Uri>("URI_IMAGE_INPUT")!!.path)
        assertEquals(Color.YELLOW, sent.getPixel(0, 0))
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK,
            Intent().putExtra("uri image result", photo(app, "edited", Color.MAGENTA)))
        waitUntil("filtered") { pixel(0.5f, 0.5f) == Color.MAGENTA }
        // Only the selected piece changes; the outer pieces stay red and blue.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(pixel(0.16f, 0.5f), pixel(0.84f, 0.5f)))
    }

    @Test
    fun exportsTheCollageToTheEditor() {
        open3()
        activity.binding.toolbar.imSave.performClick()
        waitUntil("editor") { shadowOf(activity).peekNextStartedActivity() != null }
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, edit.component!!.className)
        // Exporting asks the editor to save to the gallery.
        assertEquals(true, edit.getBooleanExtra("SAVE_GALLERY", false))
        val image = BitmapFactory.decodeFile(edit.getParcelableExtra<Uri>("URI_IMAGE_INPUT")!!.path)
        // The exported image matches the view's size in pixels, with the green middle piece at its
        // centre.
        assertEquals(view.width to view.height, image.width to image.height)
        assertEquals(Color.GREEN, image.getPixel(image.width / 2, image.height / 2))
    }
}
