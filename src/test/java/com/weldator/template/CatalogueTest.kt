/*
 * Robolectric tests of the template catalogue: which templates it lists offline and online, how
 * each row's download and premium badges follow the data, and what a tap on a row starts. Rows are
 * reached through the inherited catalogue, previews and row helpers. Remote data is changed by
 * writing to the FirebaseDatabase references the catalogue reads. Downloads are unpacked under
 * filesDir/template/<resource>, which the folder helper points at. Repeated taps on the same
 * catalogue are separated by settle(1100), and nextStarted consumes each recorded start, so later
 * checks only see newer ones.
 */
package com.weldator.template

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.gms.ads.ez.IAPUtils
import com.google.android.gms.ads.ez.observer.MySubject
import com.google.firebase.database.FirebaseDatabase
import com.weldator.template.model.ParentTemplate
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.screen.main.LayoutTemplateCategory
import com.weldator.template.screen.premium.PremiumActivity
import com.weldator.template.viewmodel.TemplateViewModel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class CatalogueTest : TemplateTestBase() {
    /**
     * Folder where a template's files are unpacked; tests check it for bg.png, for being empty, or
     * for having any content after a tap.
     */
    private fun folder(res: String) = File(app.filesDir, "template/$res")
    /**
     * Robolectric's getNextStartedActivity removes the start it returns, so each call sees a newer
     * start, or null once none is left.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun offlineTheBundledCatalogueIsShownAndReady() {
        // Offline, only the bundled basic_1 is listed, and neither badge shows on its row.
        setOnline(false)
        val c = previews(catalogue())
        assertEquals(listOf("basic_1"), resources(c))
        assertEquals(View.GONE, row(c, 0).findViewById<View>(R.id.iv_download)!!.visibility)
        assertEquals(View.GONE, row(c, 0).findViewById<View>(R.id.iv_premium)!!.visibility)
    }

    @Test
    fun onlineTheDatabaseCatalogueShowsPremiumAndDownloadState() {
        // Online, the database adds love_2, pro_3 and bad_9 in this order. Row 1 still shows the
        // download badge and row 2 shows the premium badge.
        val c = previews(catalogue())
        assertEquals(listOf("basic_1", "love_2", "pro_3", "bad_9"), resources(c))
        assertEquals(View.VISIBLE, row(c, 1).findViewById<View>(R.id.iv_download)!!.visibility)
        assertEquals(View.VISIBLE, row(c, 2).findViewById<View>(R.id.iv_premium)!!.visibility)
    }

    @Test
    fun categoriesAreListedOneUnderAnother() {
        val template = FirebaseDatabase.getInstance().getReference("template")
        // Copies the basic category under a new key and then gives it its own title and priority,
        // so the catalogue has two categories to lay out.
        template.child("nature").setValue(template.child("basic").get().result.getValue(Map::class.java))
        template.child("nature/title").setValue("Nature")
        template.child("nature/priority").setValue(2)
        val rows = catalogue().requireViewById<LinearLayout>(R.id.ln_child_category)
        waitFor("two categories") { rows.childCount == 2 }
        settle()
        // The second category must start at or below the first one's bottom and span the
        // container's full width, so categories stack vertically.
        assertTrue(rows.getChildAt(1).top >= rows.getChildAt(0).bottom)
        assertEquals(rows.width, rows.getChildAt(1).width)
    }

    @Test
    fun tapDownloadsThenOpensAndPremiumGoesToThePremiumScreen() {
        val c = previews(catalogue())
        // A user without premium who taps the premium row is sent to PremiumActivity rather than
        // getting a download.
        row(c, 2).performClick()
        assertEquals(PremiumActivity::class.java.name, nextStarted().component!!.className)
        settle(1100)
        // The first tap on the row that is not downloaded yet starts its download, and the test
        // waits for bg.png to appear in its folder.
        row(c, 1).performClick()
        waitFor("download") { folder("love_2").list()?.contains("bg.png") == true }
        settle(1100)
        // Once the files are there, the same row opens TemplateActivity with the ParentTemplate
        // passed as a serializable extra.
        row(c, 1).performClick()
        val started = nextStarted()
        assertEquals(TemplateActivity::class.java.name, started.component!!.className)
        assertEquals("love_2", (started.getSerializableExtra(TemplateActivity.DATA) as ParentTemplate).resource)
    }

    @Test
    fun aPremiumUserDownloadsAPremiumTemplate() {
        // With paid(true) the premium row downloads instead, and a null nextStarted() shows that
        // no screen was opened.
        paid(true)
        val c = previews(catalogue())
        row(c, 2).performClick()
        waitFor("download") { folder("pro_3").list()?.isNotEmpty() == true }
        assertNull(nextStarted())
    }

    @Test
    fun aZipWithAnEntryOutsideItsFolderIsRefused() {
        val c = previews(catalogue())
        // Row 3 is bad_9, whose archive holds an entry that would unpack outside its own folder.
        row(c, 3).performClick()
        waitFor("error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.cant_load_resource), ShadowToast.getTextOfLatestToast())
        assertTrue(folder("bad_9").list()!!.isEmpty())
        // The refusal must show cant_load_resource, leave bad_9's folder empty and write no
        // evil.png into the template folder one level up.
        assertFalse(File(app.filesDir, "template/evil.png").exists())
    }

    @Test
    fun aTemplateAddedRemotelyWhoseFolderIsAlreadyThereStillLoads() {
        // The first load lists the catalogue before new_5 is added remotely. The template's folder
        // is then created beforehand with an 8-byte bg.png.
        catalogue()
        FirebaseDatabase.getInstance().getReference("template/basic/template/new_5")
            .setValue(mapOf("resource" to "new_5", "version" to 1, "priority" to 5))
        File(folder("new_5"), "bg.png").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8))
        val view = catalogue()
        // A freshly built catalogue must still list new_5, even though its folder already existed
        // when it arrived.
        waitFor("new template") { "new_5" in resources(previews(view)) }
    }

    @Test
    fun aPreviewMissingOnTheServerIsReportedAsFailed() {
        var done: Boolean? = null
        // The server has no preview for none_0, so the callback must fire and report false.
        TemplateViewModel(app).getImagePreview(ParentTemplate("none_0")) { done = it }
        waitFor("preview") { done != null }
        assertEquals(false, done)
    }

    @Test
    fun premiumScreenBuysThroughTheBillingStandInAndClosesOnPurchase() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // The three plan texts show their prices in the order of one month, six months and one
        // year.
        assertEquals(listOf("$1.99/1 month", "$7.99/6 months", "$11.99/1 year"),
            listOf(premium.binding.tvPremium1, premium.binding.tvPremium2, premium.binding.tvPremium3).map { it.text.toString() })
        // The click alone neither grants premium nor closes the screen. Only the purchase_success
        // notification finishes it.
        premium.binding.tvPremium1.performClick()
        assertFalse(IAPUtils.getInstance().isPremium)
        assertFalse(premium.isFinishing)
        MySubject.getInstance().notifyObservers("purchase_success")
        assertTrue(premium.isFinishing)
    }

    @Test
    fun aRecreatedScreensOldCatalogueStopsReloading() {
        val host = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        // This catalogue is hosted directly by a PremiumActivity, so recreating the host leaves
        // this view detached.
        val old = LayoutTemplateCategory(host.get(), null)
        host.get().setContentView(old)
        val rows = old.findViewById<LinearLayout>(R.id.ln_child_category)!!
        waitFor("rows") { rows.childCount > 0 }
        // Snapshot of the old view's rows, compared at the end to show nothing rebuilt them.
        val shown = rows.children.toList()
        host.recreate()
        // The purchase notification and the remote change that follow must not delete this cache
        // file.
        val kept = File(app.cacheDir, "kept").apply { writeText("x") }
        MySubject.getInstance().notifyObservers("purchase_success")
        FirebaseDatabase.getInstance().getReference("template/basic/template/new_5")
            .setValue(mapOf("resource" to "new_5", "version" to 1, "priority" to 5))
        settle()
        assertTrue(kept.exists())
        // A new catalogue on the recreated host loads and is given time to settle. After that, the
        // old view's rows must still be the same objects.
        val again = LayoutTemplateCategory(host.get(), null)
        host.get().setContentView(again)
        waitFor("rows again") { again.findViewById<LinearLayout>(R.id.ln_child_category)!!.childCount > 0 }
        settle(1100)
        assertEquals(shown, rows.children.toList())
    }
}
