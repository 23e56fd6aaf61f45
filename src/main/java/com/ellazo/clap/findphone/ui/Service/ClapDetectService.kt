/*
 * Runs as a foreground service that listens to the microphone for claps or whistles and, once its
 * rule is met, plays a chosen sound and blinks the camera torch for a set time. onStartCommand
 * reads the sensitivity, duration and clap-count preferences and posts the foreground
 * notification. startTrackingClap then opens a TarsosDSP dispatcher at 22050 Hz and attaches
 * either a percussion-onset detector or a pitch processor, chosen by CLAP_HOME. Each detection
 * passes through conditionClapSettingBatteryScreenOnVibrate before clapDetectClap or
 * volumeDetectClap sets isDetecting, starts the sound and the blink loop, and schedules
 * stopFlashAndMusic. Counters and flags are shared between the dispatcher thread and main-looper
 * callbacks.
 */
package com.ellazo.clap.findphone.ui.Service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.Display

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.AudioEvent
import be.tarsos.dsp.io.android.AudioDispatcherFactory
import be.tarsos.dsp.onsets.OnsetHandler
import be.tarsos.dsp.onsets.PercussionOnsetDetector
import be.tarsos.dsp.pitch.PitchDetectionHandler
import be.tarsos.dsp.pitch.PitchDetectionResult
import be.tarsos.dsp.pitch.PitchProcessor

import com.ellazo.clap.R
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.ui.activity.HomeActivity
import com.ellazo.clap.findphone.ui.utils.Constant.CLAP_HOME
import com.ellazo.clap.findphone.ui.utils.Constant.OFF_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.ON_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON
import com.ellazo.clap.findphone.ui.utils.Constant.SETTING_TURN_OFF_CLAP_WHEN_VIBRATE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_CLAP
import com.ellazo.clap.findphone.ui.utils.Constant.SET_MUSIC_ANIMAL
import com.ellazo.clap.findphone.ui.utils.Constant.SET_SENSITIVITY
import com.ellazo.clap.findphone.ui.utils.Constant.SET_SOUND_SECOND

class ClapDetectService : Service() {

    /**
     * Current blink interval in ms: toggle sets it from ON_DEMO or OFF_DEMO, and startFlashOnCall
     * waits this long before each tick.
     */
    private var delayMs = 0
    /**
     * Whether the torch was last switched on; toggle branches on it, and both torch methods set
     * it.
     */
    private var isOn = false
    /**
     * Set by stopFlashAndMusic and onDestroy so the next blink tick turns the torch off and ends
     * the loop; startFlash clears it.
     */
    private var isTurnOffFlash = false
    /**
     * These three switches are loaded in startTrackingClap; each one that is true adds a condition
     * an alert must pass.
     */
    private var settingBattery = false
    private var settingScreenOn = false
    private var settingVibrate = false
    /**
     * Player for the current alert; playingMusic replaces it after stopPlaying has stopped and
     * released the previous one.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Either a raw resource name or, when it contains "storage", a string parsed as a Uri.
     */
    private var musicAnimal = ""
    /**
     * Replays already made by the completion listener; reset only in onStartCommand, so the
     * 100-replay cap is shared by all alerts after one start command.
     */
    var count = 0
    /**
     * Alert length in milliseconds, mapped in onStartCommand, e.g. "15s" gives 15000.
     */
    var soundSecond = 0
    /**
     * Main-looper handler created in startTrackingClap that carries the blink loop; while it is
     * null, startFlashOnCall posts nothing.
     */
    var handler: Handler? = null
    /**
     * Reads microphone buffers on its own thread and passes each to the attached detector.
     */
    var dispatcher: AudioDispatcher? = null
    // Samples in each buffer of the dispatcher in use; the detectors are built for the same size.
    private var bufferSize = 1024
    /**
     * Handed to PercussionOnsetDetector together with sensitivity; nothing in this class changes
     * it.
     */
    var threshold = 6.0
    /**
     * Overwritten in onStartCommand from SET_SENSITIVITY, e.g. "50x" gives 50.0.
     */
    var sensitivity = 40.0
    /**
     * Lowest pitch in Hz counted as a whistle; a higher sensitivity setting lowers it, from 2100
     * for "20x" to 1200 for "50x".
     */
    var sensitivitywhistle = 1400.0
    /**
     * Claps needed to raise an alert: 1, 2 or 3.
     */
    private var settingClap = 0

