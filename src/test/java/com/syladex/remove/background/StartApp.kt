package com.syladex.remove.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README), not a test: starts the app from the manifest's launcher activity with
 * its real Application, lets the app's own code go from screen to screen (tapping "next" where a
 * screen waits for it, as on the first run's intro pages), prints each screen it reaches and writes a PNG of the last one to target/start-screen.png (native graphics: see the pom).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("app: ${app.javaClass.name}")
        var intent: Intent? = launch
        var screen: Activity? = null
        val seen = mutableListOf<Activity>()
        while (intent != null && seen.size < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            seen += screen
            println("screen: ${type.name}")
            intent = null
            val next = screen.findViewById<android.view.View>(app.resources.getIdentifier("im_next", "id", app.packageName))
            for (second in 0 until 10) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
                intent = seen.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
                if (intent != null) break
                if (next?.isShown == true) println("tap next").also { next.performClick() }
            }
        }
        val view = screen!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of ${screen.javaClass.simpleName}: ${png.absolutePath}")
    }
}
