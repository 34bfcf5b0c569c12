/*
 * Robolectric tests of the background-removal screen the template editor opens. It receives a
 * photo through SingleBitmap, shows a cut-out, lets brushes erase and restore with undo and redo,
 * and zooms. On next, it hands its bitmap back through SingleBitmap. open must run first, because
 * stroke, tool and shown all read the activity it creates.
 */
package com.weldator.template

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.ads.ez.IAPUtils
import com.weldator.template.model.SingleBitmap
import com.weldator.template.screen.remove.RemoveTemplateActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RemoveTemplateTest : TemplateTestBase() {
    /**
     * Colour of the disc; after the cut-out, pixels inside the disc must keep it exactly.
     */
    private val red = Color.rgb(220, 40, 40)
    private lateinit var a: RemoveTemplateActivity
    /**
     * Read again on every access, because brushes, undo and redo can replace the displayed bitmap.
     */
    private val shown get() = (a.binding.ivDrawing.drawable as BitmapDrawable).bitmap

    /** A grey photo with a red disc in the middle, handed over as the editor does. */
    private fun open() {
        // 200 by 150 grey with a radius-40 disc centred at (100, 75), so the disc spans x 60 to
        // 140 and y 35 to 115.
        SingleBitmap.getInstance().bitmapSelect = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(200, 200, 200))
            Canvas(this).drawCircle(100f, 75f, 40f, Paint().apply { color = red })
        }
        a = Robolectric.buildActivity(RemoveTemplateActivity::class.java).setup().get()
        // Waits for the cut-out to be set on the view and then lets the remaining work run.
        waitFor("cut-out") { a.binding.ivDrawing.drawable != null }
        settle()
    }

    /** A finger moved over the picture through the given picture pixels. */
    private fun stroke(vararg points: Pair<Float, Float>) {
        // Picture coordinates become view coordinates with the view's current zoom and
        // translation; with zoom 2 and trans.x 10, picture x 50 is sent at 110.
        val zoom = a.binding.ivDrawing.currentZoom
        val trans = a.binding.ivDrawing.transForm
        val t = SystemClock.uptimeMillis()
        // Events are 20 ms apart: the first is a down, the last an up and the rest are moves.
        // Callers pass at least two points, so every stroke ends with an up.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            a.binding.ivDrawing.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, trans.x + x * zoom, trans.y + y * zoom, 0))
        }
        settle(300)
    }

    private fun tool(i: Int) = clickRow(a.binding.bottomControl.findViewById(R.id.rcv_item)!!, i)

    @Test
    fun cutsOutThePhotoThenTheBrushesUndoRedoZoomAndNextHandItBack() {
        open()
        // Corner (5, 5) is grey background, so the cut-out must leave it fully transparent while
        // the disc centre keeps its red.
        assertEquals(0, Color.alpha(shown.getPixel(5, 5)))
        assertEquals(red, shown.getPixel(100, 75))
        // With the screen's initial tool, a stroke through the centre erases it.
        stroke(80f to 75f, 100f to 75f, 120f to 75f)
        assertEquals(0, Color.alpha(shown.getPixel(100, 75)))
        tap(a.binding.imUndo)
        assertEquals(red, shown.getPixel(100, 75))
        tap(a.binding.imRedo)
        assertEquals(0, Color.alpha(shown.getPixel(100, 75)))
        tap(a.binding.imUndo)
        // Tool 2, tapped once at (100, 60) inside the disc, clears (100, 90) 30 px lower, so it
        // acts beyond the touched point.
        tool(2)
        stroke(100f to 60f, 100f to 60f)
        assertEquals(0, Color.alpha(shown.getPixel(100, 90)))
        // Tool 1 drawn over the same line brings the red back.
        tool(1)
        stroke(80f to 75f, 100f to 75f, 120f to 75f)
        assertEquals(red, shown.getPixel(100, 75))
        a.binding.ivFuncZoom.performClick()
        settle()
        assertEquals(View.VISIBLE, a.binding.lnZoom.visibility)
        val zoom = a.binding.ivDrawing.currentZoom
        a.binding.ivPlush.performClick()
        assertTrue(a.binding.ivDrawing.currentZoom > zoom)
        // Next finishes with RESULT_OK and puts the displayed bitmap itself, the same object, into
        // SingleBitmap.
        a.binding.imNext.performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertSame(shown, SingleBitmap.getInstance().bitmapSelect)
    }

    @Test
    fun aPremiumUserOnlineGetsTheRemovalServersCutOut() {
        // A premium user who is online gets the removal server's result. The test recognises it by
        // its width of 1902 instead of the local photo's 200.
        paid(true)
        open()
        assertEquals(1902, shown.width)
        assertEquals(0, Color.alpha(shown.getPixel(20, 20)))
    }
}