    /**
     * Counts claps and alerts when the count equals settingClap. For 2 or 3, the first clap opens
     * a 2-second window after which the count returns to 0; with settingClap 3, claps at 0.0, 0.6
     * and 1.4 s alert, while a third clap at 2.3 s starts a new series. With settingClap 1 no
     * window is posted, and every clap that gets here alerts at once.
     */
    private fun clapDetectClap() {
        Log.d("iiiiii", "clapDetectClap => => Play settingClap = ${settingClap} | countClap = ${countDetectTime}")
        if (settingClap > 1) {
            if (!isCounting) {
                isCounting = true
                Handler(Looper.getMainLooper()).postDelayed({
                    countDetectTime = 0
                    isCounting = false
                    Log.d("iiiiii", "clapDetectClap => => Reset Count1")
                }, 2000)
            }

        }
        countDetectTime++
        if (countDetectTime == settingClap) {
            // isDetecting makes the onset handler skip claps until two seconds after
            // stopFlashAndMusic runs.
            isDetecting = true
            playingMusic()
            startFlash()
            Handler(Looper.getMainLooper()).postDelayed({
                stopFlashAndMusic()
            }, soundSecond.toLong())
            // Cleared at once, so a pending window reset finds nothing left to clear.
            countDetectTime = 0

        }

    }

