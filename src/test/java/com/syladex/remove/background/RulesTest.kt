/*
 * Robolectric tests of the rules the removal screen and pickers keep: the magic wand's per-channel
 * tolerance, undo and redo at either end of the history, a refused storage permission, a photo
 * coming back from the system picker, and the tool bar's selected colour. Each test builds its
 * screen with the inherited helpers and drives it with taps and strokes placed through remove.at.
 * It then reads pixels, view model values or started activities back. Work that finishes later,
 * such as the wand fill or list layout, is awaited with waitFor before anything is asserted.
 */
package com.syladex.remove.background

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.photopicker.PickImageActivity
import com.syladex.remove.background.utils.Config
import com.syladex.remove.background.widget.BottomControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on: the magic wand's tolerance, undo's limits, a refused permission, pickers, the tool bar. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTestBase() {

    @Test
    fun magicWandTakesColoursWithin50PerChannelAndCanBeUndone() {
        val remove = removeScreen()
        // Tool index 2 is the tool this test treats as the magic wand, and a stroke of one
        // repeated point at (12, 20) acts as a tap that seeds the fill.
        remove.tool(2)
        stroke(remove.binding.ivDrawing, remove.at(12, 20), remove.at(12, 20))
        // The fill completes later, so the test waits for a pixel inside the red area to clear and
        // for isLoading to drop before it asserts anything.
        waitFor("the fill") { remove.pixel(35, 20) == 0 && viewModel.isLoading.value == false }
        assertEquals(0, remove.pixel(10, 10)) // the whole red area, up to its edge
        // Worked tolerance case: the seed red is (200, 20, 20) and this pixel's red channel is 51
        // higher, one past the allowed 50, so it must survive.
        assertEquals(Color.rgb(251, 20, 20), remove.pixel(45, 20)) // red differs by 51: kept

        tap(remove.binding.imUndo)
        // (240, 60, 60) is 40 away from the seed in every channel, so the fill cleared it, and
        // undo must bring back exactly that colour.
        assertEquals(Color.rgb(240, 60, 60), remove.pixel(35, 20))
        tap(remove.binding.imRedo)
        // Redo puts the fill back before next, so the hand-over must carry the cleared pixel into
        // the view model's bmtRemove.
        tap(remove.binding.imNext) // the magic step survives the hand-over
        assertEquals(0, viewModel.bmtRemove.value!!.getPixel(35, 20))
    }

    @Test
    fun undoPastTheFirstStepAndRedoPastTheLastChangeNothing() {
        val remove = removeScreen()
        // Undo with nothing drawn yet must leave the picture exactly as loaded.
        tap(remove.binding.imUndo)
        assertEquals(Color.rgb(200, 20, 20), remove.pixel(20, 20))
        remove.zoomIn()
        tap(remove.binding.ivFuncErase)
        stroke(remove.binding.ivDrawing, remove.at(16, 20), remove.at(20, 20), remove.at(24, 20))
        // Only one stroke was drawn, so the second undo has no step left and must not roll back
        // past the loaded picture.
        repeat(2) { tap(remove.binding.imUndo) }
        assertEquals(Color.rgb(200, 20, 20), remove.pixel(20, 20))
        // The second redo likewise runs past the last change and must leave the erased pixel
        // cleared.
        repeat(2) { tap(remove.binding.imRedo) }
        assertEquals(0, remove.pixel(20, 20))
    }

    @Test
    fun eachErasedStrokeReplaysWithTheWidthItWasDrawnWith() {
        val remove = removeScreen()
        remove.zoomIn()
        tap(remove.binding.ivFuncErase)
        // Drawn while zoomed in, this stroke is 10 px wide, so (20, 11), 9 px above its line,
        // stays red while (20, 20) is erased.
        stroke(remove.binding.ivDrawing, remove.at(14, 20), remove.at(20, 20), remove.at(26, 20)) // 10 px wide
        // Setting the zoom slider back to 1 makes the next stroke 20 px wide, which records a
        // second width in the history.
        remove.binding.sbZoom.value = 1f
        stroke(remove.binding.ivDrawing, remove.at(40, 36), remove.at(46, 36)) // 20 px wide
        remove.tool(2)
        stroke(remove.binding.ivDrawing, remove.at(45, 15), remove.at(45, 15))
        waitFor("the fill") { remove.pixel(35, 15) == 0 && viewModel.isLoading.value == false }
        // Undoing the wand fill makes the view redraw both erased strokes from the history.
        tap(remove.binding.imUndo) // the strokes are drawn again
        // Had the first stroke been replayed at the later 20 px width, it would reach 10 px up to
        // y 10 and clear (20, 11). Because that pixel stays red, each stroke must have kept its
        // own width.
        assertEquals(Color.rgb(200, 20, 20), remove.pixel(20, 11))
        assertEquals(0, remove.pixel(20, 20))
    }

    @Test
    fun aRefusedStoragePermissionOpensNoPicker() {
        val main = main()
        // Clearing the earlier starts means the final check sees only what happens after the
        // refusal.
        shadowOf(app).clearNextStartedActivities()
        tap(main.requireViewById<View>(R.id.ctr_photo))
        // Robolectric records the permission request, and its request code is fed back with a
        // denial as if the user had refused.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Config.STORAGE_PERMISSION), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The check only requires that the next start, if there is one, is not the picker, so no
        // start at all also passes.
        assertNotEquals(PickImageActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPhotoFromTheSystemPickerReachesTheListener() {
        val main = main()
        var picked: List<Uri>? = null
        // Calling the granted path directly skips the permission prompt, and the callback keeps
        // the list it receives.
        main.selectPicturesGranted("Pick", false) { picked = it }
        val uri = photo()
        // The picker's result is delivered against the very intent the screen started, with the
        // photo as the intent data.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(listOf(uri), picked)
    }

    @Test
    fun theSelectedToolTakesTheSelectedColour() {
        // The attribute set supplies the two colours the control reads: white for the other items
        // and red for the selected one.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.color_default, "#ffffff").addAttribute(R.attr.color_selected, "#ff0000").build()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val control = BottomControl(screen, attrs).also { screen.setContentView(it) }
        // Item 1 is passed as selected, so its row's title must take color_selected.
        control.setupListData(mutableListOf(BottomControl.Item(0, "a"), BottomControl.Item(1, "b")), 1)
        val list = control.requireViewById<RecyclerView>(R.id.rcv_item)
        // The RecyclerView lays out its rows later, so the test waits until a holder exists at
        // position 1.
        waitFor("the items") { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(Color.RED, list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<TextView>(R.id.tv_title).currentTextColor)
    }
}
