/*
 * Lets the user pick the alert sound and its images from two lists: built-in sounds, and other
 * sounds that include user-added tracks stored as JSON in preferences. The pick is held in memory
 * and previewed with a MediaPlayer. Only the tick button writes it to preferences, sets
 * APPLICATION_ENABLE to false and stops ClapDetectService; leaving by back restarts the service if
 * detection is still enabled. The storage-permission flow runs through SelectStepActivateDialog,
 * the request code 1333 result handler and a settings dialog. Interstitial ads gate both exits,
 * depending on remote config, network and consent.
 */
package com.ellazo.clap.findphone.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivitySoundBinding
import com.ellazo.clap.findphone.ads_config.AdsInterConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.dialog.RatingDialog
import com.ellazo.clap.findphone.dialog_permission.SelectStepActivateDialog
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.getPrefLong
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.is32Plus
import com.ellazo.clap.findphone.extensions.isMyServiceRunning
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.setPrefLong
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.Service.ClapDetectService
import com.ellazo.clap.findphone.ui.adapter.SoundAnimalAdapter
import com.ellazo.clap.findphone.ui.adapter.SoundOtherAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.APPLICATION_ENABLE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_ADD_LINK_SOUND_OTHER
import com.ellazo.clap.findphone.ui.utils.Constant.SET_IMAGE_ANIMAL
import com.ellazo.clap.findphone.ui.utils.Constant.SET_IMAGE_ANIMAL_DISABLE
import com.ellazo.clap.findphone.ui.utils.Constant.SET_MUSIC_ANIMAL
import com.ellazo.clap.findphone.ui.utils.Constant.SHOW_INTER_AFTER_15S
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import java.lang.reflect.Type
import java.util.Calendar

class SoundActivity : BaseActivity<ActivitySoundBinding>() {

    /**
     * Built-in sounds for the first tab, rebuilt from one of two default sets depending on network
     * availability when the screen opens.
     */
    private val listSoundAnimal = ArrayList<SoundAnimal>()
    private val listSoundOther = ArrayList<SoundAnimal>()
    /**
     * User-added sounds decoded from the SET_ADD_LINK_SOUND_OTHER preference; it is a var because
     * decoding replaces it with a new list.
     */
    private var listAddLinkSoundOther = ArrayList<SoundAnimal>()
    /**
     * Copy of the user-added list from the last rebuild; onResume compares its size with the
     * stored list to decide whether the second tab must be rebuilt.
     */
    private val listAddLinkSoundOtherTemp = ArrayList<SoundAnimal>()

    private val soundAnimalAdapter: SoundAnimalAdapter by lazy { SoundAnimalAdapter() }
    private val soundOtherAdapter: SoundOtherAdapter by lazy { SoundOtherAdapter() }

    /**
     * After stop and release the reference is kept rather than set to null, so a later stop() on
     * it can throw IllegalStateException; every such call is wrapped in try/catch.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var alert: AlertDialog
    private lateinit var builder: AlertDialog.Builder
    private lateinit var selectStepActivateDialog: SelectStepActivateDialog
    private lateinit var dialogRate: RatingDialog


    /**
     * Pending selection, seeded from preferences with the cat defaults and replaced on each tap;
     * it is persisted only when the tick is pressed.
     */
    var imageAnimal = ""
    var imageAnimalDis = ""
    var muzikAnimal = ""


    override fun setViewBinding(): ActivitySoundBinding = ActivitySoundBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        // Builds the settings dialog without showing it, so alert is initialised before the
        // permission result handler may need it.
        showGoToSetting()
        selectStepActivateDialog = SelectStepActivateDialog(this, "Storage")
        dialogRate = RatingDialog(this)

        imageAnimal = getPref(this, SET_IMAGE_ANIMAL, "file:///android_asset/animal/animal_cat.png").toString()
        imageAnimalDis = getPref( this, SET_IMAGE_ANIMAL_DISABLE, "file:///android_asset/animal/animal_cat_disable.png").toString()

        muzikAnimal = getPref(this, SET_MUSIC_ANIMAL, "music_cat").toString()
        // Loads the interstitial only if none is cached yet, so re-entering the screen does not
        // reload it.
        if (AdsInterConfig.mInterstitialAdSound == null) {
            AdsInterConfig.loadAdsInterSound(this)
        }

