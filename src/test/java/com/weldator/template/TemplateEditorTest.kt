/*
 * Robolectric tests of the template editor. A loaded template has five layers on the sticker view,
 * with the background at index 0, the photo at 1 and a text at 3. Each test clicks rows and views
 * in the layer list, the bottom panels and the effect panels. It then checks the stickers, the
 * view model's selection or started activities. The getters sv, vm, parent and layerList read the
 * current activity on each access, so they follow a reassigned or recreated editor. open runs
 * before every test, and click, slide and dragRow settle afterwards so that panel work finishes
 * before the assertions.
 */
package com.weldator.template

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.discovery.lumaSpread
import com.weldator.template.model.SingleBitmap
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.screen.bottom.background.BottomTemplateBackgroundCategory
import com.weldator.template.screen.bottom.sticker.BottomTemplateSticker
import com.weldator.template.screen.crop.CropActivity2
import com.weldator.template.screen.remove.RemoveTemplateActivity
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class TemplateEditorTest : TemplateTestBase() {
    /**
     * Reassigned when a test opens a second editor or recreates one; every getter below goes
     * through it.
     */
    private lateinit var a: TemplateActivity
    private val sv get() = a.binding.stickerView
    private val vm get() = a.templateViewModel
    private val parent get() = a.binding.bottomTemplateStickerParent
    /**
     * Row i of this list matches sticker i: locking row 0 unlocks the background, and after a swap
     * row 2 selects the moved photo.
     */
    private val layerList get() = parent.bottomControlTemplate.findViewById<RecyclerView>(R.id.rcv_template)!!

    @Before
    fun open() { a = openEditor() }
    /**
     * Taps the sticker's mapped centre point, so the tap lands on it whatever its position, scale
     * or rotation.
     */
    private fun tapLayer(s: Sticker) = s.mappedCenterPoint.let { tap(sv, it.x, it.y) }
    private fun click(panel: View, id: Int) { panel.findViewById<View>(id)!!.performClick(); settle(500) }
    /**
     * Effect panels are found by id under bottomTemplateEffectParent.
     */
    private fun effect(id: Int) = a.binding.bottomTemplateEffectParent.findViewById<View>(id)!!
    private fun funcs(panel: View) = panel.findViewById<RecyclerView>(R.id.rcv_func_edit)!!
    /**
     * Opens the add-layer panel with card_add and then picks row i. The tests below use 0 for a
     * photo, 1 for text, 3 for a shape and 4 for a sticker.
     */
    private fun addLayer(i: Int) {
        click(parent.bottomControlTemplate, R.id.card_add)
        clickRow(effect(R.id.bottomTemplateAddLayer).findViewById(R.id.rcv_add_layer)!!, i)
    }
    /**
     * Choosers such as the background and sticker pages are found by type among the root view's
     * children.
     */
    private fun panelOf(type: Class<*>) = (a.binding.root as ViewGroup).children.first { type.isInstance(it) }

    @Test
    fun editorSelectsDeselectsUndoesRedoesSavesAndDiscards() {
        assertEquals(5, sv.stickerCount)
        val photo = sv.stickers[1]
        tapLayer(photo)
        assertSame(photo, vm.stickerSelected.value)
        assertEquals(View.VISIBLE, parent.bottomTemplateImage.visibility)
        // A tap 5 px from the left edge at mid-height lands where the background starts locked, so
        // it selects nothing and clears the selection.
        tap(sv, 5f, sv.height / 2f)
        assertNull(vm.stickerSelected.value)
        tapLayer(photo)
        click(parent.bottomTemplateImage, R.id.iv_delete)
        assertEquals(4, sv.stickerCount)
        tap(a.binding.ivUndo)
        assertEquals(5, sv.stickerCount)
        tap(a.binding.ivRedo)
        assertEquals(4, sv.stickerCount)
        // Saving needs write permission, and once it is granted the editor starts an activity for
        // result with request code 1113.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a.binding.ivSave.performClick()
        waitFor("saved") { shadowOf(a).peekNextStartedActivityForResult() != null }
        assertEquals(1113, shadowOf(a).nextStartedActivityForResult.requestCode)
        // Close asks for confirmation, and its negative button discards the changes and finishes
        // the editor.
        a.binding.ivClose.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun undoPastTheFirstStepKeepsTheTemplateAsLoaded() {
        // Row 4 is the last layer. Deleting it is the only step, so the second undo has nothing to
        // undo.
        click(row(layerList, 4), R.id.iv_delete)
        assertEquals(4, sv.stickerCount)
        tap(a.binding.ivUndo)
        tap(a.binding.ivUndo)
        assertEquals(5, sv.stickerCount)
        // Undo disables itself once the history is empty, and redo still reapplies the deletion.
        assertFalse(a.binding.ivUndo.isEnabled)
        tap(a.binding.ivRedo)
        assertEquals(4, sv.stickerCount)
    }

    @Test
    fun layerListUnlocksSelectsReordersDeletesAndAdds() {
        val (background, photo, square) = sv.stickers.take(3)
        // Unlocking the background counts as a step, so undo becomes enabled.
        click(row(layerList, 0), R.id.iv_lock)
        assertFalse(background.isLocked)
        assertTrue(a.binding.ivUndo.isEnabled)
        // Dragging row 1 onto row 2 swaps the photo and the square in the sticker order.
        dragRow(1, 2)
        assertEquals(listOf(square, photo), sv.stickers.subList(1, 3))
        click(row(layerList, 4), R.id.iv_delete)
        assertEquals(4, sv.stickerCount)
        click(row(layerList, 2), R.id.ctr_content)
        assertSame(photo, vm.stickerSelected.value)
        tap(sv, 5f, sv.height / 2f)
        // With nothing selected, card_add shows the add-layer panel.
        click(parent.bottomControlTemplate, R.id.card_add)
        assertEquals(View.VISIBLE, effect(R.id.bottomTemplateAddLayer).visibility)
    }

    @Test
    fun aPickedPhotoIsReadWithEveryStreamClosed() {
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://picker/photo.png")
        var open = 0
        // Every open adds one and every close subtracts one. A count of zero after decoding means
        // each stream the view model opened was closed.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { open++; object : java.io.ByteArrayInputStream(png) { override fun close() { open-- } } }
        var picked: Bitmap? = null
        vm.rotateAndScaleUri(uri) { picked = it }
        waitFor("photo") { picked != null }
        assertEquals(0, open)
    }

    /**
     * Drags a row's move handle from one row toward another. The offset is the gap between the two
     * rows' tops times 1.25 (rows 100 px apart give dy 125), so the finger passes the target. Ten
     * moves 20 ms apart and a 300 ms hold before the up give the list time to start and finish the
     * drag.
     */
    private fun dragRow(from: Int, to: Int) {
        val handle = row(layerList, from).findViewById<View>(R.id.iv_move)!!
        val x = handle.left + handle.width / 2f
        val y = row(layerList, from).top + handle.top + handle.height / 2f
        val dy = (row(layerList, to).top - row(layerList, from).top) * 1.25f
        val t = SystemClock.uptimeMillis()
        layerList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) layerList.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        settle(300)
        layerList.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0))
        settle(500)
    }

    @Test
    fun addLayerAddsAPickedPhotoWithItsBackgroundRemovedAndText() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addLayer(0)
        val pick = shadowOf(a).nextStartedActivityForResult
        // Adding a photo starts a pick with request code 1572. The result returns the file Uri
        // under URI_IMAGES_RESULT.
        assertEquals(1572, pick.requestCode)
        val photo = File(app.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("URI_IMAGES_RESULT", Uri.fromFile(photo)))
        // The picked photo is handed to the removal screen through SingleBitmap, still 30 px wide
        // as it was picked.
        waitFor("removal screen") { shadowOf(a).peekNextStartedActivityForResult() != null }
        val remove = shadowOf(a).nextStartedActivityForResult
        assertEquals(RemoveTemplateActivity::class.java.name, remove.intent.component!!.className)
        assertEquals(30, SingleBitmap.getInstance().bitmapSelect!!.width)
        // RESULT_OK from the removal screen, with no data, appends an IMAGE layer at index 5.
        shadowOf(a).receiveResult(remove.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals(6, sv.stickerCount)
        assertEquals(Sticker.TYPE.IMAGE, sv.stickers[5].type)
        tap(sv, 5f, sv.height / 2f)
        // Adding text appends a TextSticker with the text "Add text" and selects it.
        addLayer(1)
        assertEquals("Add text", (sv.stickers[6] as TextSticker).text)
        assertSame(sv.stickers[6], vm.stickerSelected.value)
    }

    @Test
    fun layerBarDuplicatesFlipsMovesLocksAndDeletes() {
        tapLayer(sv.stickers[1])
        val bar = parent.bottomTemplateImage
        assertTrue("Lock shows its word", bar.findViewById<View>(R.id.iv_lock)!!.lumaSpread() > 64)
        // Duplicating inserts the copy directly above the original at index 2 and selects the
        // copy.
        click(bar, R.id.iv_duplicate)
        assertEquals(6, sv.stickerCount)
        val copy = sv.stickers[2]
        assertSame(copy, vm.stickerSelected.value)
        click(bar, R.id.iv_flip_horizontal)
        assertTrue(copy.isFlippedHorizontally)
        // Down and then up move the copy one place in each direction, back to index 2.
        click(bar, R.id.iv_down_layer)
        assertSame(copy, sv.stickers[1])
        click(bar, R.id.iv_up_layer)
        assertSame(copy, sv.stickers[2])
        // Locking the copy also clears the selection.
        click(bar, R.id.iv_lock)
        assertTrue(copy.isLocked)
        assertNull(vm.stickerSelected.value)
        tapLayer(sv.stickers[1])
        click(bar, R.id.iv_delete)
        assertEquals(5, sv.stickerCount)
    }

    @Test
    fun panelsEditTextOpacityAndFilter() {
        val text = sv.stickers[3] as TextSticker
        tapLayer(text)
        // Function row 0 of the text panel opens the text editor, and done writes the input into
        // the sticker.
        clickRow(funcs(parent.bottomTemplateText), 0)
        val edit = effect(R.id.bottomTemplateEditText)
        assertEquals(View.VISIBLE, edit.visibility)
        edit.findViewById<EditText>(R.id.edt_input)!!.setText("Hi there")
        click(edit, R.id.iv_done)
        assertEquals("Hi there", text.text)
        val photo = sv.stickers[1] as DrawableSticker
        tapLayer(photo)
        // Row 6 of the image functions opens opacity. Sliding to about half must leave alpha
        // between 60 and 200 out of 255.
        clickRow(funcs(parent.bottomTemplateImage), 6)
        slide(effect(R.id.bottomTemplateOpacity).findViewById(R.id.sb_opacity)!!)
        assertTrue(photo.alpha in 60..200)
        click(effect(R.id.bottomTemplateOpacity), R.id.iv_close)
        clickRow(funcs(parent.bottomTemplateImage), 3)
        // Filter row 4 is named Mono, and the filtered bitmap arrives later, so the test waits for
        // bitmapFilter.
        clickRow(effect(R.id.bottomTemplateFilter).findViewById(R.id.rcv_filter)!!, 4)
        waitFor("filter") { photo.bitmapFilter != null }
        assertEquals("Mono", photo.filterName)
        val full = photo.currentBitmap
        val plain = photo.bitmapCrop ?: photo.bitmapOriginal
        slide(effect(R.id.bottomTemplateFilter).findViewById(R.id.sb_filter)!!) // about half strength
        waitFor("half filter") { photo.filterDegrees < 100 && !photo.currentBitmap.sameAs(full) }
        val half = photo.currentBitmap
        fun apart(a: Bitmap, b: Bitmap, x: Int, y: Int) = a.getPixel(x, y).let { p -> b.getPixel(x, y).let { q ->
            Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q)) } }
        // Scans the pixels row by row for the first one where the filter moved the colour by more
        // than 60 in summed RGB distance. For example, (200, 20, 20) against (80, 80, 80) gives
        // 120 + 60 + 60 = 240.
        val (x, y) = (0 until plain.width * plain.height).map { it % plain.width to it / plain.width }.first { (x, y) -> apart(plain, full, x, y) > 60 }
        // At about half strength, that pixel must differ by more than 10 from both the plain photo
        // and the fully filtered one.
        assertTrue(apart(half, full, x, y) > 10 && apart(half, plain, x, y) > 10) // between the photo and its filtered self
    }

    /** A finger drags the slider from 90% to 50% of its width. */
    private fun slide(seekBar: View) {
        // Three events 100 ms apart at mid-height: a down at 90% of the width, a move at 70% and
        // an up at 50%.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, seekBar.width * (0.9f - i * 0.2f), seekBar.height / 2f, 0))
        settle(500)
    }

    @Test
    fun shapePickerAddsAShape() {
        // Add-layer row 3 opens the shape chooser, and its first shape appends a SQUARE layer.
        addLayer(3)
        clickRow(effect(R.id.bottomTemplateAddShape).findViewById(R.id.rcv_shape)!!, 0)
        assertEquals(6, sv.stickerCount)
        assertEquals(Sticker.TYPE.SQUARE, sv.stickers[5].type)
    }

    @Test
    fun backgroundChooserFillsTheBackgroundWithAColour() {
        click(row(layerList, 0), R.id.ctr_content)
        // Selecting the background row shows its panel, whose function row 0 opens the background
        // chooser.
        clickRow(funcs(parent.bottomTemplateBackground), 0)
        val chooser = panelOf(BottomTemplateBackgroundCategory::class.java)
        assertEquals(View.VISIBLE, chooser.visibility)
        // Chooser tab 2 lists colours. Picking colour 2 repaints the background bitmap, which
        // keeps type BACKGROUND and id 1.
        clickRow(chooser.findViewById(R.id.rcv_func)!!, 2)
        clickRow(chooser.findViewById(R.id.rcv_color)!!, 2)
        val background = sv.stickers[0] as DrawableSticker
        assertEquals(Sticker.TYPE.BACKGROUND, background.type)
        assertEquals(1, background.id)
        assertEquals(Color.parseColor("#FFFDC685"), background.bitmapOriginal.getPixel(0, 0))
    }

    @Test
    fun stickerChooserAddsASticker() {
        // Offline, the editor puts its bundled sticker pack under
        // filesDir/app-asset/template-sticker, and the chooser is opened only after that folder
        // exists.
        setOnline(false)
        a = openEditor()
        waitFor("sticker pack") { File(app.filesDir, "app-asset/template-sticker").exists() }
        addLayer(4)
        val chooser = panelOf(BottomTemplateSticker::class.java)
        assertEquals(View.VISIBLE, chooser.visibility)
        clickRow(chooser.findViewById(R.id.rcv_sticker)!!, 0)
        assertEquals(6, sv.stickerCount)
        assertEquals(Sticker.TYPE.STICKER, sv.stickers[5].type)
    }

    @Test
    fun cropReplacesTheBackgroundWithTheCroppedPicture() {
        click(row(layerList, 0), R.id.ctr_content)
        // Background function 1 starts the crop screen with request code 203. The test runs that
        // activity itself from the started intent.
        clickRow(funcs(parent.bottomTemplateBackground), 1)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(203, started.requestCode)
        val crop = Robolectric.buildActivity(CropActivity2::class.java, started.intent).setup().get()
        waitFor("picture") { crop.binding.cropImageView.drawable != null }
        clickRow(crop.binding.rcvCrop, 1)
        crop.binding.imCheck.performClick()
        waitFor("cropped") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Feeding RESULT_OK back gives the background a bitmapCrop, and the layer stays a
        // BACKGROUND layer.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle()
        val background = sv.stickers[0] as DrawableSticker
        assertNotNull(background.bitmapCrop)
        assertEquals(Sticker.TYPE.BACKGROUND, background.type)
    }

    @Test
    fun cropOpenedByItsOwnStartSavesWithDefaultOptions() {
        // Without an intent, the crop screen reads its picture from SingleBitmap.bitmapCrop and
        // must still finish with RESULT_OK on confirm.
        SingleBitmap.getInstance().bitmapCrop = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val crop = Robolectric.buildActivity(CropActivity2::class.java).setup().get()
        waitFor("picture") { crop.binding.cropImageView.drawable != null }
        crop.binding.imCheck.performClick()
        waitFor("cropped") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
    }

    @Test
    fun reflectionAndColourPanelsShowTheSelectedLayersValues() {
        val photo = sv.stickers[1]
        // Values set on the sticker before the panel opens must appear as percentages, showing the
        // panel reads the selected layer.
        photo.reflectGap = 30
        photo.reflectAlpha = 70
        tapLayer(photo)
        clickRow(funcs(parent.bottomTemplateImage), 2)
        val reflection = effect(R.id.bottomTemplateRefection)
        assertEquals("30%", reflection.findViewById<TextView>(R.id.tv_gap_value)!!.text.toString())
        assertEquals("70%", reflection.findViewById<TextView>(R.id.tv_opacity_value)!!.text.toString())
        click(reflection, R.id.iv_close)
        val text = sv.stickers[3] as TextSticker
        // An alpha of 5 checks that the hex text keeps the alpha byte, printed as two lower-case
        // digits.
        text.setTextColor(0x05FF0000)
        tapLayer(text)
        clickRow(funcs(parent.bottomTemplateText), 3)
        assertEquals("#05ff0000", effect(R.id.bottomTemplateColor).findViewById<TextView>(R.id.tv_color_hex)!!.text.toString())
    }

    @Test
    fun resizeNoneGivesTheTextItsOwnSizeBack() {
        val text = sv.stickers[3] as TextSticker
        tapLayer(text)
        clickRow(funcs(parent.bottomTemplateText), 1)
        val resize = effect(R.id.bottomTemplateResize)
        // A tap at 90% of the width slider moves widthText away from widthOriginal, and
        // iv_remove_effect must restore it.
        resize.findViewById<View>(R.id.sb_width)!!.let { tap(it, it.width * 0.9f) }
        assertNotEquals(text.configValue.widthOriginal, text.configValue.widthText)
        click(resize, R.id.iv_remove_effect)
        assertEquals(text.configValue.widthOriginal, text.configValue.widthText)
    }

    @Test
    fun aRecreatedEditorsBackgroundPagesStayUsableAndItsOldPanelsStopListening() {
        fun openGradients() {
            clickRow(funcs(parent.bottomTemplateBackground), 0)
            clickRow(panelOf(BottomTemplateBackgroundCategory::class.java).findViewById(R.id.rcv_func)!!, 3)
        }
        // A second editor built from the same intent, driven through its controller so that it can
        // be recreated.
        val screen = Robolectric.buildActivity(TemplateActivity::class.java, a.intent).setup()
        a = screen.get()
        waitFor("layers") { a.binding.ctrParent.visibility == View.VISIBLE }
        settle(1500)
        click(row(layerList, 0), R.id.ctr_content)
        openGradients()
        val old = a.binding.bottomTemplateStickerParent
        // Panels from before recreation. After it, a change of selection must not reach their
        // stickerSelect.
        val oldPanels = listOf(old.bottomTemplateImage, old.bottomTemplateText, old.bottomTemplateSquare, old.bottomTemplateBackground)
        screen.recreate()
        a = screen.get()
        waitFor("layers again") { a.binding.ctrParent.visibility == View.VISIBLE }
        settle(1500)
        openGradients()
        // Picking gradient 0 on the recreated editor shows the background pages still respond.
        clickRow(panelOf(BottomTemplateBackgroundCategory::class.java).findViewById(R.id.rcv_gradient)!!, 0)
        // Setting the selection and clearing the effect by hand makes the view model notify its
        // observers, old panels included if they were still attached.
        vm.stickerSelected.value = sv.stickers[1]
        vm.effectSelected.value = -1
        settle()
        oldPanels.forEach { assertNotSame(sv.stickers[1], it.stickerSelect) }
    }
}
