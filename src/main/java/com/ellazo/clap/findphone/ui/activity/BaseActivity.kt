/*
 * Shared base for the app's screens, typed by the view binding each screen uses. onCreate fixes
 * the order every subclass relies on: window styling, immersive flags, binding creation through
 * setViewBinding, setContentView, then the initViews, setupListeners and initData hooks. The base
 * context is replaced by the one LocaleHelper.setLocale returns, so resources and strings resolve
 * through it. onResume and onWindowFocusChanged keep the navigation bar hidden and hide it again
 * after it is revealed. It also provides permission checks and builds the SoundAnimal lists for
 * animal and other sounds, where RemoteConfig flags can insert entries whose four fields are all
 * "ads".
 */
package com.ellazo.clap.findphone.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.ellazo.clap.R
import com.ellazo.clap.findphone.extensions.is32Plus
import com.ellazo.clap.findphone.ui.activity.SoundActivity.SoundAnimal
import com.ellazo.clap.findphone.ui.utils.LocaleHelper
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned once in onCreate from setViewBinding. Reading it before that, for example from a
     * field initializer, throws because it is lateinit.
     */
    protected lateinit var binding: T

    /**
     * The lateinit property already generates a JVM setter named setBinding, so this method is
     * renamed for the JVM to avoid a clashing signature.
     */
    @JvmName("replaceBinding")
    protected fun setBinding(binding: T) {
        this.binding = binding
    }

    /**
     * Assigns the whole flag set rather than adding to it, so flags set on the decor view earlier,
     * such as the light status bar flag from initWindow, are replaced.
     */
    private fun fullScreenCall() {
        val decorView: View = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Every resource lookup in the activity, including the getString labels in getListOtherSound,
     * goes through the context that LocaleHelper.setLocale returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }

    /**
     * Returns true only when every listed permission is granted for the given context. Above S_V2,
     * meaning API 33 and later, POST_NOTIFICATIONS is required as well; on older releases only
     * CAMERA and RECORD_AUDIO are checked.
     */
    fun checkCurrentPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            (ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED)
        } else {
            (ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    fun checkPermissionCamera(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Does no SDK check of its own, unlike checkCurrentPermission, which asks for this permission
     * only on API 33 and later.
     */
    fun checkPermissionNotification(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionRecordAudio(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When is32Plus returns true, both READ_MEDIA_IMAGES and READ_MEDIA_AUDIO must be granted.
     * Otherwise WRITE_EXTERNAL_STORAGE alone decides.
     */
    fun checkPermissionStorage(): Boolean {
        return if (is32Plus(this)) {
            ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Builds a fresh list on each call: ten animals in a fixed order, plus up to three "ads"
     * entries. With all three flags on there are 13 items and the ads sit at indexes 1, 5 and 9.
     * With only flag 2 on, the ad sits at index 4, after bird, cat, chicken and cow. Animal
     * entries leave the fourth field empty.
     */
    fun getListAnimalSound(): ArrayList<SoundAnimal> {
        val list = ArrayList<SoundAnimal>()
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_bird.png",
                "file:///android_asset/animal/animal_bird_disable.png",
                "music_bird",
                "",
            )
        )

        // The first optional "ads" entry follows bird, at index 1 when present.
        if (RemoteConfig.is_load_native_sound_item_1) {
            list.add(
                SoundAnimal(
                    "ads", "ads", "ads", "ads"
                )
            )
        }

        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_cat.png",
                "file:///android_asset/animal/animal_cat_disable.png",
                "music_cat",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_chicken.png",
                "file:///android_asset/animal/animal_chicken_disable.png",
                "music_chicken",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_cow.png",
                "file:///android_asset/animal/animal_cow_disable.png",
                "music_cow",
                ""
            )
        )

        // The second optional "ads" entry follows cow, at index 5 if the first was added and 4 if
        // not.
        if (RemoteConfig.is_load_native_sound_item_2) {
            list.add(
                SoundAnimal(
                    "ads", "ads", "ads", "ads"
                )
            )
        }

        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_dog.png",
                "file:///android_asset/animal/animal_dog_disable.png",
                "music_dog",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_duck.png",
                "file:///android_asset/animal/animal_duck_disable.png",
                "music_duck",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_frog.png",
                "file:///android_asset/animal/animal_frog_disable.png",
                "music_frog",
                ""
            )
        )

        // The third optional "ads" entry follows frog, at index 9, 8 or 7 depending on how many
        // earlier ones were added.
        if (RemoteConfig.is_load_native_sound_item_3) {
            list.add(
                SoundAnimal(
                    "ads", "ads", "ads", "ads"
                )
            )
        }

        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_goat.png",
                "file:///android_asset/animal/animal_goat_disable.png",
                "music_goat",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_mouse.png",
                "file:///android_asset/animal/animal_mouse_disable.png",
                "music_mouse",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_pig.png",
                "file:///android_asset/animal/animal_pig_disable.png",
                "music_pig",
                ""
            )
        )
        return list
    }

    /**
     * Same ten animals, order and fields as getListAnimalSound returns when all three RemoteConfig
     * flags are false.
     */
    fun getListAnimalSoundNoAds(): ArrayList<SoundAnimal> {
        val list = ArrayList<SoundAnimal>()
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_bird.png", "file:///android_asset/animal/animal_bird_disable.png", "music_bird", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_cat.png", "file:///android_asset/animal/animal_cat_disable.png", "music_cat", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_chicken.png",
                "file:///android_asset/animal/animal_chicken_disable.png",
                "music_chicken",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_cow.png", "file:///android_asset/animal/animal_cow_disable.png", "music_cow", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_dog.png", "file:///android_asset/animal/animal_dog_disable.png", "music_dog", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_duck.png", "file:///android_asset/animal/animal_duck_disable.png", "music_duck", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_frog.png", "file:///android_asset/animal/animal_frog_disable.png", "music_frog", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_goat.png", "file:///android_asset/animal/animal_goat_disable.png", "music_goat", ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_mouse.png",
                "file:///android_asset/animal/animal_mouse_disable.png",
                "music_mouse",
                ""
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_pig.png", "file:///android_asset/animal/animal_pig_disable.png", "music_pig", ""
            )
        )
        return list

    }


    /**
     * Ten entries whose fourth field is a localized label from getString, unlike the animal lists.
     * Because getString needs the attached context, call this only after attachBaseContext has
     * run.
     */
    fun getListOtherSound(): ArrayList<SoundAnimal> {
        val list = ArrayList<SoundAnimal>()
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_albumlance.png",
                "file:///android_asset/animal/other_albumlance_disable.png",
                "other_albumlance",
                getString(R.string.ambulance)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_deskbell.png",
                "file:///android_asset/animal/other_deskbell_disable.png",
                "other_desk_bell",
                getString(R.string.desk_bell)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_doorbell.png",
                "file:///android_asset/animal/other_doorbell_disable.png",
                "other_door_bell",
                getString(R.string.doorbell)
            )
        )


        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_firebell.png",
                "file:///android_asset/animal/other_firebell_disable.png",
                "other_fire_bell",
                getString(R.string.firebell)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_hello.png",
                "file:///android_asset/animal/other_hello_disable.png",
                "other_hello",
                getString(R.string.hello)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_hey.png",
                "file:///android_asset/animal/other_hey_disable.png",
                "other_hey",
                getString(R.string.hey)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_honk.png",
                "file:///android_asset/animal/other_honk_disable.png",
                "other_honk",
                getString(R.string.party_honk)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_phone.png",
                "file:///android_asset/animal/other_phone_disable.png",
                "other_phone",
                getString(R.string.phonering)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_police.png",
                "file:///android_asset/animal/other_police_disable.png",
                "other_police",
                getString(R.string.police)
            )
        )
        list.add(
            SoundAnimal(
                "file:///android_asset/animal/other_whistle.png",
                "file:///android_asset/animal/other_whistle_disable.png",
                "other_whistle",
                getString(R.string.whistle)
            )
        )
        return list
    }

    /**
     * Open so that subclasses can change window styling; onCreate calls it before setContentView.
     * It sets a black status bar, a white window background and the light status bar flag, then
     * lets the layout extend past the screen edges.
     */
    open fun initWindow() {

        val background = ColorDrawable(Color.parseColor("#FFFFFF"))

        window.apply {

            // statusBarColor
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(getResources().getColor(android.R.color.black))

            // background
            setBackgroundDrawable(background)

            // Light status bar appearance
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        // let the window extend outside the screen limits
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )

    }

    /**
     * Window setup runs before the binding is inflated, and the three hooks run only after
     * setContentView, so subclasses can use binding in all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        fullScreenCall()
        // Init ViewBinding
        binding = setViewBinding()
        // binding must be assigned before this line. Its root becomes the content view and is also
        // what onResume passes to WindowInsetsControllerCompat below API 30.
        setContentView(binding.root)

        // init views
        initViews()

        // setup listener
        setupListeners()

        // init data
        initData()
    }

    override fun onResume() {
        super.onResume()
        // On API 30 and later the controller comes from the decor view, and the null check below
        // covers the case where none is returned. On older releases one is built from the window
        // and binding.root.
        val windowInsetsController: WindowInsetsControllerCompat? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)
            } else {
                WindowInsetsControllerCompat(window, binding.root)
            }

        // Returning here also skips registering the visibility listener below, so the bars are not
        // hidden again after this resume.
        if (windowInsetsController == null) {
            return
        }
        // With this behavior a swipe shows the hidden bars only for a while, after which the
        // system hides them again.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.hide(WindowInsetsCompat.Type.systemGestures());

        // hide the navigation bar again 2 seconds after the system bars become visible
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                // Runs only when the visibility value equals SYSTEM_UI_FLAG_VISIBLE, that is when
                // no flags are set. Each such change posts its own delayed hide, and each onResume
                // replaces the previous listener.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The controller is fetched again when the delayed hide runs, and the let
                    // skips the hide if none is returned.
                    val controller: WindowInsetsControllerCompat? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            ViewCompat.getWindowInsetsController(window.decorView)
                        else
                            WindowInsetsControllerCompat(window, binding.root)
                    controller?.let {
                        it.hide(WindowInsetsCompat.Type.navigationBars());
                        it.hide(WindowInsetsCompat.Type.systemGestures());
                    }
                }, 2000)
            }
        }
    }

    /**
     * Gaining focus, for example after a dialog closes, applies the immersive flags again. Losing
     * focus changes nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Does nothing if the window or its decor view is null.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }

    // Sticky immersive mode: system bars shown by a swipe hide again automatically
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // abstract methods
    protected abstract fun setViewBinding(): T
    /**
     * onCreate calls these hooks in this order, once each, after setContentView: initViews, then
     * setupListeners, then initData.
     */
    protected abstract fun initViews()
    protected abstract fun setupListeners()
    protected abstract fun initData()
}
