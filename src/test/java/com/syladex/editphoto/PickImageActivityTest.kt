/*
 * Robolectric tests for the image picker. Each test first puts four 8x8 PNGs into MediaStore under
 * two folders. It then lets a caller lambda start the picker from a bare host activity, and builds
 * the picker from the intent the host recorded. One test checks that a single tap finishes the
 * picker with one Uri. The other switches to the Pictures album through the header popup and taps
 * three photos against a limit of two. It expects the limit toast, then two Uris from that album
 * after Done.
 */
package com.syladex.editphoto

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.photopicker.PickImageActivity
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickImageActivityTest : EditorTestBase() {

    /**
     * The photos are inserted before the picker is built, so the grid can list all four. The start
     * lambda must launch the picker from the given host, because the first intent the host started
     * becomes the picker's launch intent.
     */
    private fun pick(start: (Activity) -> Unit): PickImageActivity {
        // one photo in DCIM/Camera, three in Pictures/Trips
        for ((name, folder) in listOf("a" to "DCIM/Camera", "b" to "Pictures/Trips", "c" to "Pictures/Trips", "d" to "Pictures/Trips")) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
                put(MediaStore.Images.Media.RELATIVE_PATH, folder)
            }
            // insert returns a nullable Uri, so a failed insert fails the test here rather than
            // later.
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            app.contentResolver.openOutputStream(uri)!!.use {
                // Real PNG bytes are written behind each Uri, so the picker has decodable image
                // data to work with.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // A bare Activity is used only as a launcher, so its shadow can report what it starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return Robolectric.buildActivity(PickImageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun grid(picker: Activity) = picker.requireViewById<RecyclerView>(R.id.rcv_image)

    @Test
    fun onePhotoIsReturnedAtOnce() {
        // With this start call a single tap ends the pick, and the result carries one Uri under
        // URI_IMAGES_RESULT rather than a list.
        val picker = pick { PickImageActivity.start(it, 1111, true) }
        waitFor("the photos") { grid(picker).adapter!!.itemCount == 4 }
        tapItem(grid(picker), 1)
        val uri = shadowOf(picker).resultIntent.getParcelableExtra<Uri>("URI_IMAGES_RESULT")!!
        // The returned Uri's path is checked on disk, so the picker must hand back a Uri whose
        // path names an existing file.
        assertTrue(picker.isFinishing && File(uri.path!!).exists())
    }

    @Test
    fun severalPhotosOfAnAlbumUpToTheLimit() {
        // This call allows two photos, as the toast text and the two-item result below both
        // expect.
        val picker = pick { PickImageActivity.start(it, 2, 2, true) }
        waitFor("the photos") { grid(picker).adapter!!.itemCount == 4 }
        tap(picker, R.id.header_view)
        val albums = ShadowPopupMenu.getLatestPopupMenu()
        // The album is titled "Pictures" although the files are in Pictures/Trips, so the album
        // appears under the first segment of the relative path.
        val pictures = (0 until albums.menu.size()).map { albums.menu.getItem(it) }.first { it.title == "Pictures" }
        // The shadow's listener is invoked directly, because a popup menu has no tappable items
        // under Robolectric.
        shadowOf(albums).onMenuItemClickListener.onMenuItemClick(pictures)
        waitFor("the album") { grid(picker).adapter!!.itemCount == 3 }
        (0..2).forEach { tapItem(grid(picker), it) }
        // The third tap goes past the limit of two and must show pick_max_images formatted with 2.
        assertEquals(app.getString(R.string.pick_max_images, 2), ShadowToast.getTextOfLatestToast())
        tap(picker, R.id.btn_done)
        val uris = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Uri>("URI_IMAGES_RESULT")!!
        assertEquals(2, uris.size)
        // Every result must come from the chosen album, which confirms the filter still held when
        // Done was tapped.
        assertTrue(uris.all { it.path!!.contains("/Pictures/Trips/") })
    }
}
