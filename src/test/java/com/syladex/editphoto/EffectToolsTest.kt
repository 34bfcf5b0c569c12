/*
 * Tests the filter, overlay, adjustment, structure and fit tools through the editor. Filter and
 * Overlay are checked by the start of the rule string that their step records. Adjustments and
 * Structure are checked by the red channel at the centre of the GL preview and of the edited
 * bitmap, by the compare button, and by the slider value shown again when the tool is reopened.
 * Fit is checked by the size of its output and the colours at its corner and centre.
 */
package com.syladex.editphoto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.screen.adjustments.AdjustmentActivity
import com.syladex.editphoto.screen.filterOverlay.FilterOverlayActivity
import com.syladex.editphoto.screen.fit.FitActivity
import com.syladex.editphoto.screen.structure.StructureActivity
import com.syladex.editphoto.utils.Config.EditId
import com.syladex.editphoto.widget.DegreeSeekBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.wysaid.view.ImageGLSurfaceView

@RunWith(RobolectricTestRunner::class)
class EffectToolsTest : EditorTestBase() {

    /**
     * Red channel of the centre pixel; the test photo starts at 40.
     */
    private fun red(bitmap: Bitmap?) = Color.red(bitmap!!.getPixel(bitmap.width / 2, bitmap.height / 2))

    private fun redOfPreview(tool: AdjustmentActivity): Int {
        return red(preview(tool))
    }

    private fun slider(tool: AdjustmentActivity) = tool.requireViewById<DegreeSeekBar>(R.id.sb_value)

    /** Opens Adjustments or Structure and waits for its preview, which is made in the background. */
    private fun <T : AdjustmentActivity> openAdjusting(editor: EditActivity, id: EditId): T =
        openTool<T>(editor, id).also { tool -> waitFor("the preview") { preview(tool) != null } }

    private fun preview(tool: AdjustmentActivity): Bitmap? {
        var result: Bitmap? = null
        // result is set only if the callback runs before getResultBitmap returns; otherwise this
        // yields null and openAdjusting keeps polling.
        tool.requireViewById<ImageGLSurfaceView>(R.id.im_gLSurfaceView).getResultBitmap { result = it }
        return result
    }

    @Test
    fun filterAndOverlayApplyTheChosenItemAndIntensity() {
        val editor = openEditor()
        // Each tool is paired with the prefix its recorded rule string must start with.
        for ((id, rule) in listOf(EditId.Filter to "@adjust lut ", EditId.Overlay to "#unpack @krblend sr ")) {
            val tool = openTool<FilterOverlayActivity>(editor, id)
            val groups = tool.requireViewById<RecyclerView>(R.id.rcv_filter)
            waitFor("the thumbnails") { groups.findViewHolderForAdapterPosition(0) != null }
            // Taps the first item in the inner list of the first group.
            tapItem(groups.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.rcv_filter_item), 0)
            val intensity = tool.requireViewById<DegreeSeekBar>(R.id.degreeSeekBar)
            // Dragging 60 px right from x = 200 must bring the intensity below 80.
            drag(intensity, 200f, 10f, 60f, 0f)
            assertTrue(intensity.currentDegrees < 80)
            tap(tool, R.id.im_check)
            waitForStep(tool, id)
            // After the prefix comes a path under filesDir, so the chosen item points at an
            // unpacked file.
            assertTrue(lastStep.dataConfig!!.startsWith(rule + app.filesDir.path))
        }
    }

    @Test
    fun adjustmentsPreviewCompareApplyAndComeBackOnReopening() {
        val editor = openEditor()
        val before = red(viewModel.bmtEdit.value)
        var tool = openAdjusting<AdjustmentActivity>(editor, EditId.Adjustments)
        drag(slider(tool), 200f, 10f, -200f, 0f) // brightness, the first slider, up
        val degrees = slider(tool).currentDegrees
        assertTrue(redOfPreview(tool) > before)
        val compare = tool.requireViewById<View>(R.id.iv_compare)
        // While compare is held down, the preview must show the unedited image, so its red equals
        // the value before.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(before, redOfPreview(tool))
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        tap(tool, R.id.iv_apply)
        waitForStep(tool, EditId.Adjustments)
        // The brightness value recorded in the step must start with 0.
        assertTrue(lastStep.dataConfig!!.startsWith("@adjust brightness 0."))
        assertTrue(red(viewModel.bmtEdit.value) > before)

        tool = openTool(editor, EditId.Adjustments)
        // The reopened tool restores its value later, so this waits for it instead of reading
        // once.
        waitFor("the restored value") { slider(tool).currentDegrees == degrees }
    }

    @Test
    fun structureKeepsItsOwnValues() {
        val editor = openEditor()
        val tool = openAdjusting<StructureActivity>(editor, EditId.Stucture)
        drag(slider(tool), 200f, 10f, 150f, 0f) // colorfulness down
        val degrees = slider(tool).currentDegrees
        tap(tool, R.id.iv_apply)
        waitForStep(tool, EditId.Stucture)
        assertTrue(lastStep.dataConfig!!.startsWith("@adjust saturation 0."))

        val again = openTool<StructureActivity>(editor, EditId.Stucture)
        // Up to 1 degree of difference is allowed when the value is restored.
        waitFor("the restored value") { Math.abs(slider(again).currentDegrees - degrees) <= 1 }
        // Adjustments' saturation starts from its default, not from this step's colorfulness
        val adjust = openTool<AdjustmentActivity>(editor, EditId.Adjustments)
        tapItem(adjust.requireViewById(R.id.rcv_item), 5)
        // Reads the slider after selecting that item; 0 means it was not carried over from the
        // Structure step.
        assertEquals(0, slider(adjust).currentDegrees)
    }

    @Test
    fun fitPutsThePhotoInAFrameOfTheChosenRatioAndBackground() {
        val tool = openTool<FitActivity>(openEditor(), EditId.Fit)
        val background = tool.requireViewById<ImageView>(R.id.im_color)
        // The first drawable is the blurred background; the test keeps it to notice when a chosen
        // background replaces it.
        waitFor("the blurred background") { background.drawable != null }
        val blurred = background.drawable
        tapItem(tool.requireViewById(R.id.rcv_crop), 1) // 4:5
        tapItem(tool.requireViewById(R.id.rcv_color), 3)
        // !== compares identity, so any new drawable counts, even one equal to the blurred one.
        waitFor("the chosen background") { background.drawable.let { it != null && it !== blurred } }
        val frame = tool.requireViewById<FrameLayout>(R.id.frm_image)
        // Waits for a 4:5 frame within 5 px of error; e.g. 400×500 gives 2000 = 2000.
        waitFor("the frame") { frame.height > 0 && Math.abs(frame.width * 5 - frame.height * 4) <= 5 }
        frame.draw(Canvas(Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888))) // shown: its fade-in starts
        tap(tool, R.id.im_check)
        waitForStep(tool, EditId.Fit)
        val fitted = lastStep.outputBitmap!!
        // The output bitmap must match the frame's size in pixels.
        assertEquals(frame.width to frame.height, fitted.width to fitted.height)
        assertEquals(Color.rgb(0xBD, 0xBD, 0xBD), fitted.getPixel(0, 0)) // the chosen background covers the frame
        assertEquals(Color.rgb(40, 80, 160), fitted.getPixel(fitted.width / 2, fitted.height / 2)) // the photo, fitted inside
    }
}