        addListDefaultSoundAnimal()
        initRecyclerviewAnimal()
        // false means first build: the second tab is always built and the snapshot of user-added
        // sounds is taken.
        handleAddOtherSound(false)
    }

    private fun addListDefaultSoundAnimal() {
        if (listSoundAnimal.isNotEmpty()) listSoundAnimal.clear()
        // Online and offline use different default sets; the list is cleared first so a repeated
        // call does not duplicate entries.
        if (NetUtils.isNetworkAvailable(this)) {
            listSoundAnimal.addAll(getListAnimalSound())
        } else {
            listSoundAnimal.addAll(getListAnimalSoundNoAds())
        }
    }

    /**
     * Final layout: the "add sound" tile at index 0, user-added sounds at 1..n, then the built-in
     * other sounds, then ad markers.
     */
    private fun addListDefaultSoundOther() {
        getListAddLinkSoundOther()
        if (listSoundOther.isNotEmpty()) listSoundOther.clear()
        listSoundOther.add(
            SoundAnimal(
                "file:///android_asset/animal/animal_add.png",
                "file:///android_asset/animal/animal_add.png", "",
                getString(R.string.add_sound)
            )
        )
        // Inserting at d + 1 keeps the user-added sounds in stored order right after the add tile.
        for (d in 0 until listAddLinkSoundOther.size) listSoundOther.add(d + 1, listAddLinkSoundOther[d])


        listSoundOther.addAll(getListOtherSound())

        // The index range is fixed from the size before insertion, and each insert shifts later
        // items. Ad markers therefore end up at final positions 1, 5 and 9. Example: with all
        // three flags on and 12 items, markers go in at 1, then at 5 in the already shifted list,
        // then at 9. The marker at 9 needs at least 10 items before insertion.
        for (i in listSoundOther.indices) {
            if (RemoteConfig.is_load_native_sound_item_1 && i == 1) {
                // Marker rows use "ads" in all four fields instead of a sound.
                listSoundOther.add(i, SoundAnimal("ads", "ads", "ads", "ads"))
            } else if (RemoteConfig.is_load_native_sound_item_2 && i == 5) {
                listSoundOther.add(i, SoundAnimal("ads", "ads", "ads", "ads"))
            } else if (RemoteConfig.is_load_native_sound_item_3 && i == 9) {
                listSoundOther.add(i, SoundAnimal("ads", "ads", "ads", "ads"))
            }
        }
    }

    /**
     * Clears the old list, then decodes the stored JSON into a new list. An empty or missing
     * preference leaves the list empty. A decode exception is swallowed and also leaves it empty.
     */
    private fun getListAddLinkSoundOther() {
        if (!listAddLinkSoundOther.isEmpty()) listAddLinkSoundOther.clear()
        val type: Type = object : TypeToken<ArrayList<SoundAnimal>>() {}.type
        try {
            val json = getPref(this, SET_ADD_LINK_SOUND_OTHER, "")
            if (json != null && json.isNotEmpty()) {
                listAddLinkSoundOther = Gson().fromJson(json, type)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same decoding without the try/catch, returning the number of stored user sounds for the
     * onResume comparison; it also refreshes listAddLinkSoundOther even when no rebuild follows.
     */
    private fun getListAddLinkSoundOtherReload(): Int {
        if (!listAddLinkSoundOther.isEmpty()) listAddLinkSoundOther.clear()
        val type: Type = object : TypeToken<ArrayList<SoundAnimal>>() {}.type
        val json = getPref(this, SET_ADD_LINK_SOUND_OTHER, "")
        if (json != null && json.isNotEmpty()) {
            listAddLinkSoundOther = Gson().fromJson(json, type)
        }
        return listAddLinkSoundOther.size
    }

    private fun handleAddOtherSound(onResume: Boolean) {
        if (!onResume) {
            addListDefaultSoundOther()
            initRecyclerviewOther()
            listAddLinkSoundOtherTemp.addAll(listAddLinkSoundOther)
        } else {
            // Rebuilds only when the stored count grew. Example: snapshot 2, stored 3 after adding
            // a track, so the list is rebuilt and the snapshot becomes 3. If the stored count
            // equals or is below the snapshot, the displayed list is left as it is.
            if (listAddLinkSoundOtherTemp.size < getListAddLinkSoundOtherReload()) {
                addListDefaultSoundOther()
                initRecyclerviewOther()
                listAddLinkSoundOtherTemp.clear()
                listAddLinkSoundOtherTemp.addAll(listAddLinkSoundOther)
            }
        }
    }

    private fun initRecyclerviewAnimal() {
        try {
            // A failure while binding is swallowed, which leaves the tab empty instead of crashing
            // the screen.
            binding.recyclerViewAnimal.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            soundAnimalAdapter.addAll(listSoundAnimal, 0)
            binding.recyclerViewAnimal.adapter = soundAnimalAdapter
        } catch (e: Exception) {
        }
    }

    private fun initRecyclerviewOther() {
        try {
            binding.recyclerViewOther.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            soundOtherAdapter.addAll(listSoundOther, 0,  this)
            binding.recyclerViewOther.adapter = soundOtherAdapter
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing if access is already granted. Depending on is32Plus it asks for the two
     * media-read permissions or for WRITE_EXTERNAL_STORAGE, and both requests use code 1333, which
     * onRequestPermissionsResult matches.
     */
    private fun requestPermissionStorage() {
        if (!checkPermissionStorage()) {
            if (is32Plus(this)) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ),
                    1333
                )
            } else {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1333)
            }
        }
    }

    /**
     * Built once and kept in alert, then shown from the permission result when the user has
     * permanently denied access; it cannot be cancelled, so leaving it requires the button.
     */
    private fun showGoToSetting() {
        builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.go_to_setting)
        builder.setMessage(R.string.please_grant_all_permissions)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            // Tells the app-open ad manager about this activity before leaving for settings.
            AppOpenManager.getInstance().disableAppResumeWithActivity(SoundActivity::class.java)
            alert.dismiss()
        }
        alert = builder.create()
        alert.setOnDismissListener { }
    }

    private fun showSelectStepActivate() {
        // The dialog opens on "step_1" when camera permission is missing, otherwise on "step_2".
        if (!checkPermissionCamera()) {
            selectStepActivateDialog.bindComponent("step_1")
        } else {
            selectStepActivateDialog.bindComponent("step_2")
        }
        selectStepActivateDialog.bindEvent(object : SelectStepActivateDialog.OnPress {

            override fun onProvidePermission1() {

            }

            override fun onProvidePermission2() {

            }

            override fun onProvidePermissionStorage() {
                if (!checkPermissionStorage()) {
                    requestPermissionStorage()
                    // Hides the dialog's native ad while the system permission prompt is up; it is
                    // shown again in onRequestPermissionsResult and onResume.
                    selectStepActivateDialog.hideOrShowNativeAdsPopup(false)
                }
            }

            override fun onProvidePermissionCamera() {

            }

            override fun onClose() {
            }


        })
        selectStepActivateDialog.setOnDismissListener {
        }

        // Shows the native ad in the popup before the dialog opens.
        selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
        selectStepActivateDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1333) {
            try {
                selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
                // An empty result array, for example when the request is interrupted, changes
                // nothing.
                if (grantResults.size != 0) {
                    // Only the first result decides. With the two media permissions, the
                    // READ_MEDIA_IMAGES answer alone controls the outcome.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectStepActivateDialog.dismiss()
                        // Redraws the second tab after access is granted.
                        soundOtherAdapter.notifyDataSetChanged()
                    } else {
                        // Permission denied permanently: point the user to the app settings
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            alert.show()
                            selectStepActivateDialog.dismiss()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        // Runs before super.onResume and picks up tracks added in AllListMyMusicActivity by
        // rebuilding the second tab when the stored count grew.
        handleAddOtherSound(true)
        try {
            selectStepActivateDialog.hideOrShowNativeAdsPopup(true)
            // Closes the permission dialog once access exists, for example after the user granted
            // it in system settings.
            if (checkPermissionStorage()) {
                selectStepActivateDialog.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onResume()
    }

    override fun onStop() {
        try {
            // Playback stops whenever the screen is no longer visible.
            if (mediaPlayer != null) mediaPlayer?.stop()
            if (mediaPlayer != null) mediaPlayer?.release()
        } catch (e: Exception) {
        }
        super.onStop()
    }

    override fun initData() {
    }

    override fun setupListeners() {
        // Taps closer than 1000 ms apart are ignored by onClick. With the remote flag on, the back
        // icon follows the same ad path as the system back key.
        binding.icBack.onClick(1000) {
            if (RemoteConfig.is_load_inter_sound) {
                onBackPressed()
            } else {
                stopPlaying()
                startAgainServiceClap()
                finish()
            }
        }

        soundAnimalAdapter.callBackMusicAnimal(object : CallBack.CallBackMusicAnimal {
            override fun callBackAddLink(position: Int) {
            }

            override fun callBackMusicAnimal(
                musicAnimal: String,
                position: Int,
                image: String,
                imageAnimalDisable: String
            ) {
                // Stops the detection service before any preview plays, then stops the previous
                // preview.
                stopServiceClap()
                stopPlaying()
                try {
                    // The sound is found by raw resource name. An unknown name gives id 0, and
                    // creation then fails with null or an exception, so nothing plays.
                    mediaPlayer = MediaPlayer.create(
                        this@SoundActivity,
                        resources.getIdentifier(
                            musicAnimal, "raw",
                            this@SoundActivity.packageName
                        )
                    )
                    mediaPlayer?.start()
                } catch (e: Exception) {
                    mediaPlayer = null
                }

                // The row is marked selected only if a player exists, but the pending selection
                // below is updated either way.
                mediaPlayer?.let { soundAnimalAdapter.checkSelectMusic(position, it) }
                imageAnimal = image
                imageAnimalDis = imageAnimalDisable
                muzikAnimal = musicAnimal

            }
        })
        soundOtherAdapter.callBackMusicAnimal(object : CallBack.CallBackMusicAnimal {
                override fun callBackAddLink(position: Int) {
                    stopPlaying()
                    // Runs only when mediaPlayer is still non-null after the stop.
                    mediaPlayer?.let { soundOtherAdapter.checkSelectMusic(position, it) }

                    // The add tile opens the music picker only when storage access exists;
                    // otherwise it starts the permission dialog.
                    if (checkPermissionStorage()) {
                        this@SoundActivity.showActivity(this@SoundActivity, AllListMyMusicActivity::class.java)
                    } else {
                        showSelectStepActivate()
                    }
                }

                override fun callBackMusicAnimal(
                    musicAnimal: String,
                    position: Int,
                    image: String,
                    imageAnimalDisable: String
                ) {
                    stopServiceClap()
                    stopPlaying()
                    try {
                        // A value containing "storage" is treated as a file path and parsed as a
                        // Uri. Any other value is looked up as a raw resource name, as in the
                        // first tab.
                        if (!musicAnimal.contains("storage")) {
                            mediaPlayer = MediaPlayer.create(
                                this@SoundActivity,
                                resources.getIdentifier(musicAnimal, "raw", this@SoundActivity.packageName)
                            )
                            mediaPlayer?.start()

                        } else if (musicAnimal.contains("storage") && musicAnimal.isNotEmpty()) {
                            mediaPlayer = MediaPlayer.create(this@SoundActivity, Uri.parse(musicAnimal))
                            mediaPlayer?.start()
                        }
                    } catch (e: Exception) {
                        mediaPlayer = null
                    }

                    mediaPlayer?.let { soundOtherAdapter.checkSelectMusic(position, it) }
                    imageAnimal = image
                    imageAnimalDis = imageAnimalDisable
                    muzikAnimal = musicAnimal
                }

            })

        binding.ivTick.setOnClickListener {
            // An ad is considered only when the network is up, consent allows ad requests and the
            // remote flag is on; otherwise the pick is saved straight away.
            if (NetUtils.isNetworkAvailable(this@SoundActivity) && ConsentHelper.getInstance(this@SoundActivity).canRequestAds() && RemoteConfig.is_load_inter_sound) {
                // Limits the ad to once per 15 s. Example: last shown at 100000 ms, now 110000 ms,
                // so 110000 > 115000 is false and the pick is saved with no ad. A stored 0 lets
                // the first tap show one.
                if (Calendar.getInstance()
                        .timeInMillis > getPrefLong(this@SoundActivity, SHOW_INTER_AFTER_15S, 0L) + 15 * 1000
                ) {
                    // The timestamp is written before the ad is shown.
                    setPrefLong(
                        this@SoundActivity,
                        SHOW_INTER_AFTER_15S,
                        Calendar.getInstance().timeInMillis
                    )
                    Admob.getInstance().showInterAds(this@SoundActivity,
                        AdsInterConfig.mInterstitialAdSound, object : AdCallback() {
                            // The pick is saved only after the ad flow ends. The next ad is loaded
                            // and the service is stopped, because APPLICATION_ENABLE is now false.
                            override fun onNextAction() {
                                super.onNextAction()
                                AdsInterConfig.loadAdsInterSound(this@SoundActivity)
                                setPref(this@SoundActivity, APPLICATION_ENABLE, false)
                                setPref(this@SoundActivity, SET_MUSIC_ANIMAL, muzikAnimal)
                                setPref(this@SoundActivity, SET_IMAGE_ANIMAL, imageAnimal)
                                setPref(
                                    this@SoundActivity,
                                    SET_IMAGE_ANIMAL_DISABLE,
                                    imageAnimalDis
                                )
                                stopPlaying()
                                stopServiceClap()
                                finish()
                            }
                        }
                    )
                } else {
                    setPref(this@SoundActivity, APPLICATION_ENABLE, false)
                    setPref(this@SoundActivity, SET_MUSIC_ANIMAL, muzikAnimal)
                    setPref(this@SoundActivity, SET_IMAGE_ANIMAL, imageAnimal)
                    setPref(this@SoundActivity, SET_IMAGE_ANIMAL_DISABLE, imageAnimalDis)
                    stopPlaying()
                    stopServiceClap()
                    finish()
                }
            } else {
                setPref(this@SoundActivity, APPLICATION_ENABLE, false)
                setPref(this@SoundActivity, SET_MUSIC_ANIMAL, muzikAnimal)
                setPref(this@SoundActivity, SET_IMAGE_ANIMAL, imageAnimal)
                setPref(this@SoundActivity, SET_IMAGE_ANIMAL_DISABLE, imageAnimalDis)
                stopPlaying()
                stopServiceClap()
                finish()
            }
        }

        // Tab switch: shows one list, hides the other and moves the highlight colour and divider
        // to the chosen tab.
        binding.loAnimal.setOnClickListener {
            binding.recyclerViewAnimal.show()
            binding.recyclerViewOther.hide()

            binding.tvAnimal.setTextColor(ContextCompat.getColor(this, R.color.color_E8B651))
            binding.tvOther.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.dividerAnimal.background = ContextCompat.getDrawable(this, R.color.color_E8B651)
            binding.dividerOther.background = ContextCompat.getDrawable(this, R.color.black)
        }

        binding.loOther.setOnClickListener {
            binding.recyclerViewAnimal.hide()
            binding.recyclerViewOther.show()

            binding.tvAnimal.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvOther.setTextColor(ContextCompat.getColor(this, R.color.color_E8B651))
            binding.dividerAnimal.background = ContextCompat.getDrawable(this, R.color.black)
            binding.dividerOther.background = ContextCompat.getDrawable(this, R.color.color_E8B651)
        }
    }

    /**
     * On the ad path super is not called; finish() runs from the ad callback instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        if (RemoteConfig.is_load_inter_sound) {
            // With the flag on but no network or consent, back works normally with no ad.
            if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
                Admob.getInstance().showInterAds(this, AdsInterConfig.mInterstitialAdSound, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        AdsInterConfig.loadAdsInterSound(this@SoundActivity)
                        stopPlaying()
                        startAgainServiceClap()
                        finish()
                    }
                })
            } else {
                stopPlaying()
                startAgainServiceClap()
                super.onBackPressed()
            }
        } else {
            stopPlaying()
            startAgainServiceClap()
            super.onBackPressed()
        }

    }

    /**
     * Restarts detection only if it is enabled in preferences and not already running; the pick
     * itself is not saved here.
     */
    private fun startAgainServiceClap() {
        if (getPref(this, APPLICATION_ENABLE, false) == true) {
            if (!isMyServiceRunning(ClapDetectService::class.java, this)) {
                startService(Intent(this@SoundActivity, ClapDetectService::class.java))
            }
        }
    }

    /**
     * Safe to call repeatedly. If the player was already released, the stop() exception is caught.
     */
    private fun stopPlaying() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
            }
            if (mediaPlayer != null) {
                mediaPlayer?.release()
            }
        } catch (e: Exception) {
        }
    }

    private fun stopServiceClap() {
        // Checks whether the service is running first, so stopService is only sent when needed.
        if (isMyServiceRunning(ClapDetectService::class.java, this)) {
            stopService(Intent(this@SoundActivity, ClapDetectService::class.java))
        }
    }

    /**
     * Gson builds and reads the stored JSON from these field names, so renaming a field would stop
     * saved user sounds from loading. nameMusic holds either a raw resource name or a storage
     * path, and an "ads" value in every field marks an ad row.
     */
    class SoundAnimal(
        var animalEnable: String,
        var animalDisable: String,
        var nameMusic: String,
        var title: String
    )

}
