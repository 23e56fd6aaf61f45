/*
 * Runs a timed clap test: on resume it opens the microphone through a TarsosDSP dispatcher,
 * attaches a percussion onset detector and starts a countdown that fills a circular progress bar.
 * Onsets are counted only while the test window is open and no alarm is active. Reaching the clap
 * count saved in preferences plays the chosen sound and blinks the torch, and both are stopped
 * five seconds later. The flags isDetecting, isStartTest and markerTurnOffFlash are shared by the
 * onset callback, the timer, the flash loop and the Start Again button, and decide which of them
 * acts. onStop cancels the timer, stops the dispatcher, ends the flash loop and releases the
 * player, and the next onResume rebuilds all of them.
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
import be.tarsos.dsp.onsets.OnsetHandler
import be.tarsos.dsp.onsets.PercussionOnsetDetector
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityClapTestingBinding
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.ui.utils.Constant.OFF_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.ON_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.SET_CLAP
import com.ellazo.clap.findphone.ui.utils.Constant.SET_MUSIC_ANIMAL

class ClapTestingActivity : BaseActivity<ActivityClapTestingBinding>() {

    /**
     * Created in bindComponent, restarted by Start Again, and cancelled on its own last tick or in
     * onStop.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Wait before the next flash step; toggle sets it and the ending flash loop resets it to 0, so
     * a new loop's first step runs at once.
     */
    private var delayMs = 0
    /**
     * Torch state as last set by this class, not read back from the camera.
     */
    private var isOn = false
    /**
     * True while an alarm plays and for 2 s after stopFlashAndMusic; onsets in that span are
     * ignored.
     */
    private var isDetecting = false
    private var countClap = 0
    private var settingClap = 0
    private var mediaPlayer: MediaPlayer? = null
    private var musicAnimal = ""
    /**
     * Cleared when the progress passes 1.0, so later claps are not counted until Start Again.
     */
    private var isStartTest = true
    private var markerTurnOffFlash = false
    private var checkOnOffFlash = false
    private var count = 0.0f
    /**
     * Passed, together with sensitivity, to PercussionOnsetDetector in detectClap.
     */
    private var threshold = 6.0
    private var sensitivity = 50.0
    private var soundSecond = 5000
    var dispatcher: AudioDispatcher? = null
    // Samples in each buffer of the dispatcher in use; the detector is built for the same size.
    private var bufferSize = 1024

    private fun bindComponent() {
        isDetecting = false
        // A resume after a pause without a stop still has the previous dispatcher and timer running.
        dispatcher?.stop()
        cancelCountDown()

        try {
            // Reset here because detectClap builds its detector from this field, and a previous
            // fallback size must not carry over.
            bufferSize = 1024
            dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(
                22050, bufferSize, 0
            )
        } catch (e: IllegalArgumentException) {
            // Tried when the microphone rejects 1024-sample buffers; a second failure is not
            // caught here.
            bufferSize = 3584 * 2
            dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(
                22050, bufferSize, 0
            )
        }
        // The default is the two-clap string, and any unrecognised saved value falls back to three
        // claps.
        when (getPref(this, SET_CLAP, getString(R.string._2_clap)).toString()) {
            getString(R.string._1_clap) -> {
                binding.tvContent.text = getString(R.string.quickly_clap_1_times)
                settingClap = 1
            }

            getString(R.string._2_clap) -> {
                binding.tvContent.text = getString(R.string.quickly_clap_2_times)
                settingClap = 2
            }

            getString(R.string._3_clap) -> {
                binding.tvContent.text = getString(R.string.quickly_clap_3_times)
                settingClap = 3
            }

            else -> {
                binding.tvContent.text = getString(R.string.quickly_clap_3_times)
                settingClap = 3
            }
        }

        detectClap()

        count = 0.0f
        // The first tick fires at once, so the bar shows 0.0, 0.5 and 1.0 at about 0 s, 1 s and 2
        // s; the tick near 3 s finds count at 1.5 and closes the window, long before the 100 s run
        // ends.
        cTimer = object : CountDownTimer(100000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (count <= 1.0f) {
                    binding.circularProgressBarV2.setProgressWithAnimation(count, 1000L)
                    binding.circularProgressBarV2.progressMax = 1.0f
                    binding.circularProgressBarV2.roundBorder = true
                    binding.circularProgressBarV2.progressDirection =
                        CircularProgressBar.ProgressDirection.TO_RIGHT

                    binding.tvTime.text = String.format("%.1f", count)
                    count += 0.5f
                } else {
                    binding.tvTime.text = "1.0"
                    cancelCountDown()
                    binding.loTime.hide()
                    binding.loStartAgain.show()
                    isStartTest = false
                }
            }
            override fun onFinish() {

            }
        }.start()
    }

    private fun cancelCountDown() {
        if (cTimer != null)
            cTimer!!.cancel()
    }

    private fun clapDetectClap() {
        Log.d("iiiiii", "clapDetectClap => => Play")

        // With settingClap 2, the first onset makes countClap 1 and the second makes it 2, which
        // fires the alarm.
        countClap++
        if (countClap == settingClap) {
            // Set before anything plays, so every onset heard during the alarm is skipped by the
            // handler in detectClap.
            isDetecting = true
            playingMusic()
            startFlash()

            // After 5000 ms the sound and flash stop, and isDetecting clears 2 s after that.
            Handler(Looper.getMainLooper()).postDelayed({
                stopFlashAndMusic()
            }, soundSecond.toLong())
            countClap = 0
        }
    }

    private fun detectClap() {
        try {
            val percussionDetector =
                PercussionOnsetDetector(22050f,
                    bufferSize,
                    OnsetHandler { time, salience ->
                        if (!isDetecting) {
                            if (isStartTest) {
                                clapDetectClap()
                            }
                        } else {
                            Log.d("iiiiii", "Clap detected => Skip")
                        }
                    },
                    sensitivity,
                    threshold)

            // Each call adds a detector to the new dispatcher and starts its thread.
            dispatcher?.addAudioProcessor(percussionDetector)
            Thread(dispatcher, "Audio Dispatcher").start()
        } catch (e: Exception) {
        }
    }

    private fun playingMusic() {
        // Any previous player is stopped and released before a new one is created.
        stopPlaying()

        musicAnimal = getPref(this, SET_MUSIC_ANIMAL, "music_cat") ?: ""
        try {
            // Values without "storage" are looked up as raw resource names, such as the default
            // music_cat; all other values are parsed as a Uri.
            if (!musicAnimal.contains("storage")) {
                mediaPlayer = MediaPlayer.create(
                    this,
                    resources.getIdentifier(musicAnimal, "raw", packageName)
                )
            } else if (musicAnimal.contains("storage") && musicAnimal.isNotEmpty()) {
                mediaPlayer = MediaPlayer.create(this, Uri.parse(musicAnimal))
            }
            if (mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.start()
                }
            }
        } catch (_: Exception) {
        }
        // Replays the clip until the stop scheduled in clapDetectClap, counting the replays apart
        // from the timer's progress field.
        mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {

            private var maxCount = 100
            private var replays = 0

            /**
             * @return the number of replays below which the sound is replayed
             */

            fun getMaxCount(): Int {
                return maxCount
            }

            /**
             * @param value the number of replays below which the sound is replayed
             */

            fun setMaxCount(value: Int) {
                maxCount = value
            }

            override fun onCompletion(mp: MediaPlayer) {
                // Clip restarts while fewer than 100 replays were made.
                if (replays < getMaxCount()) {
                    replays++
                    //Replay sound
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

    /**
     * Each run of this main-looper runnable flips the torch and reposts itself after the returned
     * duration; once markerTurnOffFlash is set, the next run turns the torch off instead and ends
     * the loop.
     */
    private fun startFlashOnCall() {
        val myHandler = Handler(Looper.getMainLooper())
        myHandler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    if (!markerTurnOffFlash) {
                        delayMs = toggle()
                        myHandler.postDelayed(this, delayMs.toLong())
                    } else {
                        turnOffFlashlight(this@ClapTestingActivity)
                        delayMs = 0
                    }
                } catch (_: Exception) {
                }
            }
        }, delayMs.toLong())
    }

    /**
     * Stops the flash loop and the sound now, but keeps onsets ignored for 2 more seconds.
     */
    private fun stopFlashAndMusic() {
        markerTurnOffFlash = true
        stopPlaying()
        Handler(Looper.getMainLooper()).postDelayed({ isDetecting = false }, 2000)
    }

    private fun stopPlaying() {
        // Exceptions from stop or release are swallowed, so a player that rejects stop does not
        // interrupt the caller.
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (_: Exception) {
        }
    }

    private fun toggle(): Int {
        /*
        * Switches the flashlight to the other state and returns how long to keep it there,
        * read from the "on_demo" / "off_demo" preferences.
        * */
        if (isOn) {
            // With both preferences unset, the torch blinks 100 ms on and 100 ms off.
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
        // Works on the first camera id only; an access error is printed, and isOn is still updated
        // below.
        val mCameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            mCameraManager.setTorchMode(mCameraManager.cameraIdList[0], false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = false
    }

    private fun turnOnFlashlight(context: Context) {
        val mCameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            mCameraManager.setTorchMode(mCameraManager.cameraIdList[0], true)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOn = true
    }


    override fun initData() {

    }

    override fun initViews() {

    }

    override fun onResume() {
        super.onResume()
        // Without camera and audio permission the screen closes instead of starting the test.
        if (checkPermissionCamera() && checkPermissionRecordAudio()) {
            bindComponent()
        } else
            onBackPressed()
    }

    override fun onStop() {
        try {
            cancelCountDown()
            dispatcher?.stop()

            // The pending flash runnable sees this flag on its next run and turns the torch off.
            markerTurnOffFlash = true
            stopPlaying()
        } catch (_: Exception) {
        }
        super.onStop()
    }

    override fun setupListeners() {
        onClick(binding.icBack, 1000L) {
            onBackPressed()
        }

        binding.loStartAgain.setOnClickListener {
            stopFlashAndMusic()
            countClap = 0
            isStartTest = true
            binding.loTime.show()
            binding.loStartAgain.hide()
            count = 0.0f
            if (cTimer != null)
                // Restarts the same timer object, and count was reset just above, so the bar
                // starts again from 0.0.
                cTimer!!.start()
        }
    }

    override fun setViewBinding(): ActivityClapTestingBinding =
        ActivityClapTestingBinding.inflate(LayoutInflater.from(this))
}
