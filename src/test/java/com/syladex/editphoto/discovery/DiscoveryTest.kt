/*
 * End-to-end Robolectric tests for the discovery feed: profile sign-in, posting, own and saved
 * pages, picking a creation, details actions, paging and refresh. Before each test the Firebase
 * database is seeded from feed.json through the firebase.db.seed property, and after each one Koin
 * is stopped and the property cleared. Fragments are added to a bare Host activity. Activities
 * that the host or a screen starts are rebuilt from their recorded intents, and Google sign-in
 * answers are fed back through the shadow. Results are checked by reading database paths directly.
 */
package com.syladex.editphoto.discovery

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.FirebaseDatabase
import com.syladex.editphoto.R
import com.syladex.editphoto.api.ApiService
import com.syladex.editphoto.discovery.adapter.DiscoveryItemAdapter
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.discovery.screen.*
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.screen.success.SuccessActivity
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.utils.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Base64

/** The upload server stand-in, one for the run (StubServerListener). */
object Upload {
    /**
     * Both properties must be set before this object is first touched, or its initialisation
     * fails.
     */
    val dir = File(System.getProperty("stub.server.dir"))
    val url: String = System.getProperty("api.upload.url")
}

/** The device's media index, listing [files] of Pictures/EzPhotoEditor (given newest first) in the date order asked for. */
class Media : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the sort order is read; the Uri, projection and selection are ignored. A DESC order
     * returns files as given (newest first), any other order returns them reversed, and a query
     * without an order fails on o!!. The only column is _data, holding each file's path.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_data")).apply { (if (o!!.endsWith("DESC")) files else files.reversed()).forEach { addRow(arrayOf(it.path)) } }
    override fun getType(u: Uri) = null
    override fun insert(u: Uri, v: ContentValues?) = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    /**
     * The list is shared and must be set by the test before the provider is queried.
     */
    companion object { var files = listOf<File>() }
}

/**
 * The minimal host lets fragments be added to android.R.id.content and records the activities they
 * start.
 */
class Host : BaseActivity<ViewBinding>() {
    /**
     * ViewBinding is built from a lambda, which runs on every root access and creates a new
     * FrameLayout each time.
     */
    override fun getViewBinding() = ViewBinding { FrameLayout(this) }
}

