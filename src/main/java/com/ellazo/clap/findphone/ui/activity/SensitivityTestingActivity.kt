/*
 * Runs a short clap-detection test. On each resume, if checkCurrentPermission passes,
 * bindComponent builds a microphone AudioDispatcher at 22050 Hz, attaches a
 * PercussionOnsetDetector tuned by the saved sensitivity, runs it on its own thread, and starts a
 * CountDownTimer that fills a progress ring over a few ticks. A clap heard while that window is
 * open calls volumeDetectClap, which plays the chosen sound and blinks the torch for soundSecond
 * milliseconds until stopFlashAndMusic ends both. The isDetecting flag is shared between the audio
 * thread and main-thread handlers, and it keeps further claps from restarting playback until two
 * seconds after the stop. onStop halts the timer, dispatcher, blink loop and player, and the Start
 * again button reopens the window.
 */
package com.ellazo.clap.findphone.ui.activity

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater

import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.android.AudioDispatcherFactory
import be.tarsos.dsp.onsets.PercussionOnsetDetector

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySensitivityTestingBinding
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.utils.Constant.OFF_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.ON_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.SET_MUSIC_ANIMAL
import com.ellazo.clap.findphone.ui.utils.Constant.SET_SENSITIVITY

class SensitivityTestingActivity : BaseActivity<ActivitySensitivityTestingBinding>() {

    /**
     * Created anew by each bindComponent; the Start again button restarts this same instance.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Progress shown by the timer, going from 0 to 1 in steps of 0.5.
     */
    private var count = 0f
    private var checkOnOffFlash = false
    /**
     * Delay before the next torch toggle, read from ON_DEMO or OFF_DEMO. It is also the first
     * delay of a new blink loop, which is 0 after a loop has ended.
     */
    private var delayMs = 0
    private var isOn = false
    /**
     * Ends the blink loop in startFlashOnCall, but only when the next scheduled run reads it, not
     * at once.
     */
    private var markerTurnOffFlash = false
    private var mediaPlayer: MediaPlayer? = null
    private var musicAnimal = ""
    /**
     * True from a detected clap until two seconds after stopFlashAndMusic. It is written on the
     * audio thread and on the main thread.
     */
    private var isDetecting = false
    /**
     * True while the timer window is open; claps are acted on only then.
     */
    private var isStartTest = true

    /**
     * Passed to PercussionOnsetDetector along with sensitivity.
     */
    private var threshold = 6.0
    private var sensitivity: Double = 50.0
    /**
     * Milliseconds that sound and torch run for each acted-on clap.
     */
    private var soundSecond: Int = 5000

    var dispatcher: AudioDispatcher? = null
    // Samples in each buffer of the dispatcher in use; the detector is built for the same size.
    private var bufferSize = 1024

