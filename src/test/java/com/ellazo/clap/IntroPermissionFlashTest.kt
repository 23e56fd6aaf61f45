/*
 * Walks the intro pages, the permission screen and the flashlight settings under Robolectric,
 * checking which screen comes next, what each switch requests and how the torch blinks.
 * walkIntro() serves the routing test and returns the last intent the intro starts, so the stored
 * PERMISSION_FIRST flag decides between the permission screen and home. The flashlight tests
 * register a camera with a flash before anything reads the camera list. They then drive
 * DemoFlashlightService by hand and step the paused main looper to time each torch change.
 */
package com.ellazo.clap

import android.Manifest
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.ellazo.clap.findphone.ui.Service.DemoFlashlightService
import com.ellazo.clap.findphone.ui.activity.FlashLightActivity
import com.ellazo.clap.findphone.ui.activity.HomeActivity
import com.ellazo.clap.findphone.ui.activity.IntroProfileActivity
import com.ellazo.clap.findphone.ui.activity.PermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroPermissionFlashTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)
    /**
     * A getter, so each use fetches the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Pages through all three intro screens with Next and returns the intent started when the last
     * one finishes.
     */
    private fun walkIntro(): Intent {
        val intro = Robolectric.buildActivity(IntroProfileActivity::class.java).setup().get()
        looper.idle()
        val pager = intro.findViewById<ViewPager>(R.id.profileViewpager)
        val titles = listOf(R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3)
        val descriptions = listOf(R.string.intro_description_1, R.string.intro_description_2, R.string.intro_description_3)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            assertEquals(app.getString(descriptions[page]), intro.findViewById<TextView>(R.id.tvDescription).text.toString())
            // The pager also keeps neighbouring pages as children, so the title is searched for
            // among every loaded page rather than in a single child.
            val shown = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
            assertTrue(shown.contains(app.getString(titles[page])))
            intro.findViewById<View>(R.id.btnNext).performClick()
            // 1100 ms lets the page change and any delayed work from the click finish before the
            // next check.
            looper.idleFor(Duration.ofMillis(1100))
        }
        assertTrue(intro.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun introNextNextNextOpensPermissionOnFirstRunThenHome() {
        // The intro first sends the user to the permission screen; once PERMISSION_FIRST is
        // stored, a second walk goes straight home. The first walk's intent has already been
        // consumed, so the second read sees only the new one.
        assertEquals(PermissionActivity::class.java.name, walkIntro().component!!.className)
        prefs.edit().putBoolean("PERMISSION_FIRST", true).commit()
        assertEquals(HomeActivity::class.java.name, walkIntro().component!!.className)
    }

    private fun permissionScreen() = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

    @Test
    fun cameraAnswerRedrawsItsSwitchAndRefusalOffersSettings() {
        val screen = permissionScreen()
        val switch = screen.findViewById<SwitchCompat>(R.id.onOffSwitchCamera)
        screen.findViewById<View>(R.id.viewOnOffSwitchCamera).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(1111, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)

        // A denial leaves the switch off and offers a dialog whose positive button reads
        // go_to_setting.
        screen.onRequestPermissionsResult(1111, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(switch.isChecked)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // The button constant comes from the platform class while the dialog itself is the
        // androidx one; both use the same DialogInterface value.
        assertEquals(app.getString(R.string.go_to_setting), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        // Delivering a result by hand does not change Robolectric's permission state, so the grant
        // comes first, matching what a real grant leaves behind.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(1111, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(switch.isChecked)
    }

    @Test
    fun otherSwitchesAskTheirOwnPermissions() {
        val screen = permissionScreen()
        // Each case lists the view to tap, the switch it redraws, and the expected request code
        // and permissions; storage asks for images and audio in a single request, code 1333.
        val cases = listOf(
            Triple(R.id.viewOnOffSwitchRecord, R.id.onOffSwitchRecord, 1222 to arrayOf(Manifest.permission.RECORD_AUDIO)),
            Triple(R.id.viewOnOffSwitchStorage, R.id.onOffSwitchStorage,
                1333 to arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)),
            Triple(R.id.viewOnOffSwitchNotification, R.id.onOffSwitchNotification,
                1444 to arrayOf(Manifest.permission.POST_NOTIFICATIONS)),
        )
        for ((tap, switchId, asked) in cases) {
            screen.findViewById<View>(tap).performClick()
            val request = shadowOf(screen).lastRequestedPermission
            assertEquals(asked.first, request.requestCode)
            assertArrayEquals(asked.second, request.requestedPermissions)
            shadowOf(app).grantPermissions(*asked.second)
            // One grant result per requested permission, so the two-permission storage case gets
            // two.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(asked.second.size) { PackageManager.PERMISSION_GRANTED })
            assertTrue(screen.findViewById<SwitchCompat>(switchId).isChecked)
        }
    }

    @Test
    fun goSavesPermissionFirstAndOpensHome() {
        val screen = permissionScreen()
        // Go stores PERMISSION_FIRST, which walkIntro relies on to route to home, then opens home
        // and finishes.
        screen.findViewById<View>(R.id.tvGo).performClick()
        assertTrue(prefs.getBoolean("PERMISSION_FIRST", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    private val cameraManager = app.getSystemService(CameraManager::class.java)

    /**
     * Registers camera "0" with a flash; without such a camera the shadow has no torch to report.
     */
    private fun addTorchCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", characteristics)
    }

    @Test
    fun flashTimesAreSavedAndPreviewBlinksWithThem() {
        addTorchCamera()

        val screen = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        // Setting the progress from code stores each value straight away under on_demo and
        // off_demo.
        screen.findViewById<SeekBar>(R.id.sbOnTime).progress = 300
        screen.findViewById<SeekBar>(R.id.sbOffTime).progress = 200
        assertEquals(300, prefs.getInt("on_demo", 0))
        assertEquals(200, prefs.getInt("off_demo", 0))

        screen.findViewById<View>(R.id.btnPreview).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(DemoFlashlightService::class.java.name, started.component!!.className)
        // Robolectric does not run a started service, so the test builds it with the same intent
        // and calls onStartCommand itself.
        Robolectric.buildService(DemoFlashlightService::class.java, started).create().startCommand(0, 1)
        val torch = { shadowOf(cameraManager).getTorchMode("0") }
        // Trace with 300/200: the torch is on at the start, still on at 299 ms, off at 300 ms,
        // still off at 499 ms and on again at 500 ms, so each state lasts exactly its stored time.
        looper.idle()
        assertTrue(torch())
        looper.idleFor(Duration.ofMillis(299))
        assertTrue(torch())
        looper.idleFor(Duration.ofMillis(1))
        assertFalse(torch())
        looper.idleFor(Duration.ofMillis(199))
        assertFalse(torch())
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(torch())

        // Stop asks for the preview service to be stopped; back then finishes the screen.
        screen.findViewById<View>(R.id.btnStop).performClick()
        assertEquals(DemoFlashlightService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        screen.findViewById<View>(R.id.icBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun flashPreviewRestartedByTheSystemWithoutIntentBlinks() {
        addTorchCamera()
        // Built without an intent, as the system does when it restarts a sticky service.
        val restarted: Service = Robolectric.buildService(DemoFlashlightService::class.java).create().get()
        // A null intent is handled: START_STICKY comes back and the blinking still starts.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, 0, 1))
        looper.idle()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
    }
}
