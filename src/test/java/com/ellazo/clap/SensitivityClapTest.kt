/*
 * Drives the sensitivity and clap-count screens and their live tests under Robolectric with a fake
 * microphone. Mic feeds quiet noise to any AudioRecord the app reads. clap() queues one loud block
 * and holds the test until the reader has consumed it, then runs the main looper so that the
 * detection's posted work takes effect. setUp() wires in the microphone, a 60-second sound for
 * music_dog, a torch camera and the blink times, and every MediaPlayer the app creates is captured
 * in players. Launched screens are kept so that tearDown() can stop their microphone readers
 * before the next test.
 */
package com.ellazo.clap

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.activity.ClapSettingActivity
import com.ellazo.clap.findphone.ui.activity.ClapTestingActivity
import com.ellazo.clap.findphone.ui.activity.SensitivityTestingActivity
import com.ellazo.clap.findphone.ui.activity.SoundSensibilityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SensitivityClapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("clap_preferences", Context.MODE_PRIVATE)
    private val cameraManager = app.getSystemService(CameraManager::class.java)
    /**
     * The URI of the raw music_dog resource, the same sound that SET_MUSIC_ANIMAL names below, so
     * a player's data source can be compared with it.
     */
    private val sound = DataSource.toDataSource(
        "android.resource://${app.packageName}/${app.resources.getIdentifier("music_dog", "raw", app.packageName)}")
    /**
     * Filled from the create listener; every access takes the list's lock.
     */
    private val players = ArrayList<ShadowMediaPlayer>()
    private val mic = Mic()
    private val screens = ArrayList<ActivityController<*>>()

    /** The microphone: quiet noise, with a loud block for each clap the test feeds. */
    private class Mic : ShadowAudioRecord.AudioRecordSource {
        // Holds Int amplitudes and CountDownLatch markers; the test thread puts entries in and the
        // reading thread polls them out.
        val blocks = LinkedBlockingQueue<Any>()
        // A fixed seed, so the noise is the same on every run.
        private val random = Random(7)

        // Each call serves one block. It waits up to 20 ms for a queued entry, counts down and
        // skips any latch, and uses the next Int as the amplitude, or 30 if nothing arrived.
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            var next = blocks.poll(20, TimeUnit.MILLISECONDS)
            while (next is CountDownLatch) {
                next.countDown()
                next = blocks.poll(20, TimeUnit.MILLISECONDS)
            }
            val amplitude = next as Int? ?: 30
            // Writes 16-bit samples low byte first, each between -amplitude and amplitude;
            // stepping by 2 up to size - 1 leaves a trailing odd byte as it was.
            for (i in offset until offset + size - 1 step 2) {
                val sample = ((random.nextDouble() * 2 - 1) * amplitude).toInt()
                data[i] = sample.toByte()
                data[i + 1] = (sample shr 8).toByte()
            }
            // Always reports the full size as read, even when nothing was queued.
            return size
        }

        /** Feeds one clap and waits until the dispatcher has read past it. */
        fun clap() {
            val heard = CountDownLatch(1)
            // Five blocks with the loud 20000 in the middle. The latch is reached only at the
            // start of the sixth read, after the reader has taken all five.
            listOf(30, 30, 20000, 30, 30, heard).forEach(blocks::put)
            // Fails instead of hanging if no reader arrives within 10 seconds.
            assertTrue("microphone not read", heard.await(10, TimeUnit.SECONDS))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun setUp() {
        // Animations end at once: else the progress animation moves the clock on its own and closes
        // the timed window before any clap.
        ValueAnimator.setDurationScale(0f)
        // Every AudioRecord created from now on reads from this one Mic.
        ShadowAudioRecord.setSourceProvider { mic }
        // The sound lasts 60 000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(60_000, 0))
        ShadowMediaPlayer.setCreateListener { _, shadow -> synchronized(players) { players.add(shadow) } }
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", chars)
        // With 1000 ms on and 1000 ms off, the torch is on during the first second after a clap
        // and off during the second.
        prefs.edit().putString("SET_MUSIC_ANIMAL", "music_dog")
            .putInt("on_demo", 1000).putInt("off_demo", 1000).commit()
    }

    /** Stops the screens still shown, so no dispatcher thread reads into the next test. */
    @After
    fun tearDown() {
        // Screens that have already finished are skipped; the others are paused and stopped.
        screens.filter { !it.get().isFinishing }.forEach { it.pause().stop() }
    }

    private fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)

    private fun running(vararg services: Class<*>) {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(services.map {
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) }
        })
    }

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each screen's controller is kept for tearDown and for direct lifecycle calls; the 100 ms
     * lets start-up work run.
     */
    private fun <T : Activity> launch(cls: Class<T>): T =
        Robolectric.buildActivity(cls).setup().also { screens.add(it) }.get().also { pass(100) }

    /**
     * The view holder at that position must already be bound, or the !! fails.
     */
    private fun pickRow(activity: Activity, position: Int) = activity.findViewById<RecyclerView>(R.id.recyclerView)
        .findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** Off until the app first sets it. */
    private fun torch() = runCatching { shadowOf(cameraManager).getTorchMode("0") }.getOrDefault(false)

    /**
     * Fails unless exactly one player was created.
     */
    private fun player() = synchronized(players) { players.single() }

    /**
     * Null when no activity has been started since the last read.
     */
    private fun nextActivity() = shadowOf(app).nextStartedActivity?.component?.className

    private fun assertStepDialog() = assertTrue(ShadowDialog.getLatestDialog().let { it is SelectStepActivateDialog && it.isShowing })

    /**
     * The alert is told apart from the step dialog by its cv_ok view.
     */
    private fun assertAlert() = ShadowDialog.getLatestDialog().let {
        assertTrue(it.isShowing)
        assertNotNull(it.findViewById(R.id.cv_ok))
    }

    @Test
    fun sensitivityPickIsSavedAndTestingIsGated() {
        val screen = launch(SoundSensibilityActivity::class.java)
        // Picking row 2 stores "40x".
        pickRow(screen, 2)
        assertEquals("40x", prefs.getString("SET_SENSITIVITY", null))
        val test = screen.findViewById<View>(R.id.cvSensitivityTesting)
        // The test screen opens only when permissions are granted and the detection service is not
        // running. Without permissions the step dialog shows; with the service listed, an alert
        // shows and nothing starts.
        test.performClick()
        assertStepDialog()
        grant()
        test.performClick()
        assertEquals(SensitivityTestingActivity::class.java.name, nextActivity())
        running(ClapDetectService::class.java)
        test.performClick()
        assertAlert()
        assertNull(nextActivity())
    }

    @Test
    fun clapInTheWindowRingsAndBlinksForFiveSeconds() {
        grant()
        launch(SensitivityTestingActivity::class.java)
        mic.clap()
        assertEquals(sound, player().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player().state)
        assertTrue(torch())
        // 1500 ms falls in the off half of the 1000/1000 blink cycle, so the torch is off.
        pass(1500)
        assertFalse(torch())
        // 4800 ms after the clap, the sound is still playing.
        pass(3300)
        assertEquals(ShadowMediaPlayer.State.STARTED, player().state)
        // One task at a time, as a blink loop that kept posting itself would never let the looper idle.
        repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // Once the tasks run out, the player is released, the torch is off and nothing is left
        // scheduled on the looper.
        assertEquals(ShadowMediaPlayer.State.END, player().state)
        assertFalse(torch())
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun startAgainReopensTheSensitivityWindow() {
        grant()
        val screen = launch(SensitivityTestingActivity::class.java)
        // The 100 ms from launch plus these 3000 ms close the listening window, so a clap
        // afterwards plays nothing.
        pass(3000)
        val startAgain = screen.findViewById<View>(R.id.loStartAgain)
        assertEquals(View.VISIBLE, startAgain.visibility)
        mic.clap()
        assertTrue(players.isEmpty())
        // Start again hides its button and reopens the window, so the next clap rings.
        startAgain.performClick()
        assertEquals(View.GONE, startAgain.visibility)
        mic.clap()
        assertEquals(ShadowMediaPlayer.State.STARTED, player().state)
        assertTrue(torch())
    }

    @Test
    fun resumeAfterPauseStopsTheEarlierMicrophone() {
        grant()
        for (screen in listOf(SensitivityTestingActivity::class.java, ClapTestingActivity::class.java)) {
            launch(screen)
            val controller = screens.last()
            // A lambda, so each call reads the activity's current dispatcher field rather than the
            // one seen at first.
            val dispatcher = { (controller.get() as? SensitivityTestingActivity)?.dispatcher
                ?: (controller.get() as ClapTestingActivity).dispatcher!! }
            val first = dispatcher()
            // Pausing and resuming must stop the first dispatcher and leave a new one running.
            controller.pause().resume()
            assertTrue(first.isStopped)
            assertFalse(dispatcher().isStopped)
        }
    }

    @Test
    fun clapCountPickIsSavedAndOpensClapTesting() {
        // Detection is enabled and running, so changing the clap count stops the service.
        prefs.edit().putBoolean("application_enable", true).commit()
        running(ClapDetectService::class.java)
        val screen = launch(ClapSettingActivity::class.java)
        pickRow(screen, 2)
        assertEquals(app.getString(R.string._3_clap), prefs.getString("SET_CLAP", null))
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val test = screen.findViewById<View>(R.id.cvClapTesting)
        // Testing follows the same gate: an alert while the service runs, the step dialog without
        // permissions, then the test screen.
        test.performClick()
        assertAlert()
        running()
        test.performClick()
        assertStepDialog()
        grant()
        test.performClick()
        assertEquals(ClapTestingActivity::class.java.name, nextActivity())
        // Leaving the screen starts detection again, since it is still marked as enabled.
        screen.findViewById<View>(R.id.cvBack).performClick()
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun twoClapsAreCountedBeforeTheClapTestRings() {
        prefs.edit().putString("SET_CLAP", app.getString(R.string._2_clap)).commit()
        grant()
        launch(ClapTestingActivity::class.java)
        // With two claps set, the first clap rings nothing; the second starts the sound and the
        // torch.
        mic.clap()
        assertTrue(players.isEmpty())
        assertFalse(torch())
        mic.clap()
        assertEquals(ShadowMediaPlayer.State.STARTED, player().state)
        assertTrue(torch())
    }
}