/** Feed seed (feed.json): posts p01..p12, Ann (u1) owns p01 and p02, liked p03 and saved p05. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    @Before
    fun setUp() {
        // The seed path is relative to the working directory and must be set before Firebase is
        // first used.
        System.setProperty("firebase.db.seed", File("src/test/java/com/syladex/editphoto/discovery/feed.json").absolutePath)
        // WRITE_EXTERNAL_STORAGE is granted up front, so the save and share paths don't stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("firebase.db.seed")
    }

    private fun ref(path: String) = FirebaseDatabase.getInstance().getReference(path)
    /**
     * The Task's result is read at once, so the get is expected to be complete when it returns.
     */
    private fun db(path: String) = ref(path).get().result
    private fun str(path: String) = db(path).getValue(String::class.java)
    private fun post(id: String) = db("discovery/$id").getValue(CreativeModel::class.java)!!

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow attaches the fragment at once, so its views exist when show returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun Activity.v(id: Int): View = requireViewById(id)
    private fun Fragment.v(id: Int): View = requireView().requireViewById(id)
    private fun Activity.text(id: Int) = (v(id) as TextView).text.toString()
    /**
     * The lookup searches the whole activity, not only the fragment's own view.
     */
    private fun Fragment.text(id: Int) = requireActivity().text(id)
    private fun Fragment.list() = v(R.id.rcv_post) as RecyclerView

    /**
     * The result has three dot-separated parts like a JWT. Only the middle part carries data:
     * URL-safe base64 of sub and name.
     */
    private fun token(uid: String, name: String) =
        "h." + Base64.getUrlEncoder().encodeToString("""{"sub":"$uid","name":"$name"}""".toByteArray()) + ".s"

    /** Ann signed in on an earlier run: Firebase still has her. */
    private fun signedIn(uid: String = "u1") =
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token(uid, "Ann"), null))

    /** Google answers the sign-in screen the app opened with this account. */
    private fun googleAnswers(idToken: String, screen: Activity = host) {
        // The request the screen launched is answered through receiveResult with the same intent,
        // so the result reaches that request.
        val request = shadowOf(screen).nextStartedActivityForResult
        // The account carries the given idToken, which is what the app uses for the Firebase
        // credential.
        val account = GoogleSignInAccount.zaa("g1", idToken, null, "Ann", null, null, null, 0L, "g1", emptySet())
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Idling the main looper runs the sign-in callbacks before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified A : Activity> next(): A =
        Robolectric.buildActivity(A::class.java, shadowOf(host).nextStartedActivity).setup().get()

    @Test
    fun signInShowsTheProfileWithTotals() {
        val profile = show(ProfileFragment())
        // before any tap the tabs read as page 0, the page shown first
        assertEquals(Color.WHITE to app.getColor(R.color.tokenWhite60),
            (profile.v(R.id.tv_gallery) as TextView).currentTextColor to (profile.v(R.id.tv_collection) as TextView).currentTextColor)
        profile.v(R.id.button_login).performClick()
        googleAnswers(token("u1", "Ann"))
        // "2" is u1's seeded posts, p01 and p02.
        waitUntil("profile") { profile.text(R.id.tv_owner_name) == "Ann" && profile.text(R.id.photos_count_text_view) == "2" }
        // 8 views and 5 likes are the totals the profile is expected to show for u1's seed posts.
        assertEquals("8", profile.text(R.id.views_count_text_view))
        assertEquals("5", profile.text(R.id.likes_count_text_view))
        assertEquals(View.GONE, profile.v(R.id.button_login).visibility)
    }

    @Test
    fun signInFromTheSuccessScreenThenPost() {
        val image = photo(app, "saved", Color.RED)
        val success = Robolectric.buildActivity(SuccessActivity::class.java, Intent(app, SuccessActivity::class.java).setData(image)).setup().get()
        // While signed out, this tap first opens Google sign-in from the success screen itself, so
        // the answer is delivered to that screen.
        success.v(R.id.btn_set_wallpaper).performClick()
        googleAnswers(token("u1", "Ann"), success)
        val post = shadowOf(success).nextStartedActivityForResult.intent
        assertEquals(PostDiscoveryActivity::class.java.name to image, post.component!!.className to post.getParcelableExtra<Uri>("IMAGE_URI"))
    }

    @Test
    fun ownPostsAndSavedPosts() {
        signedIn()
        val pages = show(ProfileFragment()).childFragmentManager
        // The wait continues until both child pages exist and neither list is empty.
        waitUntil("pages") { pages.fragments.size == 2 && pages.fragments.all { it.list().adapter!!.itemCount > 0 } }
        val (own, saved) = pages.fragments
        // The own page lists p01 and p02, and the saved page lists p05.
        assertEquals(2 to 1, own.list().adapter!!.itemCount to saved.list().adapter!!.itemCount)
        own.list().itemAt(0).performClick()
        // The first own item is p02, so own posts are listed newest first.
        assertEquals("p02", (shadowOf(host).nextStartedActivity.getSerializableExtra("CREATIVE_DATA") as CreativeModel).id)
    }

    @Test
    fun pickACreationToPost() {
        // Signing in as u3 gives an account with no posts, for which the add button is expected.
        signedIn("u3") // no posts yet
        val older = File(photo(app, "older", Color.RED).path!!)
        val newer = File(photo(app, "newer", Color.BLUE).path!!)
        // Newest first, matching what the provider returns for a DESC order.
        Media.files = listOf(newer, older)
        // "media" is MediaStore's authority, so the app's MediaStore queries reach Media.
        Robolectric.setupContentProvider(Media::class.java, "media")
        val own = show(MyCollectionFragment.newInstance(MyCollectionFragment.COLLECTION_CREATIVE))
        val add = own.v(R.id.iv_add_image)
        waitUntil("add button") { add.visibility == View.VISIBLE }
        add.performClick()
        val pick = Robolectric.buildActivity(MyCollectionActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val grid = pick.v(R.id.rcv_image) as RecyclerView
        grid.itemAt(0).performClick()
        // Item 0 being the newer file shows the picker asked for the DESC order.
        assertEquals(Uri.fromFile(newer), shadowOf(pick).nextStartedActivityForResult.intent.getParcelableExtra<Uri>("IMAGE_URI"))
    }

    /**
     * Signs in as u1, opens the post screen for a red photo, sets a hashtag and taps Post. It
     * returns without waiting, so each caller decides what outcome to wait for.
     */
    private fun postImage(): PostDiscoveryActivity {
        signedIn()
        PostDiscoveryActivity.start(host, photo(app, "mine", Color.RED))
        val screen = next<PostDiscoveryActivity>()
        (screen.v(R.id.edt_hashtag) as EditText).setText("#sunset")
        screen.v(R.id.button_post).performClick()
        return screen
    }

    @Test
    fun postAnImage() {
        val screen = postImage()
        waitUntil("posted") { screen.isFinishing }
        assertEquals(app.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast())
        // The new key is the only entry in user/u1/own besides the seeded p01 and p02. single
        // fails if no new key, or more than one, was added.
        val key = db("user/u1/own").children.map { it.getValue(String::class.java) }.single { it !in listOf("p01", "p02") }
        val created = post(key!!)
        assertEquals(listOf("#sunset", "u1", "Ann"), listOf(created.description, created.ownerId, created.ownerName))
        // The post is expected to record the image's size as 60 by 40.
        assertEquals(60 to 40, created.width to created.height)
        assertEquals(created.thumbUrl, created.imageUrl)
        // Exactly one stored upload must match the post's URL.
        assertEquals(1, File(Upload.dir, "uploads").list()!!.count { created.imageUrl == Upload.url + "uploads/" + it })
    }

    @Test
    fun aSecondPostWithinTheRemoteRateLimitIsRefused() {
        // This remote setting is expected to refuse a second post made right after the first.
        System.setProperty("remote.config.allow_upload", "1:60")
        try {
            val first = postImage()
            waitUntil("posted") { first.isFinishing }
            val second = postImage()
            waitUntil("refused") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.system_busy) }
            // A refused post leaves its screen open.
            assertFalse(second.isFinishing)
        } finally {
            System.clearProperty("remote.config.allow_upload")
        }
    }

    @Test
    fun aFailedUploadStaysOnTheScreen() {
        val uploads = File(Upload.dir, "uploads").apply { deleteRecursively(); writeText("") } // the server can't store
        try {
            val screen = postImage()
            waitUntil("answer") { !ShadowDialog.getLatestDialog().isShowing }
            assertFalse(screen.isFinishing)
            // No toast and still 12 posts mean a failed upload writes nothing to the database.
            assertEquals(0, ShadowToast.shownToastCount())
            assertEquals(12, db("discovery").children.count())
        } finally {
            uploads.delete()
        }
    }

    @Test
    fun aPostWithTheServerUnreachableStaysOnTheScreen() {
        signedIn()
        PostDiscoveryActivity.start(host, photo(app, "mine", Color.RED))
        val screen = next<PostDiscoveryActivity>()
        // The service is swapped after the screen is built and before Post is tapped, and it aims
        // at a local port where no server runs.
        GlobalContext.get().get<DiscoveryViewModel>().apiService = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        screen.v(R.id.button_post).performClick()
        // The post attempt is over once the progress dialog is no longer showing.
        waitUntil("answer") { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aFailedDownloadEndsTheShareWait() {
        DiscoveryDetailsActivity.start(host, post("p12")) // its picture is nowhere
        val details = next<DiscoveryDetailsActivity>()
        details.v(R.id.button_share).performClick()
        waitUntil("answer") { !ShadowDialog.getLatestDialog().isShowing }
        // A failed download must start no share intent.
        assertEquals(null, shadowOf(details).peekNextStartedActivity())
    }

    @Test
    fun signedOutNothingIsDoneAsTheFormerUser() {
        signedIn()
        val firebase = FirebaseDataManager(app)
        // Signing out before the like means no like is recorded for u1 and p12's count stays 0.
        firebase.signOut()
        runBlocking { firebase.likeAPost(post("p12").apply { liked = true }) }
        assertEquals(null to 0, str("user/u1/like/p12") to post("p12").likeCount)
    }

    @Test
    fun aPostById() {
        var found: CreativeModel? = null
        // The lookup answers through a callback, so the test polls a local variable.
        FirebaseDataManager(app).creativeById("p05") { found = it }
        // p05 is seeded with one save.
        waitUntil("p05") { found?.savedCount == 1 }
    }

    @Test
    fun detailsLikeSaveOnceAndShare() {
        signedIn()
        // p05 gets a local image, so sharing it has a picture to load.
        ref("discovery/p05/imageUrl").setValue(photo(app, "p05", Color.RED).toString())
        val feed = show(DiscoveryFragment())
        waitUntil("feed") { feed.list().adapter!!.itemCount == 10 }
        // The first page is p12 down to p03, so index 7 is p05.
        feed.list().itemAt(7).performClick() // p05, saved by Ann before
        val details = next<DiscoveryDetailsActivity>()
        details.v(R.id.button_save).performClick()
        details.v(R.id.button_like).performClick()
        // Save toggles an existing save off, so user/u1/save/p05 disappears, while Like takes
        // p05's like count to 1.
        waitUntil("saved and liked") { str("user/u1/save/p05") == null && post("p05").likeCount == 1 }
        // The save count drops from the seeded 1 to 0.
        assertEquals(0, post("p05").savedCount)
        assertEquals("0" to "1", details.text(R.id.downloads_count_text_view) to details.text(R.id.likes_count_text_view))
        details.v(R.id.button_share).performClick()
        waitUntil("share") { shadowOf(details).peekNextStartedActivity() != null }
        val send = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Even a single image is shared with ACTION_SEND_MULTIPLE, as one content Uri.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("content", send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().scheme)
    }

    @Test
    fun likeToggledTwiceCountsNothing() {
        signedIn()
        DiscoveryDetailsActivity.start(host, post("p12"))
        val details = next<DiscoveryDetailsActivity>()
        val like = details.v(R.id.button_like)
        assertTrue("Like and Save show their words", like.lumaSpread() > 64 && details.v(R.id.button_save).lumaSpread() > 64)
        like.performClick()
        // A like writes user/u1/like/p12 = "p12" and raises the count to 1; the second toggle
        // below removes both.
        waitUntil("liked") { post("p12").likeCount == 1 && str("user/u1/like/p12") == "p12" }
        like.performClick()
        waitUntil("unliked") { post("p12").likeCount == 0 && str("user/u1/like/p12") == null }
    }

    @Test
    fun feedPagedNewestFirstRefreshAndLike() {
        signedIn()
        val feed = show(DiscoveryFragment())
        // The lambda reads the adapter's list afresh on every call.
        val ids = { (feed.list().adapter as DiscoveryItemAdapter).list.map { it.id } }
        waitUntil("first page") { ids().size == 10 }
        // The first page holds the 10 newest posts, p12 down to p03.
        assertEquals((12 downTo 3).map { "p%02d".format(it) }, ids())
        // p12's view count is expected to read 1 after the feed is shown.
        assertEquals(1, post("p12").viewCount)
        // Scrolling far past the end asks for the next page, which adds p02 and p01.
        feed.list().scrollBy(0, 100000)
        waitUntil("next page") { ids().size == 12 }
        assertEquals(listOf("p02", "p01"), ids().takeLast(2))

        ref("discovery/p13").setValue(CreativeModel(id = "p13"))
        pullToRefresh(feed.v(R.id.swipe_refresh) as SwipeRefreshLayout)
        // A refresh replaces the list with the newest page of 10, now led by p13.
        waitUntil("refreshed") { ids().size == 10 && ids()[0] == "p13" }

        // After the refresh, item 1 is p12.
        val like = feed.list().itemAt(1).requireViewById<View>(R.id.button_like)
        assertTrue("Like shows its word", like.lumaSpread() > 64)
        like.performClick()
        waitUntil("liked") { post("p12").likeCount == 1 && str("user/u1/like/p12") == "p12" }
    }

    @Test
    fun aRefreshWhileTheNextPageLoadsShowsTheNewest() {
        val feed = show(DiscoveryFragment())
        val ids = { (feed.list().adapter as DiscoveryItemAdapter).list.map { it.id } }
        waitUntil("first page") { ids().size == 10 }
        ref("discovery/p13").setValue(CreativeModel(id = "p13"))
        // The scroll requests the next page, and the refresh below starts before that page
        // arrives.
        feed.list().scrollBy(0, 100000) // the next page is on its way
        pullToRefresh(feed.v(R.id.swipe_refresh) as SwipeRefreshLayout)
        // The refresh result must win: 10 items led by p13.
        waitUntil("refreshed") { ids().size == 10 && ids()[0] == "p13" }
    }

    /** Pull to refresh: the spinner's listener (Robolectric draws no frames to end its animation). */
    private fun pullToRefresh(view: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
