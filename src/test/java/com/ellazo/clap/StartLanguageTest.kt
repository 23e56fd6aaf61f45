/*
 * Robolectric tests of first launch and language choice: SplashActivity hands over to
 * LanguageStartActivity with its first-run extra, MyApplication seeds default preferences once,
 * and LanguageStartActivity saves a picked language to "clap_preferences" and moves on to
 * IntroProfileActivity on first run or HomeActivity otherwise. Helpers build the language screen
 * with or without that extra and click a row by its title after forcing a layout.
 */
package com.ellazo.clap

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.findphone.MyApplication
import com.ellazo.clap.findphone.ui.activity.HomeActivity
import com.ellazo.clap.findphone.ui.activity.IntroProfileActivity
import com.ellazo.clap.findphone.ui.activity.LanguageStartActivity
import com.ellazo.clap.findphone.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartLanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)

    /**
     * nextStartedActivity takes the oldest unread intent off the queue, so each call checks the
     * intent of the splash it has just built.
     */
    private fun splashOpensLanguage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the splash's posted work, which starts the next screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LanguageStartActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("LANGUAGE_FIRST_ADS_NATIVE", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensLanguageScreenOnlineAndOffline() {
        splashOpensLanguage()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Second run with no active network: the splash still goes to the language screen with the
        // same extra.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        splashOpensLanguage()
    }

    @Test
    fun applicationSeedsDefaultsOnlyOnce() {
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        // Robolectric has already run the application's onCreate before the test, so these are the
        // seeded defaults.
        assertTrue(defaults.getBoolean("when_screen_on", false))
        assertFalse(defaults.getBoolean("is_first_init_app", true))
        defaults.edit().putBoolean("when_screen_on", false).commit()
        (app as MyApplication).onCreate()
        assertFalse(defaults.getBoolean("when_screen_on", true))
    }

    private fun languageScreen(first: Boolean): LanguageStartActivity {
        val intent = Intent(app, LanguageStartActivity::class.java).putExtra("LANGUAGE_FIRST_ADS_NATIVE", first)
        return Robolectric.buildActivity(LanguageStartActivity::class.java, intent).setup().get()
    }

    private fun pick(activity: LanguageStartActivity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Measures and lays the list out at a fixed 1080 by 4000, tall enough that lower rows
        // become children too; first then throws if no laid-out row has the title.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtLanguageTitle).text == name }
        row.performClick()
    }

    @Test
    fun firstRunPickAndTickOpenIntroInThatLanguage() {
        val activity = languageScreen(first = true)
        val tick = activity.findViewById<android.view.View>(R.id.ivTick)
        // The tick stays disabled until a language is picked, and the pick alone already saves its
        // name.
        assertFalse(tick.isEnabled)
        pick(activity, "French")
        assertEquals("French", prefs.getString("preference_selected_language", null))
        assertTrue(tick.isEnabled)
        // On first run the tick sets both first-run flags and starts IntroProfileActivity.
        tick.performClick()
        assertTrue(prefs.getBoolean("LANGUAGE_FIRST_DEFAULT_LOCALE", false))
        assertTrue(prefs.getBoolean("LANGUAGE_FIRST", false))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroProfileActivity::class.java.name, next.component!!.className)
        // Created from that intent, the intro screen runs in the French locale and reads its
        // French string resources.
        val intro = Robolectric.buildActivity(IntroProfileActivity::class.java, next).create().get()
        assertEquals("fr", intro.resources.configuration.locales[0].language)
        assertEquals("Suivant", intro.findViewById<android.widget.TextView>(R.id.btnNext).text.toString())
    }

    @Test
    fun deviceLanguageIsListedLast() {
        // Robolectric's default locale is English, so the device language shows up as the last
        // entry.
        val list = languageScreen(first = true).findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val last = list.findViewHolderForAdapterPosition(adapter.itemCount - 1)!!.itemView
        assertEquals("English", last.findViewById<android.widget.TextView>(R.id.txtLanguageTitle).text)
    }

    @Test
    fun pickFromSettingsOpensHome() {
        // Without the first-run extra, a pick saves the language and goes straight to
        // HomeActivity, with no tick.
        val activity = languageScreen(first = false)
        pick(activity, "German")
        assertEquals("German", prefs.getString("preference_selected_language", null))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