    private fun bindComponent() {
        isDetecting = false
        // A resume after a pause without a stop still has the previous dispatcher and timer running.
        dispatcher?.stop()
        cancelCountDown()
        // If the first buffer size of 1024 samples throws IllegalArgumentException, it is retried
        // with 7168 samples, and the detector below takes the size that was used.
        dispatcher = try {
            bufferSize = 1024
            AudioDispatcherFactory.fromDefaultMicrophone(22050, bufferSize, 0)
        } catch (e: IllegalArgumentException) {
            bufferSize = 1024 * 7
            AudioDispatcherFactory.fromDefaultMicrophone(22050, bufferSize, 0)
        }

        // An unknown stored value falls back to 30x, the same as the default.
        val currentSensitivity = getPref(this, SET_SENSITIVITY, "30x").toString()
        when (currentSensitivity) {
            "20x" -> {
                binding.tvContent.text = getString(R.string.sound_sensitivity) + ": 20x"
                sensitivity = 20.0
            }

            "30x" -> {
                binding.tvContent.text = getString(R.string.sound_sensitivity) + ": 30x"
                sensitivity = 30.0
            }

            "40x" -> {
                binding.tvContent.text = getString(R.string.sound_sensitivity) + ": 40x"
                sensitivity = 40.0
            }

            "50x" -> {
                binding.tvContent.text = getString(R.string.sound_sensitivity) + ": 50x"
                sensitivity = 50.0
            }

            else -> {
                binding.tvContent.text = getString(R.string.sound_sensitivity) + ": 30x"
                sensitivity = 30.0
            }
        }
        // Must run after bufferSize and sensitivity are set, since the detector is built from
        // both.
        detectClap()

        count = 0f
        // 100 s with 1 s ticks. The first tick fires at start, so ticks at about 0, 1 and 2 s show
        // 0.0, 0.5 and 1.0. The tick near 3 s finds count at 1.5, closes the window and cancels
        // the timer long before onFinish.
        cTimer = object : CountDownTimer(100000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (count <= 1) {
                    binding.circularProgressBarV2.apply {
                        setProgressWithAnimation(count, 1000L) // =1s
                        progressMax = 1f
                        roundBorder = true

                        progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT

                    }
                    binding.tvTime.text = String.format("%.1f", count)
                    count += 0.5f
                } else {
                    binding.tvTime.text = 1.0.toString()
                    cancelCountDown()
                    binding.loTime.hide()
                    binding.loStartAgain.show()
                    isStartTest = false
                }
            }

            override fun onFinish() {}
        }
        cTimer?.start()
    }


    private fun cancelCountDown() {
        if (cTimer != null) {
            cTimer?.cancel()
        }
    }

    private fun detectClap() {
        try {
            val percussionDetector = PercussionOnsetDetector(
                22050F,
                bufferSize,
                { time, salience ->
                    if (isDetecting) {
                        Log.d("iiiiii", "Clap detected => Skip")
                    } else {
                        if (isStartTest) {
                            volumeDetectClap()
                        }
                    }
                }, sensitivity, threshold
            )
            dispatcher?.addAudioProcessor(percussionDetector)

            // A new dispatcher and thread are created on every onResume, which stops the previous
            // one, as onStop does, so that its thread can end.
            Thread(dispatcher, "Audio Dispatcher").start()
        } catch (_: Exception) {

        }
    }

    private fun playingMusic() {
        stopPlaying()  // Stop truoc khi Play
        musicAnimal = getPref(this, SET_MUSIC_ANIMAL, "music_cat") ?: ""
        try {
            // A value without "storage" is taken as the name of a raw resource; otherwise it is
            // parsed as a Uri.
            if (!musicAnimal.contains("storage")) {
                mediaPlayer = MediaPlayer.create(
                    this,
                    resources.getIdentifier(musicAnimal, "raw", packageName)
                )
            } else {
                if (musicAnimal.contains("storage") && musicAnimal.isNotEmpty()) {
                    mediaPlayer = MediaPlayer.create(this, Uri.parse(musicAnimal))
                }
            }

            // If create returned null, for example for a name that matches no resource, nothing
            // plays and no completion listener is set below.
            mediaPlayer?.start()
        } catch (_: Exception) {

        }

        // Each completion rewinds and restarts the player, up to 100 replays, so a short sound
        // loops until stopPlaying runs after soundSecond.
        mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            var maxCount = 100
            var replays = 0
            override fun onCompletion(mp: MediaPlayer) {
                // Replays are counted here, apart from the progress count of the timer.
                if (replays < maxCount) {
                    replays++
                    mp.seekTo(0)
                    mp.start()
                }
            }
        })
    }

    private fun startFlash() {
        markerTurnOffFlash = false
        startFlashOnCall()
    }

    private fun startFlashOnCall() {
        val handler = Handler(Looper.getMainLooper())
        // The runnable reschedules itself until markerTurnOffFlash is set; it then turns the torch
        // off once and ends.
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    if (!markerTurnOffFlash) {
                        delayMs = toggle()
                        handler.postDelayed(this, delayMs.toLong())
                    } else {
                        turnOffFlashlight(this@SensitivityTestingActivity)
                        delayMs = 0
                    }
                } catch (_: Exception) {
                }
            }
        }, delayMs.toLong())
    }

    private fun stopFlashAndMusic() {
        markerTurnOffFlash = true
        stopPlaying()

        // Keeps claps ignored for 2 s after the stop. With 5000 ms of sound plus these 2000 ms, at
        // least about 7 s pass between acted-on claps.
        Handler(Looper.getMainLooper()).postDelayed({
            isDetecting = false
        }, 2000)
    }

    private fun stopPlaying() {
        try {
            // Any exception from stop or release is swallowed, so callers carry on.
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Flips the torch and returns how long the new state should last: the OFF_DEMO delay after
     * turning off and the ON_DEMO delay after turning on, each 100 ms if unset.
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

    private fun turnOffFlashlight(context: Context) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Uses the first camera id. A CameraAccessException is only logged, and isOn is
            // cleared either way.
            cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = false
    }

    private fun turnOnFlashlight(context: Context) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = true
    }

    private fun volumeDetectClap() {
        Log.d("iiiiii", "volumeDetectClap => => Play")
        isDetecting = true

        playingMusic()
        startFlash()

        // Posted to the main looper even though this method is called from the audio thread.
        Handler(Looper.getMainLooper()).postDelayed({
            stopFlashAndMusic()
        }, soundSecond.toLong())
    }

    override fun setViewBinding(): ActivitySensitivityTestingBinding {
        return ActivitySensitivityTestingBinding.inflate(LayoutInflater.from(this))
    }

    override fun onResume() {
        super.onResume()
        // If the check fails, no dispatcher or timer is started and PermissionActivity is shown
        // instead.
        if (checkCurrentPermission(this)) {
            bindComponent()
        } else {
            this.showActivity(this, PermissionActivity::class.java)
        }
    }

    override fun onStop() {
        cancelCountDown()
        // Skips a dispatcher that has already stopped; the next resume builds a new one in
        // bindComponent.
        if (dispatcher != null && !dispatcher!!.isStopped) {
            dispatcher!!.stop()
        }
        // The blink loop turns the torch off on its next scheduled run.
        markerTurnOffFlash = true
        stopPlaying()
        super.onStop()
    }

    override fun setupListeners() {

        binding.icBack.onClick(1000L) {
            onBackPressed()
        }

        binding.loStartAgain.setOnClickListener {
            // Stops any sound or blinking left from the previous window before reopening it.
            stopFlashAndMusic()
            isStartTest = true
            binding.loTime.show()
            binding.loStartAgain.hide()
            count = 0f
            // start on a CountDownTimer runs the full 100 s again, and the count reset above makes
            // the ring fill from empty.
            if (cTimer != null) cTimer!!.start()
        }
    }

    override fun initData() {

    }

    override fun initViews() {

    }
}
