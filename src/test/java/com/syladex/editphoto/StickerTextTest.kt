/*
 * Robolectric tests for the sticker and text tools. Each flow opens the editor and the tool for an
 * EditId, drives the StickerView with synthetic touches or the text dialog, then taps the check
 * icon and waits for the step to be recorded. Corner positions from getMappedCorners check moving
 * and scaling. Two tests draw into a bitmap-backed Canvas: one checks TextSticker's background
 * colour, the other checks that StickerView leaves the canvas save stack as it found it.
 */
package com.syladex.editphoto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.text.Layout
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.model.TextModel
import com.syladex.editphoto.screen.sticker.StickerActivity
import com.syladex.editphoto.screen.text.AddTextActivity
import com.syladex.editphoto.screen.text.EditTextFragment
import com.syladex.editphoto.utils.Config.EditId
import com.syladex.editphoto.widget.stickerView.StickerView
import com.syladex.editphoto.widget.stickerView.TextSticker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StickerTextTest : EditorTestBase() {

    /**
     * The corners come back as a flat array [x0,y0,x1,y1,x2,y2,x3,y3], so index 0 is the first
     * corner's x and indexes 6 and 7 are the fourth corner's x and y.
     */
    private fun corners(view: StickerView) = view.currentSticker!!.getMappedCorners()

    @Test
    fun stickerIsAddedMovedScaledAndApplied() {
        val tool = openTool<StickerActivity>(openEditor(), EditId.Sticker)
        val view = tool.requireViewById<StickerView>(R.id.stickerView)
        // The page is ready once its adapter holds 2 stickers; the safe calls keep the wait
        // polling while the adapter is still null.
        waitFor("the sticker page") { tool.requireViewById<RecyclerView>(R.id.rcv_sticker)?.adapter?.itemCount == 2 }
        tapItem(tool.requireViewById(R.id.rcv_sticker), 0)
        waitFor("the sticker") { view.currentSticker != null }
        val before = corners(view)
        val center = view.currentSticker!!.getMappedCenter()
        // The drag starts at the sticker's centre, which moves the sticker by (20, 10). Only x is
        // checked, within 0.5 px.
        drag(view, center.x, center.y, 20f, 10f)
        assertEquals(before[0] + 20f, corners(view)[0], 0.5f)
        // the right-bottom handle scales it
        val moved = corners(view)
        drag(view, moved[6], moved[7], 30f, 30f)
        // A plain move would keep the x extent the same, so growing by more than 20 px after a 30
        // px handle drag shows the sticker was scaled.
        assertTrue(corners(view)[6] - corners(view)[0] > moved[6] - moved[0] + 20f)

        tap(tool, R.id.im_check)
        waitForStep(tool, EditId.Sticker)
    }

    /**
     * Each call reads the most recently shown dialog, so it follows whichever text dialog opened
     * last.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as EditTextFragment

    /**
     * Builds two taps at the sticker centre from raw events: action 0 is ACTION_DOWN and 1 is
     * ACTION_UP. Each press lasts 30 ms and the second starts 80 ms after the first, which is well
     * inside the usual double-tap timeout.
     */
    private fun doubleTap(view: StickerView) {
        val c = view.currentSticker!!.getMappedCenter()
        val t = SystemClock.uptimeMillis()
        for ((time, action) in listOf(0L to 0, 30L to 1, 80L to 0, 110L to 1)) {
            // Every event shares downTime t and uses metaState 0; only the event time changes.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + time, action, c.x, c.y, 0))
        }
    }

    @Test
    fun textStylesAreEditedPlacedAndApplied() {
        val tool = openTool<AddTextActivity>(openEditor(), EditId.Text)
        val view = tool.requireViewById<StickerView>(R.id.stickerView)
        // a preset style, reworked in the dialog
        tapItem(tool.requireViewById(R.id.rcv_text), 0)
        dialog().requireViewById<EditText>(R.id.edt_content).setText("Sale")
        // The colour at index 2 is expected to set the text colour to #FBB418, as asserted below.
        tapItem(dialog().requireViewById(R.id.rcv_color), 2)
        tapItem(dialog().requireViewById(R.id.rcv_font), 1)
        // The background icon switches the colour list to the background, so index 0 then gives
        // the transparent #00000000.
        tap(dialog().requireViewById(R.id.iv_text_background))
        tapItem(dialog().requireViewById(R.id.rcv_color), 0)
        // One tap on the align icon is expected to leave textAlignment at ALIGN_NORMAL.
        tap(dialog().requireViewById(R.id.iv_text_align))
        tap(dialog().requireViewById(R.id.btn_done))
        waitFor("the text") { view.currentSticker != null }
        val model = (view.currentSticker as TextSticker).textModel!!
        assertEquals(listOf("Sale", "#FBB418", "#00000000", "dejavu_sans_mono.ttf"),
            listOf(model.content, model.textColor, model.backgroundColor, model.font))
        assertEquals(Layout.Alignment.ALIGN_NORMAL, model.textAlignment)

        // "add text", then a double tap edits it
        tap(tool, R.id.add_text_view)
        // Done is tapped without editing, so the new sticker keeps the dialog's default text,
        // "Hello!!!".
        tap(dialog().requireViewById(R.id.btn_done))
        waitFor("the second text") { (view.currentSticker as TextSticker?)?.text == "Hello!!!" }
        // A double tap on the current sticker reopens the dialog for that same sticker, and the
        // new text is applied to it.
        doubleTap(view)
        dialog().requireViewById<EditText>(R.id.edt_content).setText("Bye")
        tap(dialog().requireViewById(R.id.btn_done))
        assertEquals("Bye", (view.currentSticker as TextSticker).text)

        tap(tool, R.id.im_check)
        waitForStep(tool, EditId.Text)
    }

    @Test
    fun aColouredBackgroundShowsAfterATransparentOne() {
        // The sticker is drawn straight to a bitmap with no view. The second model replaces a
        // transparent background with red, so the centre pixel must be red.
        val sticker = TextSticker(app)
        sticker.setTextModel(TextModel("A", "#FFFFFF", "#00000000", "dejavu_sans_mono.ttf"))
        sticker.setTextModel(TextModel("A", "#FFFFFF", "#FF0000", "dejavu_sans_mono.ttf"))
        // The bitmap takes its size from the sticker, so the centre pixel falls inside its
        // background.
        val bitmap = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(sticker.width / 2, sticker.height / 2))
    }

    @Test
    fun anEmptyTextLeavesTheCanvasForTheNextSticker() {
        val tool = openTool<AddTextActivity>(openEditor(), EditId.Text)
        val view = tool.requireViewById<StickerView>(R.id.stickerView)
        tap(tool, R.id.add_text_view)
        dialog().requireViewById<EditText>(R.id.edt_content).setText("")
        tap(dialog().requireViewById(R.id.btn_done))
        waitFor("the empty text") { view.currentSticker != null }
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        // A fresh Canvas starts with a save count of 1. Reading 1 after the draw means every save
        // in StickerView's draw was restored, even for an empty text sticker.
        assertEquals(1, canvas.saveCount)
    }
}
