/*
 * Runs ClapDetectService under Robolectric with a scripted microphone, a record of every
 * MediaPlayer created, and a fake camera "0" that has a flash. setUp installs these and sets the
 * clap count and ring-time preferences. Each test calls start, which builds, creates and starts
 * the service and feeds one quiet block. It then feeds blocks with hear, moves time forward with
 * idleFor on the main looper, and checks ringing() and torch(). tearDown stops the dispatcher
 * thread that reads the microphone.
 */
package com.ellazo.clap

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.Looper
import android.view.Display
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.sin

/** ClapDetectService fed by a scripted microphone: claps and whistles ring the sound and blink the torch. */
@RunWith(RobolectricTestRunner::class)
class DetectionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cameras = app.getSystemService(CameraManager::class.java)
    /**
     * A fixed seed makes the noise, clap and quiet blocks the same on every run.
     */
    private val noise = Random(1)
    private val mic = Mic()
    private val players = CopyOnWriteArrayList<MediaPlayer>()
    @Volatile private var record: AudioRecord? = null
    private lateinit var service: ServiceController<ClapDetectService>

    @Before
    fun setUp() {
        // Every AudioRecord the service creates reads from mic, and the newest one is kept so
        // tests can check whether it was released.
        ShadowAudioRecord.setSourceProvider { record = it; mic }
        // Every player created is collected so that ringing() can look at all of them.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Registers the music_cat resource as a 1000 ms clip with no preparation delay, so the
        // shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.music_cat}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // Camera "0" reports a flash, and its torch starts off so torch() is false until the
        // service turns it on.
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)
        cameras.setTorchMode("0", false)
        // Two claps are needed, and the ring lasts "5s"; the first test depends on both values.
        setPref(app, "SET_CLAP", app.getString(R.string._2_clap))
        setPref(app, "SET_SOUND_SECOND", "5s")
    }

    @After
    fun tearDown() { // ends the dispatcher thread
        service.get().dispatcher?.stop()
    }

    @Test
    fun twoClapsWithinTwoSecondsRingAndBlinkForTheRingTime() {
        start()
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.touch_to_close), shadowOf(notification).contentText)
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)

        hear(*clap())
        // A 2.1 s gap means the next clap does not pair with this one and counts as a new first
        // clap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        hear(*clap())
        assertFalse(ringing() || torch())

        hear(*clap())
        assertTrue(ringing() && torch())
        // After 2500 ms of the 5 s ring the sound is still playing; 2700 ms later, at 5200 ms,
        // sound and torch are both off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(ringing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700))
        assertFalse(ringing() || torch())
    }

    @Test
    fun aWhistleAboveTheSensitivityPitchRings() {
        // With these settings a 1500 Hz tone stays silent and a 2500 Hz tone rings.
        setPref(app, "CLAP_HOME", false)
        setPref(app, "SET_SENSITIVITY", "20x")
        start()

        hear(*tone(1500.0))
        assertFalse(ringing() || torch())

        hear(*tone(2500.0))
        assertTrue(ringing() && torch())
    }

    @Test
    fun screenOnSettingSilencesClapsUntilTheScreenIsOff() {
        setPref(app, "SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER", true)
        setPref(app, "SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON", true)
        // At 50 % charge the battery setting does not stop the service, so the screen-on setting
        // is what this test checks.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_VIBRATE
        val display = app.getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)
        shadowOf(display).setState(Display.STATE_ON)
        start()

        // Each clap is two blocks, so this feeds four blocks in a row.
        hear(*clap(), *clap())
        assertFalse(ringing())

        // the vibrate setting is off, so the ringer on vibrate does not silence it
        shadowOf(display).setState(Display.STATE_OFF)
        hear(*clap(), *clap())
        assertTrue(ringing() && torch())
    }

    @Test
    fun batterySettingAtLowBatteryStopsTheService() {
        setPref(app, "SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER", true)
        // At 20 % with the battery setting on, the first clap is expected to stop the service
        // instead of ringing.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20)
        // ActivityManager lists ClapDetectService as running during this test.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ClapDetectService::class.java) }))
        start()

        hear(*clap())
        // nextStoppedService records the stopService call the service made.
        assertEquals(ClapDetectService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(ringing())
    }

    @Test
    fun aSecondStartCommandFreesTheFirstMicrophoneAndKeepsDetecting() {
        start()
        val first = service.get().dispatcher!!
        val firstRecord = record!!
        // startId 2; feeding one quiet block lets the new reader run before the first reader is
        // checked.
        service.startCommand(0, 2)
        hear(quiet())
        assertTrue(first.isStopped)
        // A released AudioRecord reports STATE_UNINITIALIZED.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, firstRecord.state)
        hear(*clap(), *clap())
        assertTrue(ringing() && torch())
    }

    @Test
    fun stoppingTheServiceFreesTheMicrophoneAndStopsSoundAndTorch() {
        start()
        hear(*clap(), *clap())
        assertTrue(ringing() && torch())

        service.destroy()
        // The 200 ms idle lets cleanup work posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(service.get().dispatcher!!.isStopped)
        assertEquals(AudioRecord.STATE_UNINITIALIZED, record!!.state)
        assertFalse(ringing() || torch())
    }

    private fun start() {
        service = Robolectric.buildService(ClapDetectService::class.java, Intent(app, ClapDetectService::class.java))
            .create().startCommand(0, 1)
        hear(quiet()) // the detector compares each block with the one before
    }

    /** Feeds blocks to the microphone and lets the main thread run what the detectors posted. */
    private fun hear(vararg blocks: ShortArray) {
        // awaitHeard returns only after a read finds the queue empty, and idle then runs the ring
        // and torch work the detectors posted, before any assertion.
        mic.feed(*blocks)
        mic.awaitHeard()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ringing() = players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }

    private fun torch() = shadowOf(cameras).getTorchMode("0")

    /**
     * Samples between -30 and 30.
     */
    private fun quiet() = ShortArray(BLOCK) { (noise.nextInt(61) - 30).toShort() }

    /** A loud burst dying away within the block, then a quiet block (the onset shows after its peak). */
    private fun clap() = arrayOf(
        ShortArray(BLOCK) { ((noise.nextInt(40001) - 20000) * exp(-2.5 * it / BLOCK)).toInt().toShort() }, quiet())

    /** A tone held for five blocks. */
    private fun tone(hz: Double) = Array(5) { b ->
        ShortArray(BLOCK) { (8000 * sin(2 * PI * hz * (b * BLOCK + it) / 22050)).toInt().toShort() }
    }

    /** The microphone: the fed blocks in turn, then quiet noise. */
    private inner class Mic : ShadowAudioRecord.AudioRecordSource {
        private val fed = ArrayDeque<ShortArray>()
        /**
         * Starts true, so awaitHeard returns at once when nothing has been fed.
         */
        private var heard = true

        @Synchronized
        fun feed(vararg blocks: ShortArray) {
            fed.addAll(blocks)
            heard = false
        }

        /** Waits until the dispatcher asks for more than was fed: all of it has then been processed. */
        fun awaitHeard() {
            // Gives the dispatcher 10 s; after that check throws with the message.
            val end = System.nanoTime() + 10_000_000_000
            while (!synchronized(this) { heard }) {
                check(System.nanoTime() < end) { "the microphone was not read" }
                Thread.sleep(5)
            }
        }

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // When nothing is queued, a quiet block is returned after a 5 ms sleep so the reading
            // thread does not spin.
            val block = synchronized(this) { fed.removeFirstOrNull().also { if (it == null) heard = true } }
                ?: quiet().also { Thread.sleep(5) }
            // Writes 16-bit little-endian PCM; a read may ask for at most BLOCK samples (14336
            // bytes), or put throws.
            ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer().put(block, 0, sizeInBytes / 2)
            return sizeInBytes
        }
    }

    private companion object {
        // Samples a block: the device's minimum record buffer (11024 bytes here) rejects 1024, so
        // the app falls back to 7168.
        const val BLOCK = 7168
    }
}
