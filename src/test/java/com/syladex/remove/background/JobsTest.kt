/*
 * Walks through each job of the app end to end in Robolectric, using the AppTestBase steps: intro
 * and splash, the main tabs, the home shortcuts, removing a background by hand, choosing a
 * background and saving, the creations gallery with its slideshow, and the rating, discard and
 * network reports. Screens share the MainViewModel from Koin, which carries the original and
 * cut-out bitmaps and the collection from one screen to the next. Started screens are read from
 * the shadow application's queue and, where a test goes on with them, built from that intent.
 * Picker, camera and editor results are fed back with receiveResult.
 */
package com.syladex.remove.background

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.weldator.baseproject.adapter.BasePageAdapter
import com.syladex.editphoto.discovery.lumaSpread
import com.syladex.editphoto.discovery.screen.DiscoveryFragment
import com.syladex.editphoto.discovery.screen.PostDiscoveryActivity
import com.syladex.editphoto.discovery.screen.ProfileFragment
import com.syladex.editphoto.puzzle.PuzzleActivity
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.screen.success.SuccessActivity
import com.syladex.editphoto.utils.FileSaveManager
import com.syladex.editphoto.viewmodel.ResourceViewModel
import com.syladex.remove.background.broadcast.NetworkChangeReceiver
import com.syladex.remove.background.screen.background.BackgroundActivity
import com.syladex.remove.background.screen.collections.CollectionActivity
import com.syladex.remove.background.screen.intro.IntroActivity
import com.syladex.remove.background.screen.main.HomeFragment
import com.syladex.remove.background.screen.main.MainActivity
import com.syladex.remove.background.screen.remove.RemoveActivity
import com.syladex.remove.background.screen.slideshow.SlideshowActivity
import com.syladex.remove.background.screen.splash.SplashActivity
import com.syladex.remove.background.utils.Config
import com.weldator.template.screen.main.LayoutTemplateCategory
import com.weldator.template.screen.premium.PremiumActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** One test per job of the app, driven as a user drives it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest : AppTestBase() {

    @Test
    fun firstRunShowsTheIntroThenSplashThenMainLaterRunsSkipTheIntro() {
        // On a first run the intro has three pages, and three Next taps pass them and finish it.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(3, intro.binding.viewpager.adapter!!.count)
        repeat(3) { tap(intro.binding.imNext) }
        assertTrue(intro.isFinishing)
        // The intro starts the splash, which then starts the main screen and finishes.
        val splash = next(SplashActivity::class.java)
        started(MainActivity::class.java)
        assertTrue(splash.isFinishing)

        // Within the same test the finished intro is remembered, so a second launch finishes at
        // once and goes straight to the splash.
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        started(SplashActivity::class.java)
    }

    @Test
    fun mainHasThreeTabsAndOpensMyCreations() {
        grant(Config.STORAGE_PERMISSION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val pager = controller.get().binding.viewPager
        // Reads the pager's pages by class, in tab order.
        val pages = (0 until 3).map { (pager.adapter as BasePageAdapter).getItem(it).javaClass }
        assertEquals(listOf(HomeFragment::class.java, DiscoveryFragment::class.java, ProfileFragment::class.java), pages)
        val bar = controller.get().binding.bottomBar
        // Looks within 4 px of the bar's centre; a luma spread above 64 means the label contrasts
        // with its icon. For example, white (255) next to a luma of 128 gives 127.
        assertTrue("Discovery shows its word", bar.lumaSpread(bar.width / 2, bar.height / 2, 4) > 64)
        // A one-point stroke (DOWN then UP) at 5/6 of the width lands in the middle of the third
        // of three equal slots and selects page 2.
        stroke(bar, bar.width * 5f / 6 to bar.height / 2f, bar.width * 5f / 6 to bar.height / 2f)
        assertEquals(2, pager.currentItem)
        // A new intent with "open creations" set opens the collection screen.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("open creations", true))
        started(CollectionActivity::class.java)
    }

    @Test
    fun homeOpensRemoveCollageCatalogueAndPremium() {
        grant(Config.STORAGE_PERMISSION, Manifest.permission.CAMERA)
        val main = main()
        tap(main.requireViewById<View>(R.id.ctr_camera))
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        // The camera shortcut asks for a capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Writes the test photo where the camera result is then read from; the 60 px width below
        // confirms it was loaded.
        photo("camera.jpg")
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        started(RemoveActivity::class.java)
        assertEquals(60, viewModel.bmtOriginal.value!!.width)

        tap(main.requireViewById<View>(R.id.ctr_collage))
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        // The collage pick returns a list of two photos.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("URI_IMAGES_RESULT", arrayListOf(photo("a.png"), photo("b.png"))))
        val collage = started(PuzzleActivity::class.java)
        // The collage screen gets both URIs under "Key_images".
        assertEquals(2, collage.getParcelableArrayListExtra<Uri>("Key_images")!!.size)

        tap(main.requireViewById<View>(R.id.ctr_creative))
        // Creative opens a dialog whose content view is a template category.
        assertTrue((ShadowDialog.getLatestDialog().requireViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) is LayoutTemplateCategory)
        ShadowDialog.getLatestDialog().dismiss()
        tap(main.requireViewById<View>(R.id.iv_premium))
        started(PremiumActivity::class.java)
    }

    @Test
    fun removeTheBackgroundByHandThenGoOn() {
        // Home, Photo, a picked photo, then the remove screen once its automatic cut-out is shown.
        val remove = removeScreen()
        // The white corner is cut away to transparent, and the red shape is kept.
        assertEquals(0, remove.pixel(2, 2)) // white background cut away
        assertEquals(Color.rgb(200, 20, 20), remove.pixel(20, 20))
        // Kept so the first zoom step can be measured from the fitted zoom.
        val fitted = remove.binding.ivDrawing.currentZoom
        tap(remove.binding.ivFuncZoom)
        assertTrue("Zoom and Erase show their words", remove.binding.ivFuncZoom.lumaSpread() > 64 && remove.binding.ivFuncErase.lumaSpread() > 64)
        tap(remove.binding.ivPlush) // one step from the fitted zoom
        // Each Plus step adds 0.2.
        assertEquals(fitted + 0.2f, remove.binding.ivDrawing.currentZoom, 0.01f)

        // At 2 screen px per photo px the brush covers 10 photo px.
        remove.zoomIn()
        tap(remove.binding.ivFuncErase) // manual erase
        // Erases along row 20 from x 14 to 26, which covers (20, 20).
        stroke(remove.binding.ivDrawing, remove.at(14, 20), remove.at(20, 20), remove.at(26, 20))
        assertEquals(0, remove.pixel(20, 20))
        remove.tool(1) // repair brings back the photo, also where the cut-out removed it
        stroke(remove.binding.ivDrawing, remove.at(18, 20), remove.at(20, 20), remove.at(22, 20))
        // Paints the top-left white area, which the cut-out had removed, so repair brings the
        // white back.
        stroke(remove.binding.ivDrawing, remove.at(2, 2), remove.at(4, 2), remove.at(6, 2))
        assertEquals(Color.rgb(200, 20, 20), remove.pixel(20, 20))
        assertEquals(Color.WHITE, remove.pixel(4, 2))

        remove.tool(0) // undo and redo are off while repairing
        // Undo reverts the last repair stroke, so (4, 2) is transparent again.
        tap(remove.binding.imUndo)
        assertEquals(0, remove.pixel(4, 2))
        // Redo restores it.
        tap(remove.binding.imRedo)
        assertEquals(Color.WHITE, remove.pixel(4, 2))

        tap(remove.binding.ivFuncZoom) // zoom steps of 0.2
        tap(remove.binding.ivPlush)
        // The zoom bar left the zoom at 2, so one step up gives 2.2 and one step down returns to
        // 2.
        assertEquals(2.2f, remove.binding.ivDrawing.currentZoom, 0.01f)
        tap(remove.binding.ivSubtraction)
        assertEquals(2f, remove.binding.ivDrawing.currentZoom, 0.01f)

        tap(remove.binding.imNext)
        next(BackgroundActivity::class.java)
        // The background screen gets the cut-out with the repaired white.
        assertEquals(Color.WHITE, viewModel.bmtRemove.value!!.getPixel(4, 2))
    }

    @Test
    fun chooseABackgroundThenSaveOrEdit() {
        // Copies the background packs from the assets into filesDir, and the thumbnail file shows
        // the copy is done.
        GlobalContext.get().get<ResourceViewModel>().loadResourceFromAssets(app, "background")
        waitFor("the packs") { File(app.filesDir, "app-asset/background/Nature/thumb/01.png").exists() }
        grant(Config.STORAGE_PERMISSION)
        // Sets the cut-out in the view model directly instead of going through the remove screen.
        viewModel.bmtRemove.value = BitmapFactory.decodeFile(photo().path)
        val screen = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        val tabs = screen.binding.tabBackground
        assertEquals(listOf("Custom", "Nature"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val tiles = screen.binding.rcvBackground

        tapItem(tiles, 0) // transparent
        assertEquals(View.VISIBLE, screen.binding.imTransparent.visibility)
        // Save goes to the success screen; saved decodes the picture handed to it.
        tap(screen.binding.imSave)
        val clear = saved()
        // No photo lies at the corner, so the transparent choice leaves it at alpha 0.
        assertEquals(0, Color.alpha(clear.getPixel(0, 0))) // no photo there: transparent
        // Clearing the handling sticker drops its frame and handles, so the drawn layout can match
        // the saved picture pixel for pixel.
        screen.binding.stickerView.setHandlingSticker(null)
        val shown = Bitmap.createBitmap(screen.binding.lnDrawing.width, screen.binding.lnDrawing.height, Bitmap.Config.ARGB_8888)
        screen.binding.lnDrawing.draw(Canvas(shown))
        assertTrue(clear.sameAs(shown)) // without the sticker's frame and handles
        // The own-photo tile opens the picker.
        tapItem(tiles, 1) // own photo
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("URI_IMAGES_RESULT", photo("own.png")))
        assertEquals("2131231077", screen.itemBackgroundAdapter.getItemSelected()!!.frontGround)

        tabs.selectTab(tabs.getTabAt(1))
        // The Nature tab holds one style.
        waitFor("the style") { tiles.adapter!!.itemCount == 1 }
        tapItem(tiles, 0)
        assertEquals(View.GONE, screen.binding.imTransparent.visibility)
        assertTrue(screen.itemBackgroundAdapter.getItemSelected()!!.background.endsWith("Nature/background/01.png"))
        // Saving waits until both the front and the back preview layers are loaded.
        waitFor("the style's pictures") { screen.binding.imPreviewFront.drawable != null && screen.binding.imPreviewBack.drawable != null }

        tap(screen.binding.imSave)
        val styled = saved()
        // Scans every pixel for the photo's exact red; index it maps to (it % width, it / width),
        // so on a 60 px width 125 is (5, 2).
        assertTrue((0 until styled.width * styled.height).any { styled.getPixel(it % styled.width, it / styled.width) == Color.rgb(200, 20, 20) })
        // Both saves land in the gallery folder.
        assertEquals(2, FileSaveManager.getImagesGallery(app, "EzPhotoEditor").size)

        tap(screen.binding.imNext)
        started(EditActivity::class.java)
        val edit = shadowOf(screen).nextStartedActivityForResult
        // Compares the editor class and the request code as a pair.
        assertEquals(EditActivity::class.java.name to 1114, edit.intent.component!!.className to edit.requestCode)
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, null)
        // An OK result from the editor returns to the main screen and finishes this one.
        started(MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    /** The picture that Save handed to the success screen. */
    private fun saved() = BitmapFactory.decodeStream(app.contentResolver.openInputStream(started(SuccessActivity::class.java).data!!))

    @Test
    fun myCreationsThenSlideshowSwipeShareUploadDelete() {
        val bitmap = BitmapFactory.decodeFile(photo().path)
        FileSaveManager.saveImageBitmap(app, "EzPhotoEditor", bitmap, "old.png")
        // Saving a second apart makes the newest-first order certain.
        Thread.sleep(1000) // the gallery orders by the second an image was added
        FileSaveManager.saveImageBitmap(app, "EzPhotoEditor", bitmap, "new.png")
        val creations = Robolectric.buildActivity(CollectionActivity::class.java).setup()
        val grid = creations.get().binding.rcvImage
        waitFor("the creations") { grid.adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.you_have_board, 2), creations.get().binding.tvSubTitle.text)
        val files = viewModel.lstCollection.value!!.toList()
        // The collection lists newest first.
        assertEquals(listOf("new", "old"), files.map { it.name.substring(0, 3) })
        // Tapping the second tile opens the slideshow at index 1.
        tapItem(grid, 1)

        val show = next(SlideshowActivity::class.java)
        assertEquals(1, show.binding.viewPager.currentItem)
        show.binding.viewPager.setCurrentItem(0, false) // swipe back to the newest
        tap(show.binding.imShare)
        // Sharing sends a chooser wrapping ACTION_SEND_MULTIPLE.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        tap(show.binding.imUpload)
        // Upload passes the current page's file, the newest, as IMAGE_URI.
        assertEquals(Uri.fromFile(files[0]), started(PostDiscoveryActivity::class.java).getParcelableExtra<Uri>("IMAGE_URI"))
        tap(show.binding.imDelete)
        // Delete removes that file from the gallery and from the pager.
        assertEquals(listOf(files[1]), FileSaveManager.getImagesGallery(app, "EzPhotoEditor"))
        assertEquals(1, show.binding.viewPager.adapter!!.itemCount)

        // Pausing and resuming makes the collection screen count the gallery again.
        creations.pause().resume()
        assertEquals(app.getString(R.string.you_have_board, 1), creations.get().binding.tvSubTitle.text)
    }

    @Test
    fun ratingDiscardAndNetworkReports() {
        val main = main()
        // Empties the queue so that only the rating's intent is read below.
        shadowOf(app).clearNextStartedActivities()
        main.onBackPressed() // leaving the app asks for a rating first
        assertFalse(main.isFinishing)
        // Five stars open an ACTION_VIEW intent, and the main screen then finishes.
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.star5))
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        assertTrue(main.isFinishing)
        val screen = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        var completed = 0
        // Counts every call of the completion callback.
        screen.showDialogRating { completed++ }
        // Two stars start nothing and close the dialog.
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.star2))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, completed) // the answer, then the dismissal

        // The background screen needs a cut-out to open.
        viewModel.bmtRemove.value = BitmapFactory.decodeFile(photo().path)
        val background = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        tap(background.binding.imBack)
        val discard = ShadowDialog.getLatestDialog() as AlertDialog
        tap(discard.getButton(AlertDialog.BUTTON_POSITIVE)) // cancel
        assertFalse(background.isFinishing)
        tap(background.binding.imBack)
        // The negative button discards and finishes the screen.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(background.isFinishing)

        val reports = mutableListOf<Boolean>()
        val receiver = NetworkChangeReceiver().apply { listener = { reports += it } }
        // The base class cleared the active network before the test, so the first report is false.
        receiver.onReceive(app, null)
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // With Wi-Fi connected, the receiver reads the connectivity service itself, since no
        // intent is passed, and reports true.
        receiver.onReceive(app, null)
        assertEquals(listOf(false, true), reports)
    }
}
