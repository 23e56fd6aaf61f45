/*
 * Checks the settings screen and the how-to-use and about screens under Robolectric. Each switch
 * row is tapped on and then off, and judged by its stored key and its redrawn switch. The restart
 * test uses running() to set the platform's running-service list by hand. Rows that open screens
 * or links are checked through the intents queued on the application, and each read takes its
 * intent off the queue. advance() moves time on the paused main looper between taps and pager
 * steps.
 */
package com.ellazo.clap

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.ellazo.clap.findphone.dialog.RatingDialog
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.activity.AboutActivity
import com.ellazo.clap.findphone.ui.activity.ClapSettingActivity
import com.ellazo.clap.findphone.ui.activity.HowToUseActivity
import com.ellazo.clap.findphone.ui.activity.LanguageStartActivity
import com.ellazo.clap.findphone.ui.activity.SettingActivity
import com.ellazo.clap.findphone.ui.activity.SoundSensibilityActivity
import com.ellazo.clap.findphone.ui.activity.SoundSettingActivity
import com.ellazo.clap.findphone.ui.fragment.ImageHowToUseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)

    /**
     * A fresh SettingActivity, taken through create, start and resume.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sets the list the app reads to see which services are running; called with no arguments, it
     * clears the list.
     */
    private fun running(vararg services: Class<*>) {
        val am = app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setServices(services.map {
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) }
        })
    }

    @Test
    fun eachSwitchFlipsItsSettingAndRedraws() {
        val activity = settings()
        // Each triple holds the tapped row, the switch it redraws and the preference key it flips;
        // every one starts off.
        for ((view, switch, key) in listOf(
            Triple(R.id.viewOnOffSwitchAutomation, R.id.onOffSwitchAutomation, "SETTING_TURN_OFF_CLAP_WHEN_VIBRATE"),
            Triple(R.id.viewOnOffSwitchDontDetech, R.id.onOffSwitchDontDetech, "SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON"),
            Triple(R.id.viewOnOffSwitchBattery, R.id.onOffSwitchBattery, "SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER"),
        )) {
            assertFalse(activity.findViewById<SwitchCompat>(switch).isChecked)
            activity.findViewById<View>(view).performClick()
            // The key is passed as the message, so a failure names the setting.
            assertTrue(key, prefs.getBoolean(key, false))
            assertTrue(key, activity.findViewById<SwitchCompat>(switch).isChecked)
            // 1100 ms passes between the two taps on the same row, as it does everywhere in these
            // tests.
            advance(1100)
            activity.findViewById<View>(view).performClick()
            assertFalse(key, prefs.getBoolean(key, true))
            assertFalse(key, activity.findViewById<SwitchCompat>(switch).isChecked)
        }
        // Nothing runs and detection is off: no service is touched.
        assertNull(shadowOf(app).nextStoppedService)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun switchRestartsDetectionSoItReadsTheSetting() {
        // Detection is enabled and its service is listed as running, so a switch change stops the
        // service.
        prefs.edit().putBoolean("application_enable", true).commit()
        running(ClapDetectService::class.java)
        val activity = settings()
        val view = activity.findViewById<View>(R.id.viewOnOffSwitchBattery)
        view.performClick()
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // The system drops a stopped service from the running list; then the same tap starts it.
        running()
        advance(1100)
        view.performClick()
        // With the list empty, the second tap starts the service instead of stopping it.
        assertNull(shadowOf(app).nextStoppedService)
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun rowsOpenTheirScreensAndLinks() {
        val activity = settings()
        // Taps a row and takes the intent it started off the queue.
        fun tap(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            return shadowOf(app).nextStartedActivity
        }
        val language = tap(R.id.rootLanguage)
        assertEquals(LanguageStartActivity::class.java.name, language.component!!.className)
        // The language screen opens with LANGUAGE_FIRST_ADS_NATIVE set to false; the default of
        // true makes the check fail if the extra is missing.
        assertFalse(language.getBooleanExtra("LANGUAGE_FIRST_ADS_NATIVE", true))
        assertEquals(SoundSettingActivity::class.java.name, tap(R.id.rootSettingSound).component!!.className)
        assertEquals(SoundSensibilityActivity::class.java.name, tap(R.id.rootSoundSensibility).component!!.className)
        assertEquals(ClapSettingActivity::class.java.name, tap(R.id.rootClapSetting).component!!.className)
        assertEquals(AboutActivity::class.java.name, tap(R.id.rootAbout).component!!.className)
        // Share wraps a plain-text send intent in a chooser; the text begins with a store link.
        val chooser = tap(R.id.rootShare)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/"))
        // The policy row opens an https link for viewing.
        val policy = tap(R.id.rootPolicy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data!!.scheme)
    }

    @Test
    fun rateOpensRatingDialogThenAlreadyRatedDialog() {
        val activity = settings()
        val rate = activity.findViewById<View>(R.id.rootRating)
        rate.performClick()
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating is RatingDialog && rating.isShowing)
        // Closed by hand so that the next lookup finds the new dialog.
        rating.dismiss()

        // With RATED stored, the same row shows a different dialog, which its ok view closes.
        prefs.edit().putBoolean("RATED", true).commit()
        advance(1100)
        rate.performClick()
        val rated = ShadowDialog.getLatestDialog()
        assertFalse(rated is RatingDialog)
        assertTrue(rated.isShowing)
        rated.findViewById<View>(R.id.cv_ok).performClick()
        assertFalse(rated.isShowing)
    }

    @Test
    fun howToUseShowsFourPagesAndButtonWalksThemThenCloses() {
        val activity = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
        advance(100)
        // All four page fragments exist after 100 ms; each is found by its number text, "01" to
        // "04", rather than by its position.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<ImageHowToUseFragment>()
        val texts = listOf(R.string.click_the_activiate_button, R.string.double_clap_when_you,
            R.string.the_app_will_detect_the_clapping, R.string.before_activiting_you_can_set_the_flashlighr)
        val pictures = listOf(R.drawable.ic_how_to_use_1, R.drawable.ic_how_to_use_2,
            R.drawable.ic_how_to_use_3, R.drawable.ic_how_to_use_4)
        for (i in 0..3) {
            val page = pages.single { it.requireView().findViewById<TextView>(R.id.tvNumber).text == "0${i + 1}" }.requireView()
            assertEquals(activity.getString(texts[i]), page.findViewById<TextView>(R.id.tvDescription).text)
            // createdFromResId shows which drawable resource the image was loaded from.
            assertEquals(pictures[i], shadowOf(page.findViewById<ImageView>(R.id.ivIntroduce).drawable).createdFromResId)
        }
        val pager = activity.findViewById<ViewPager>(R.id.profileViewpager)
        val next = activity.findViewById<TextView>(R.id.btnNext)
        // Each Next click, given 300 ms for the scroll, moves the pager one page. On the last page
        // the label becomes start, and the next click finishes the activity.
        for (i in 1..3) {
            assertEquals(activity.getString(R.string.next), next.text)
            next.performClick()
            advance(300)
            assertEquals(i, pager.currentItem)
        }
        assertEquals(activity.getString(R.string.start), next.text)
        assertFalse(activity.isFinishing)
        next.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutShowsAndBackCloses() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(R.id.icBack).isShown)
        activity.findViewById<View>(R.id.icBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