    /**
     * Raises an alert only when every enabled switch allows it: battery above 20 percent, no
     * display on or unknown, and ringer neither silent nor vibrate. With CLAP_HOME true the
     * detection goes to clapDetectClap to be counted; otherwise volumeDetectClap alerts at once.
     * Example: battery switch on at 50 percent and screen switch on while the display is on
     * matches no branch, so the detection is dropped.
     */
    private fun conditionClapSettingBatteryScreenOnVibrate() {
        Log.d("iiiiiisettingVibrate", settingVibrate.toString())

        Log.d("iiiiiiisVibrate", isVibrate().toString())
        if (!settingBattery && !settingScreenOn && !settingVibrate) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }

        } else if (settingBattery && (intBatteryLevel() > 20) && !settingScreenOn && !settingVibrate) {

            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (!settingBattery && settingScreenOn && !isScreenOn() && !settingVibrate) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (!settingBattery && !settingScreenOn && settingVibrate && !isVibrate()) {

            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (settingBattery && (intBatteryLevel() > 20) && settingScreenOn && !isScreenOn() && !settingVibrate) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (!settingBattery && settingScreenOn && !isScreenOn() && settingVibrate && !isVibrate()) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (settingBattery && (intBatteryLevel() > 20) && !settingScreenOn && settingVibrate && !isVibrate()) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (settingBattery && (intBatteryLevel() > 20) && settingScreenOn && !isScreenOn() && settingVibrate && !isVibrate()) {
            if (getPref(this, CLAP_HOME, true)) {
                clapDetectClap()
            } else {
                volumeDetectClap()
            }
        } else if (settingBattery && !(intBatteryLevel() > 20)) {
            if (isMyServiceRunning(ClapDetectService::class.java, this)) {

                stopService(Intent(this, ClapDetectService::class.java))

            }

        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val CHANNEL_ONE_ID = "com.by.clap.phone.finder.lostphone"
        val CHANNEL_ONE_NAME = "Foreground"
        var notificationChannel: NotificationChannel? = null
        val notificationManager = getSystemService(NotificationManager::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(
                CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return CHANNEL_ONE_ID
    }

    private var isDetecting: Boolean = false
    /**
     * Attaches a percussion-onset detector built for 22050 Hz and the dispatcher's bufferSize,
     * then runs the dispatcher on a new thread, so the onset callback runs on that thread rather
     * than the main looper. Any exception is caught with no further action.
     */
    private fun detectClap() {
        try {

            val percussionDetector =
                PercussionOnsetDetector(22050.0F, bufferSize, OnsetHandler { time, salience ->
                    if (!isDetecting) {
                        Log.d("ClapDetectService", "Clap detected")
                        conditionClapSettingBatteryScreenOnVibrate()
                    } else Log.d("ClapDetectService", "Clap detected => Skip")
                }, sensitivity, threshold)
            dispatcher?.addAudioProcessor(percussionDetector)
            Thread(dispatcher, "Audio Dispatcher").start()
        } catch (e: Exception) {
        }

    }

    /**
     * isCounting is true while a clap window's reset is pending, so only one reset is posted per
     * window; countDetectTime is shared by the clap and whistle paths.
     */
    var isCounting = false
    var countDetectTime: Int = 0

    /**
     * Whistle counterpart of isCounting, for a 1-second window.
     */
    var isCountingWhistle = false

    /**
     * Each pitch result covers one buffer, 1024 samples or about 46 ms at 22050 Hz. Any result,
     * even a low one, opens a 1-second window that resets the count. A buffer counts when its
     * pitch reaches sensitivitywhistle or 3000 Hz, and from the second counted buffer in the
     * window each one calls the gate. At "30x" the limit is 1800, so two 1900 Hz buffers within a
     * second raise an alert.
     */
    private fun detectWhistle() {
        try {

            val pdhWhistle = PitchDetectionHandler { res: PitchDetectionResult, e: AudioEvent? ->

                if (isDetecting) {
                    // Returning before the window logic means no window opens and nothing is
                    // counted while an alert plays.
                    return@PitchDetectionHandler
                }
                if (!isCountingWhistle) {
                    isCountingWhistle = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        countDetectTime = 0
                        isCountingWhistle = false
                        Log.d("iiiiii", "detectWhistle => => Reset Count")
                    }, (1 * 1000).toLong())
                }
                val pitchInHz = res.getPitch()
                Log.d("iiiiiipitchInHz", "pitchInHz = ${pitchInHz}")

                if (pitchInHz >= sensitivitywhistle || pitchInHz >= 3000) {

                    countDetectTime++
                    if (!isDetecting && (countDetectTime >= 2)) {
                        Log.d("ClapDetectService", "Whistle detected sensitivitywhistle = ${sensitivitywhistle}  | pitchInHz = ${pitchInHz}")
                        conditionClapSettingBatteryScreenOnVibrate()
                    } else Log.d("ClapDetectService", "Whistle detected => Skip")
                } else {
                    Log.d("ClapDetectService", "Other sound")
                }
            }

            // Built with the same sample rate and bufferSize as the dispatcher that feeds it.
            val pitchProcessor = PitchProcessor(
                PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, 22050.0F, bufferSize, pdhWhistle
            )

            dispatcher?.addAudioProcessor(pitchProcessor)
            Thread(dispatcher, "Audio Dispatcher").start()
        } catch (e: Exception) {
        }
    }

    /**
     * Battery charge as a percentage from 0 to 100.
     */
    private fun intBatteryLevel(): Int {
        val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * True when any display reports STATE_ON or STATE_UNKNOWN; with no displays the result is
     * false.
     */
    private fun isScreenOn(): Boolean {
        for (display in (this.getSystemService(DISPLAY_SERVICE) as DisplayManager).displays) {
            if (display.state == Display.STATE_ON || display.state == Display.STATE_UNKNOWN) {
                return true
            }
        }
        return false
    }

    /**
     * True when the ringer is silent or on vibrate, false in normal mode.
     */
    private fun isVibrate(): Boolean {
        return if ((getSystemService(AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT)
            true
        else (getSystemService(AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }

    /**
     * Releases the previous player, then builds one from SET_MUSIC_ANIMAL, default "music_cat". A
     * name without "storage" is looked up as a raw resource; getIdentifier returns 0 for an
     * unknown name, MediaPlayer.create then returns null, and nothing plays.
     */
    private fun playingMusic() {
        stopPlaying()
        musicAnimal = getPref(this, SET_MUSIC_ANIMAL, "music_cat") ?: ""
        try {
            if (!musicAnimal.contains("storage")) {
                val pathId =
                    resources.getIdentifier(musicAnimal, "raw", packageName)
                mediaPlayer = MediaPlayer.create(this, pathId)
            } else if (musicAnimal.contains("storage") && musicAnimal.isNotEmpty()) {
                mediaPlayer = MediaPlayer.create(this, Uri.parse(musicAnimal))
            }
            mediaPlayer?.start()
        } catch (e: Exception) {
        }
        // Replays from the start on each completion until count reaches 100, so the sound keeps
        // going until stopFlashAndMusic stops it.
        mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            private val maxCount = 100
            override fun onCompletion(mp: MediaPlayer) {
                if (count < maxCount) {
                    count++
                    mp.seekTo(0)
                    mp.start()
                }
            }
        })
    }

    private fun startFlash() {
        isTurnOffFlash = false
        startFlashOnCall()
    }

    /**
     * Each tick toggles the torch and reschedules itself by the interval toggle returns; with both
     * intervals at their default of 100, the torch is on 100 ms and off 100 ms. The first tick
     * waits the current delayMs, which is 0 at first and after a loop has ended.
     */
    private fun startFlashOnCall() {
        handler?.postDelayed(object : Runnable {
            override fun run() {
                try {
                    if (!isTurnOffFlash) {
                        delayMs = toggle()
                        handler?.postDelayed(this, delayMs.toLong())
                    } else {
                        // flash is off for good, so the blink loop ends here
                        turnOffFlashlight(this@ClapDetectService)
                        delayMs = 0
                    }
                } catch (e: Exception) {
                }
            }
        }, delayMs.toLong())
    }

    /**
     * Shares 22050 Hz and its buffer size with the detectors built in detectClap and detectWhistle.
     * When the microphone cannot be opened, the service stops itself and returns START_NOT_STICKY.
     */
    private fun startTrackingClap(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            isDetecting = false
            handler = Handler(Looper.getMainLooper())
            val SAMPLE_RATE = 22050
            val BUFFER_SIZE = 1024
            // A second start command replaces the dispatcher, so the previous one frees the microphone.
            dispatcher?.stop()
            dispatcher = try {
                bufferSize = BUFFER_SIZE
                AudioDispatcherFactory.fromDefaultMicrophone(
                    SAMPLE_RATE,
                    bufferSize,
                    0
                )
            } catch (e: IllegalArgumentException) {
                bufferSize = BUFFER_SIZE * 7
                AudioDispatcherFactory.fromDefaultMicrophone(
                    SAMPLE_RATE,
                    bufferSize,
                    0
                )
            }
            settingBattery =
                getPref(this, SETTING_TURN_OFF_CLAP_WHEN_BATTERY_SAVER, false)
            settingScreenOn =
                getPref(this, SETTING_TURN_OFF_CLAP_WHEN_SCREEN_ON, false)
            settingVibrate =
                getPref(this, SETTING_TURN_OFF_CLAP_WHEN_VIBRATE, false)
            if (getPref(this@ClapDetectService,CLAP_HOME,true)) {
                detectClap()
            }
            else{
                detectWhistle()


            }
        } catch (e: Exception) {
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }


    /**
     * Ends the alert: the next blink tick turns the torch off, the player is released, and
     * detection resumes only two seconds later.
     */
    private fun stopFlashAndMusic(
    ) {
        isTurnOffFlash = true
        stopPlaying()

        Handler(Looper.getMainLooper()).postDelayed({ isDetecting = false }, 2000)
    }

    /**
     * Also runs when no player exists or it was already released; the exception that follows is
     * caught.
     */
    private fun stopPlaying() {
        try {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Returns the interval for the state just entered: the OFF_DEMO time after switching off, the
     * ON_DEMO time after switching on.
     */
    private fun toggle(): Int {
        if (isOn) {
            delayMs = getPref(applicationContext, OFF_DEMO, 100)
            turnOffFlashlight(this)
            isOn = false
        } else {
            delayMs = getPref(applicationContext, ON_DEMO, 100)
            turnOnFlashlight(this)
            isOn = true
        }
        return delayMs
    }

    /**
     * Uses the first id in the camera list; a CameraAccessException is printed, and isOn becomes
     * false either way.
     */
    private fun turnOffFlashlight(context: Context) {
        val mCameraManager =
            context.getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val mCameraId = mCameraManager.cameraIdList[0]
            mCameraManager.setTorchMode(mCameraId, false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = false
    }

    /**
     * Same as turnOffFlashlight, with the torch switched on and isOn set to true.
     */
    private fun turnOnFlashlight(context: Context) {
        val mCameraManager =
            context.getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val mCameraId = mCameraManager.cameraIdList[0]
            mCameraManager.setTorchMode(mCameraId, true)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = true
    }

    /**
     * Alerts at once, with no counting; the gate routes here when CLAP_HOME is false.
     */
    private fun volumeDetectClap() {
        isDetecting = true
        Log.d("iiiiii", "volumeDetectClap => => Play")
        playingMusic()
        startFlash()
        // stop flash and music after the configured sound duration
        Handler(Looper.getMainLooper()).postDelayed({
            stopFlashAndMusic()
        }, soundSecond.toLong())
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return Service.START_NOT_STICKY
        }

        // The same SET_SENSITIVITY value drives both detectors: a higher setting raises onset
        // sensitivity here and lowers the whistle pitch limit below.
        when (getPref(this, SET_SENSITIVITY, "30x").toString()) {
            "20x" -> sensitivity = 20.0
            "30x" -> sensitivity = 30.0
            "40x" -> sensitivity = 40.0
            "50x" -> sensitivity = 50.0
            else -> sensitivity = 30.0
        }
        when (getPref(this, SET_SENSITIVITY, "30x").toString()) {
            "20x" -> sensitivitywhistle = 2100.0
            "30x" -> sensitivitywhistle = 1800.0
            "40x" -> sensitivitywhistle = 1600.0
            "50x" -> sensitivitywhistle = 1200.0
            else -> sensitivitywhistle = 1800.0
        }
        // The never-turn-off choice maps to 3500000 ms, about 58 minutes; any unknown value gives
        // 5000.
        soundSecond = when (getPref(this, SET_SOUND_SECOND, "30s").toString()) {
            "5s" -> 5000
            "10s" -> 10000
            "15s" -> 15000
            "30s" -> 30000
            "90s" -> 90000
            getString(R.string.never_turn_off) -> 3500000
            else -> 5000
        }

        // Any stored value other than the one-clap and two-clap strings gives 3.
        settingClap = when (getPref(this, SET_CLAP, getString(R.string._2_clap)).toString()) {
            getString(R.string._1_clap) -> 1
            getString(R.string._2_clap) -> 2
            else -> 3
        }
        count = 0

        val chId = createNotificationChannel()
        val activityIntent = Intent(this, HomeActivity::class.java)
        val pendingIntent: PendingIntent
        // Tapping the notification opens HomeActivity through request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

        val notification = NotificationCompat.Builder(this, chId)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.touch_to_close))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()

        // Must run before startTrackingClap, so the service is in the foreground before it opens
        // the microphone.
        startForeground(101660, notification)

        // Builds a new dispatcher and detector thread on every start command, stopping the old one.
        return startTrackingClap(intent, flags, startId)
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Stops the dispatcher, which ends the detector thread and frees the microphone, releases the
     * player, and sets isTurnOffFlash so a pending blink tick turns the torch off.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(1)
        }
        dispatcher?.stop()
        stopPlaying()
        isTurnOffFlash = true
        super.onDestroy()
    }
}
