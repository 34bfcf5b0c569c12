/*
 * Drives both crop screens from the editor on a 60×40 photo. CropActivity2, built on
 * CropImageView, must crop a 40-wide square at 1:1, return to the full width on reset, and save a
 * 4:5 crop as a 32×40 step; it must also save when opened through its own start. CropActivity,
 * built on uCrop, must turn the image with its rotation wheel, show the angle, and save a square
 * crop.
 */
package com.syladex.editphoto

import android.widget.TextView
import com.syladex.editphoto.screen.crop.CropActivity
import com.syladex.editphoto.screen.crop.CropActivity2
import com.syladex.editphoto.utils.Config.EditId
import com.theartofdev.edmodo.cropper.CropImageView
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CropTest : EditorTestBase() {

    @Test
    fun cropToolAppliesTheChosenRatioAndResets() {
        val editor = openEditor(photo(60, 40))
        val crop = openTool<CropActivity2>(editor, EditId.Crop)
        val view = crop.requireViewById<CropImageView>(R.id.cropImageView)
        waitFor("the image") { view.drawable != null }
        tapItem(crop.requireViewById(R.id.rcv_crop), 1) // 1:1
        // The largest 1:1 rectangle inside 60×40 is 40×40.
        assertEquals(40, view.cropRect.width())
        tap(crop, R.id.tv_reset)
        assertEquals(60, view.cropRect.width())
        tapItem(crop.requireViewById(R.id.rcv_crop), 2) // 4:5
        tap(crop, R.id.im_check)
        waitFor("the crop step") { crop.isFinishing }
        assertEquals(EditId.Crop.value, lastStep.functionId)
        // At 4:5 with the full height of 40, the width is 40 × 4 / 5 = 32.
        assertEquals(32 to 40, lastStep.outputBitmap!!.width to lastStep.outputBitmap!!.height)
    }

    @Test
    fun cropOpenedByItsOwnStartSavesWithDefaultOptions() {
        val editor = openEditor(photo(60, 40))
        CropActivity2.start(editor, EditId.Crop.value)
        // The activity is built from the intent Robolectric recorded as the editor's next started
        // activity.
        val crop = Robolectric.buildActivity(CropActivity2::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        waitFor("the image") { crop.requireViewById<CropImageView>(R.id.cropImageView).drawable != null }
        tap(crop, R.id.im_check)
        waitForStep(crop, EditId.Crop)
    }

    @Test
    fun rotationWheelTurnsTheImageBeforeCropping() {
        val editor = openEditor(photo(60, 40))
        CropActivity.start(editor, EditId.Crop.value)
        val crop = Robolectric.buildActivity(CropActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        val view = crop.requireViewById<UCropView>(R.id.ucrop_view).cropImageView
        waitFor("the image") { view.drawable != null }
        // Drags 90 × 42 px to the right across the wheel.
        drag(crop.requireViewById(R.id.progressWheelView), 10f, 10f, 90f * 42, 0f)
        assertEquals("90.0°", crop.requireViewById<TextView>(R.id.tv_angle).text.toString())
        tapItem(crop.requireViewById(R.id.rcv_crop), 1) // 1:1
        tap(crop, R.id.im_check)
        waitFor("the crop step") { crop.isFinishing }
        assertEquals(EditId.Crop.value, lastStep.functionId)
        // After the turn and a 1:1 crop, width and height must match.
        assertTrue(lastStep.outputBitmap!!.width == lastStep.outputBitmap!!.height)
    }
}
