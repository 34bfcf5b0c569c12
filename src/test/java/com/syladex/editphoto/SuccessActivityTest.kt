/*
 * Tests SuccessActivity when it is opened with a saved photo's Uri as intent data. The first test
 * checks the path label and the full-width picture. It then follows three buttons: the share
 * chooser wrapping an ACTION_SEND of that Uri, the post screen opened after sign-in, and the main
 * screen told to open creations, after which the success screen finishes. The second test checks
 * that Home finishes with RESULT_OK.
 */
package com.syladex.editphoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.syladex.editphoto.discovery.screen.PostDiscoveryActivity
import com.syladex.editphoto.screen.success.SuccessActivity
import java.util.Base64
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuccessActivityTest : EditorTestBase() {

    /**
     * The Uri goes in as intent data, and setup() takes the activity through create, start and
     * resume before the views are read.
     */
    private fun open(uri: Uri) =
        Robolectric.buildActivity(SuccessActivity::class.java, Intent(app, SuccessActivity::class.java).setData(uri)).setup().get()

    @Test
    fun showsThePathAndSharesPostsAndOpensCreations() {
        val uri = photo()
        val success = open(uri)
        assertTrue(success.requireViewById<TextView>(R.id.tv_path).text.contains(uri.path!!))
        val picture = success.requireViewById<View>(R.id.iv_success)
        assertEquals((picture.parent as View).width, picture.width) // the saved photo fills the screen's width

        tap(success, R.id.iv_share)
        // The started intent is a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        val share = shadowOf(success).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to uri, share.action to share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // posting to the feed (signed in) opens the post screen with the image
        val claims = Base64.getUrlEncoder().encodeToString("""{"sub":"u1","name":"Ann"}""".toByteArray())
        // The sign-in happens before the tap, so btn_set_wallpaper leads straight to the post
        // screen.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.x", null))
        tap(success, R.id.btn_set_wallpaper)
        val post = shadowOf(success).nextStartedActivity
        assertEquals(PostDiscoveryActivity::class.java.name to uri, post.component!!.className to post.getParcelableExtra<Uri>(PostDiscoveryActivity.IMAGE_URI))

        tap(success, R.id.btn_open_creations)
        val main = shadowOf(success).nextStartedActivity
        // MainActivity is matched by its fully qualified class name only.
        assertEquals("com.syladex.remove.background.screen.main.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("open creations", false))
        // Opening creations also finishes this screen.
        assertTrue(success.isFinishing)
    }

    @Test
    fun homeReturnsOk() {
        val success = open(photo())
        tap(success, R.id.iv_home)
        assertTrue(success.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(success).resultCode)
    }
}
