/*
 * Exercises EditActivity's main flows. Applying Fit pushes one undo step, and undo and redo must
 * switch between the same bitmap objects. Back asks through a dialog, save writes to the gallery
 * folder and opens SuccessActivity, saving without the gallery returns the file to the caller, and
 * a photo that can't be loaded closes the editor with a toast.
 */
package com.syladex.editphoto

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.screen.fit.FitActivity
import com.syladex.editphoto.screen.success.SuccessActivity
import com.syladex.editphoto.utils.Config.EditId
import com.syladex.editphoto.utils.Storage
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditActivityTest : EditorTestBase() {

    @Test
    fun appliedToolsCanBeUndoneAndRedoneAndBackAsksFirst() {
        val editor = openEditor()
        val original = viewModel.bmtEdit.value!!
        // The tool bar shows 8 tools.
        assertEquals(8, editor.requireViewById<RecyclerView>(R.id.rcv_item).adapter!!.itemCount)
        tap(openTool<FitActivity>(editor, EditId.Fit), R.id.im_check)
        waitFor("the fit step") { viewModel.stackUndo.value!!.size == 1 }
        val fitted = viewModel.bmtEdit.value!!
        // assertNotSame compares identity, so the Fit step has to produce a new bitmap object.
        assertNotSame(original, fitted)

        tap(editor, R.id.im_undo)
        // Undo must restore the very same bitmap object, not an equal copy.
        assertSame(original, viewModel.bmtEdit.value)
        // undo past the first step changes nothing
        assertFalse(editor.requireViewById<View>(R.id.im_undo).isEnabled)
        tap(editor, R.id.im_undo)
        assertSame(original, viewModel.bmtEdit.value)
        tap(editor, R.id.im_redo)
        assertSame(fitted, viewModel.bmtEdit.value)

        // The positive button runs first and must keep the editor open, which lets the negative
        // button then be checked to finish it.
        for ((button, leaves) in listOf(DialogInterface.BUTTON_POSITIVE to false, DialogInterface.BUTTON_NEGATIVE to true)) {
            tap(editor, R.id.im_back)
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
            assertEquals(leaves, editor.isFinishing)
        }
    }

    @Test
    fun saveWritesToTheGalleryFolderThenShowsSuccess() {
        val editor = openEditor()
        tap(editor, R.id.im_save)
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it.
        waitFor("the success screen") { shadowOf(editor).peekNextStartedActivity() != null }
        val success = shadowOf(editor).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component!!.className)
        val saved = Storage.getPath(app, success.data!!)!!
        assertTrue(saved.contains("/Pictures/EzPhotoEditor/"))
        // The default photo is 60 wide, so the saved file keeps the photo's width.
        assertEquals(60, BitmapFactory.decodeFile(saved).width)

        // Once SuccessActivity reports RESULT_OK, the editor must finish with RESULT_OK as well.
        shadowOf(editor).receiveResult(success, Activity.RESULT_OK, Intent())
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun withoutGallerySaveTheEditedImageGoesBackToTheCaller() {
        val editor = openEditor(photo(50, 30), saveGallery = false)
        tap(editor, R.id.im_save)
        waitFor("the result") { editor.isFinishing }
        // The result comes back under the extra key "uri image result"; a width of 50 shows it is
        // this test's photo.
        val uri = shadowOf(editor).resultIntent.getParcelableExtra<Uri>("uri image result")!!
        assertEquals(50, BitmapFactory.decodeFile(uri.path).width)
    }

    @Test
    fun aPhotoThatCantBeLoadedClosesTheEditor() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The file is never created, so loading fails.
        EditActivity.start(host, Uri.fromFile(File(app.cacheDir, "missing.png")))
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(editor.isFinishing)
        assertEquals(app.getString(R.string.cant_load_image), ShadowToast.getTextOfLatestToast())
    }
}
