/*
 * Runs a foreground service that blinks the camera flash on and off until the service is
 * destroyed. onCreate posts the notification through startInForeground. It then calls
 * startFlashOnCall, which initializes YadavCameraManager and schedules a main-thread runnable.
 * Each run calls toggle, which flips the flash, updates isOn and returns the wait before the next
 * flip. The on and off durations are read from getPref under ON_DEMO and OFF_DEMO at every step,
 * so a changed setting applies on the next flip. onDestroy cancels the notification, releases
 * YadavCameraManager and calls System.exit.
 */
package com.ellazo.clap.findphone.ui.Service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.ellazo.clap.R
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.ui.utils.Constant.OFF_DEMO
import com.ellazo.clap.findphone.ui.utils.Constant.ON_DEMO
import com.ellazo.clap.findphone.utils.YadavCameraManager

class DemoFlashlightService: Service() {
    /**
     * Wait in milliseconds before the next toggle. It starts at 0, so the first toggle runs as
     * soon as the main looper reaches the posted runnable.
     */
    private var delayMs = 0
    /**
     * Whether the flash was last switched on. toggle uses it to choose which pref key to read and
     * which way to switch.
     */
    private var isOn = false

    private fun startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "CHANNEL_1", resources.getString(
                        R.string.app_name
                    ), NotificationManager.IMPORTANCE_MIN
                )
            // Create the notification to display while the service is running
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            val builder =
                NotificationCompat.Builder(this, "CHANNEL_1")
            builder.setOngoing(true).setAutoCancel(false).setSmallIcon(R.drawable.flash)
                .setContentTitle(
                    resources.getString(
                        R.string.app_name
                    )
                )

            // notify, startForeground and the cancel in onDestroy all use id 1, and the builder's
            // channel id must match the "CHANNEL_1" channel created above. Below API 26 none of
            // this runs, so no notification is shown.
            notificationManager.notify(1, builder.build())
            startForeground(1, builder.build())
        }
    }

    /**
     * The returned delay is how long the flash stays in the state just entered. For example, if
     * ON_DEMO gives 200 and OFF_DEMO gives 100, starting off: on at 0 ms, off at 200, on at 300,
     * off at 500.
     */
    private fun toggle(): Int {
        if (isOn) {
            delayMs = getPref(applicationContext, OFF_DEMO, 100)
            turnOffFlash()
            isOn = false
        } else {
            delayMs = getPref(applicationContext, ON_DEMO, 100)
            turnOnFlash()
            isOn = true
        }
        return delayMs
    }

    private fun turnOffFlash() {
        // A CameraAccessException is caught here, so toggle still returns a delay and the loop
        // keeps running after a failed switch.
        try {
            YadavCameraManager.getInstance().turnOffFlash()
        } catch (e: CameraAccessException) {
        }
        isOn = false
    }

    private fun turnOnFlash() {
        try {
            YadavCameraManager.getInstance().turnOnFlash()
        } catch (e: CameraAccessException) {
        }
        isOn = true
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        startInForeground()
        try {
            startFlashOnCall()
        } catch (e: CameraAccessException) {
            throw RuntimeException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }
        YadavCameraManager.getInstance().release()
        System.exit(0)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the flash loop from onCreate; the restart delivers a null intent.
        return START_STICKY
    }

    @Throws(CameraAccessException::class)
    fun startFlashOnCall() {
        YadavCameraManager.getInstance().init(this)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    delayMs = toggle()
                    // Reposting this same runnable with the delay from toggle keeps the loop
                    // going. If anything in the try throws, the repost is skipped and the loop
                    // stops.
                    handler.postDelayed(this, delayMs.toLong())
                } catch (e: Exception) {
                }
            }
        }, delayMs.toLong())
    }
}
