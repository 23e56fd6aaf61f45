/*
 * Drives the home screen under Robolectric and checks what each tap or back press leaves behind:
 * stored preferences, started or stopped service and activity intents, and shown dialogs. Each
 * test builds a fresh HomeActivity with home(), acts through tap() or back(), and reads the
 * results from the shadows. A queued intent is taken off its queue when it is read, so each check
 * sees only what the latest action produced. The platform does not track service state here, so
 * serviceRunning() sets the running list by hand before a tap that should stop detection. The main
 * looper is paused, and the helpers move its clock so that posted work runs.
 */
package com.ellazo.clap

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ellazo.clap.findphone.dialog.RatingDialog
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.activity.FlashLightActivity
import com.ellazo.clap.findphone.ui.activity.HomeActivity
import com.ellazo.clap.findphone.ui.activity.HowToUseActivity
import com.ellazo.clap.findphone.ui.activity.SettingActivity
import com.ellazo.clap.findphone.ui.activity.SoundActivity
import com.ellazo.clap.findphone.ui.activity.SoundSensibilityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's own preference file; the tests assert on the keys the screens write there.
     */
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)

    /**
     * Runs before each test: it clears whatever the previous test left and marks the home guide as
     * done, so the guide hints do not cover the buttons. The guide test clears the preferences
     * again so that it can see them.
     */
    @Before
    fun guideDone() {
        prefs.edit().clear().putBoolean("LOAD_GUIDE_FIRST_HOME", true).commit()
    }

    /**
     * Advances the paused main looper's clock by the given time, 1100 ms by default, and runs
     * every task that falls due in that span, such as delayed dialog closes.
     */
    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards lets work
     * posted during start-up run before the test acts.
     */
    private fun home(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /**
     * A click plus the default idle, so a later tap on the same view happens 1100 ms after this
     * one.
     */
    private fun tap(activity: HomeActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Robolectric does not add a service to this list when the service is started, so a test that
     * needs the screen to see detection as on or off sets the list itself.
     */
    private fun serviceRunning(running: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ClapDetectService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(if (running) listOf(info) else emptyList())
    }

    /**
     * Under Robolectric a grant only changes what permission checks return; no system prompt is
     * shown.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Returns the most recent dialog of type T that is still showing, or null when none was shown
     * or all have closed; getShownDialogs keeps closed dialogs too, hence the isShowing filter.
     */
    private inline fun <reified T : Dialog> shown(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    @Test
    fun animalTapSwitchesDetectionOnAndOff() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = home()
        tap(home, R.id.ivAnimal)
        assertTrue(prefs.getBoolean("application_enable", false))
        // nextStartedService removes the intent it returns, so this start cannot be mistaken for a
        // later one.
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(home.getString(R.string.tap_to_inactive), home.findViewById<TextView>(R.id.tvTapToActive).text)
        // Makes the second tap take the stop path.
        serviceRunning(true)
        tap(home, R.id.ivAnimal)
        assertFalse(prefs.getBoolean("application_enable", true))
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(home.getString(R.string.tap_to_active), home.findViewById<TextView>(R.id.tvTapToActive).text)
    }

    @Test
    fun withoutPermissionsTheStepDialogAsksForCameraThenMicrophone() {
        val home = home()
        tap(home, R.id.ivAnimal)
        // With neither camera nor microphone granted, a tap neither enables detection nor starts
        // the service.
        assertFalse(prefs.getBoolean("application_enable", false))
        assertNull(shadowOf(app).nextStartedService)
        val dialog = shown<SelectStepActivateDialog>()!!
        dialog.findViewById<View>(R.id.loStepCamera)!!.performClick()
        val camera = shadowOf(home).lastRequestedPermission
        assertEquals(1111, camera.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), camera.requestedPermissions.toList())

        // Robolectric leaves permission state unchanged when a result is delivered by hand, so the
        // grant is set first to match what a real grant would leave behind.
        grant(Manifest.permission.CAMERA)
        home.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        dialog.findViewById<View>(R.id.loStepRecord)!!.performClick()
        val microphone = shadowOf(home).lastRequestedPermission
        assertEquals(1222, microphone.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), microphone.requestedPermissions.toList())

        grant(Manifest.permission.RECORD_AUDIO)
        home.onRequestPermissionsResult(1222, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once the second of the two permissions has been answered, the step dialog closes itself.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withAnOwnSoundTheToggleAlsoAsksForPermissionsFirst() {
        // With this image stored, the test toggles through ivAddLink instead of ivAnimal; the
        // permission gate still applies.
        prefs.edit().putString("SET_IMAGE_ANIMAL", "file:///android_asset/animal/other_bell.png").commit()
        val home = home()
        tap(home, R.id.ivAddLink)
        assertFalse(prefs.getBoolean("application_enable", false))
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(shown<SelectStepActivateDialog>()!!.isShowing)
    }

    @Test
    fun aDeniedPermissionOpensGoToSettings() {
        val home = home()
        tap(home, R.id.ivAnimal)
        // A denied camera answer closes the step dialog and shows an alert whose positive button
        // opens the app's details page in system settings.
        home.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        val alert = shown<AlertDialog>()!!
        assertNull(shown<SelectStepActivateDialog>())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:${app.packageName}", next.dataString)
    }

    @Test
    fun modeChangesOnlyWhileDetectionIsOff() {
        val home = home()
        // The volume and home modes exclude each other: setting one clears the other.
        tap(home, R.id.ivClapVolumeEnable)
        assertTrue(prefs.getBoolean("CLAP_VOLUME", false))
        assertFalse(prefs.getBoolean("CLAP_HOME", true))
        tap(home, R.id.ivClapHomeEnable)
        assertTrue(prefs.getBoolean("CLAP_HOME", false))
        assertFalse(prefs.getBoolean("CLAP_VOLUME", true))

        // While the service is listed as running, a mode tap is refused: the flag stays unset and
        // a popup asks for detection to be turned off first.
        serviceRunning(true)
        // performClick rather than tap(), so the clock has not moved before the popup is checked.
        home.findViewById<View>(R.id.ivClapVolumeEnable).performClick()
        assertFalse(prefs.getBoolean("CLAP_VOLUME", false))
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.please_turn_off_tap_to_inactive),
            popup.findViewById<TextView>(R.id.tvVersion).text)
        // The popup is expected to close on its own within 2100 ms.
        idle(2100)
        assertFalse(popup.isShowing)
    }

    @Test
    fun guideStepsThroughFourHintsOnce() {
        // Empty preferences mean the guide was never finished, so it shows.
        prefs.edit().clear().commit()
        val home = home()
        val hints = listOf(R.id.tvGuideHome1, R.id.tvGuideHome2, R.id.tvGuideHome3, R.id.tvGuideHome4)
        // Only the hint for the current step is visible. The taps alternate bottom, top, bottom,
        // top, so step 0 is closed by shadowBottom and step 3 by shadowTop.
        for (step in 0..3) {
            hints.forEachIndexed { i, id -> assertEquals(i == step, home.findViewById<View>(id).visibility == View.VISIBLE) }
            tap(home, if (step % 2 == 0) R.id.shadowBottom else R.id.shadowTop)
        }
        // After the fourth hint the guide is recorded as done, its overlay is gone and the main
        // toggle can be used.
        assertTrue(prefs.getBoolean("LOAD_GUIDE_FIRST_HOME", false))
        assertEquals(View.GONE, home.findViewById<View>(R.id.shadowBottom).visibility)
        assertTrue(home.findViewById<View>(R.id.ivAnimal).isEnabled)
    }

    @Test
    fun ratingOpensOnEverySecondStop() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = home()
        // Each pass starts detection while the list is empty, then lists the service so that the
        // second tap stops it; the rating dialog appears only after the second stop.
        for (stop in 1..2) {
            serviceRunning(false)
            tap(home, R.id.ivAnimal)
            serviceRunning(true)
            tap(home, R.id.ivAnimal)
            assertEquals(stop == 2, shown<RatingDialog>() != null)
        }
        // Two stops leave the stored stop count at 3.
        assertEquals(3, prefs.getInt("COUNT_STOP_SOUND", 0))
    }

    /**
     * A back key press sent as the system sends it, down then up, followed by an idle so that
     * posted work runs.
     */
    private fun back(activity: HomeActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    private fun rate(dialog: RatingDialog, stars: Float) {
        dialog.findViewById<RatingBar>(R.id.rtb).rating = stars
        dialog.findViewById<View>(R.id.btn_rate).performClick()
        idle()
    }

    @Test
    fun backAsksForARatingUntilRated() {
        // A var, because each block below builds a new HomeActivity on the same preferences, so
        // the exit count carries over from one block to the next.
        var home = home()
        // First exit: the rating dialog shows and the activity waits for an answer.
        back(home)
        val dialog = shown<RatingDialog>()!!
        assertFalse(home.isFinishing)
        // "Not now" finishes the activity and leaves the exit count at 2.
        dialog.findViewById<View>(R.id.tv_notnow).performClick()
        assertEquals(2, prefs.getInt("COUNT_EXIT", 0))
        assertTrue(home.isFinishing)

        home = home()
        // Second exit: no dialog is shown; the count goes to 3 and the activity finishes at once.
        back(home)
        assertNull(shown<RatingDialog>())
        assertEquals(3, prefs.getInt("COUNT_EXIT", 0))
        assertTrue(home.isFinishing)

        home = home()
        // The third exit asks again. A four-star rating stores RATED and opens a follow-up dialog,
        // and its ok view finishes the activity.
        back(home)
        rate(shown<RatingDialog>()!!, 4f)
        assertTrue(prefs.getBoolean("RATED", false))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_ok).performClick()
        assertTrue(home.isFinishing)

        // Once the app is rated, back finishes without asking.
        home = home()
        back(home)
        assertNull(shown<RatingDialog>())
        assertTrue(home.isFinishing)
    }

    @Test
    fun fiveStarsAskPlayForAReview() {
        val home = home()
        back(home)
        // Five stars close the dialog and finish the activity.
        val dialog = shown<RatingDialog>()!!
        rate(dialog, 5f)
        assertFalse(dialog.isShowing)
        assertTrue(home.isFinishing)
        // Without the Play Store the review request fails: the exit count moves on, nothing is rated.
        assertEquals(2, prefs.getInt("COUNT_EXIT", 0))
        assertFalse(prefs.getBoolean("RATED", false))
    }

    @Test
    fun tilesOpenTheirScreens() {
        val home = home()
        // Each tile is paired with the screen it should open; two views lead to the same
        // sensitivity screen.
        val tiles = listOf(
            R.id.rootFlashLight to FlashLightActivity::class.java,
            R.id.rootSound to SoundActivity::class.java,
            R.id.ivSetting to SettingActivity::class.java,
            R.id.tvHowToUse to HowToUseActivity::class.java,
            R.id.rootSoundSensibility to SoundSensibilityActivity::class.java,
            R.id.tvClickHere to SoundSensibilityActivity::class.java,
        )
        // Each read of nextStartedActivity takes that tap's intent off the queue, so every pair is
        // checked on its own.
        for ((id, screen) in tiles) {
            tap(home, id)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
