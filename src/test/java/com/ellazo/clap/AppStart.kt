package com.ellazo.clap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=AppStart).
 * Boots the Application of the manifest, starts its LAUNCHER activity, brings up each activity the app
 * starts until it rests, then prints the front activity with its visible texts and writes it to
 * target/screen.png. -Dtap=id,id,... clicks those views (by id name) on the front screen in turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // The launch intent names the LAUNCHER activity; the !! fails when the manifest declares
        // none.
        var front = follow(Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                .asSubclass(Activity::class.java)).setup().get())
        // An empty property splits into one blank entry, which the filter drops.
        for (name in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
            // An unknown name gives id 0, which finds no view, so the run stops with an error.
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            val view = front.window.decorView.findViewById<View>(id) ?: error("no view $name on ${front.javaClass.simpleName}")
            view.performClick()
            // Any activity the click started becomes the front.
            front = follow(front)
        }
        println("Front activity: ${front.javaClass.name}")
        texts(front.window.decorView).forEach { println("  $it") }
        val root = front.window.decorView
        // createBitmap throws on a zero width or height, so the front activity must have been laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }

    /** Lets the app run until it rests; each activity it starts is created in turn. */
    private fun follow(start: Activity): Activity {
        var front = start
        while (true) {
            // Runs delayed posts up to 10 s ahead, such as a splash timer, before checking for a
            // new activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val next: Intent = shadowOf(app).nextStartedActivity ?: return front
            // a system screen, such as the permission request, is not one of the app's
            val component = next.component ?: continue
            // Built with the started intent so its extras reach the new activity.
            front = Robolectric.buildActivity(Class.forName(component.className)
                .asSubclass(Activity::class.java), next).setup().get()
        }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children give no text.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
