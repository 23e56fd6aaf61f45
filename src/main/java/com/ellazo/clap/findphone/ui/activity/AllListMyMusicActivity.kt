/*
 * Lists the MP3 files in the device's shared audio storage, lets the user preview one, and saves
 * the pick into a JSON list kept in preferences. initViews loads the saved list, queries
 * MediaStore, fills the adapter and builds a reminder dialog. setupListeners wires search
 * filtering, playback on item taps, and the tick button, which appends a SoundAnimal, writes the
 * whole list back and leaves. One companion MediaPlayer is shared: each tap stops and releases it
 * before creating the next, and onStop releases it as well. The native ad is shown only when at
 * least three songs were found.
 */
package com.ellazo.clap.findphone.ui.activity

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mpatric.mp3agic.InvalidDataException
import com.mpatric.mp3agic.Mp3File
import com.mpatric.mp3agic.UnsupportedTagException
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityAllListMyMusicBinding
import com.ellazo.clap.databinding.LayoutDialogSelectASongBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.hideKeyboard
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.ui.adapter.ChooseAllMyMusicAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.SET_ADD_LINK_SOUND_OTHER
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch

class AllListMyMusicActivity : BaseActivity<ActivityAllListMyMusicBinding>() {

    /**
     * Assigned only in openAlertDialogSelectASong during initViews, so the tick handler may show
     * it only after initViews has run.
     */
    private lateinit var dialog: Dialog

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this activity and is
         * replaced on each song tap.
         */
        var mediaPlayer: MediaPlayer? = null
    }

    private lateinit var myMusicModel: SoundActivity.SoundAnimal

    private val chooseAllMyMusicAdapter: ChooseAllMyMusicAdapter by lazy { ChooseAllMyMusicAdapter() }

    /**
     * listMySong holds every usable MP3 found; listSearchMySong is the filtered subset rebuilt on
     * each keystroke of the search box.
     */
    private var listMySong: MutableList<Mp3File> = mutableListOf()
    private var listSearchMySong: MutableList<Mp3File> = mutableListOf()

    /**
     * Starts as the list saved in preferences; a confirmed pick is appended and the whole list is
     * serialized back, so earlier entries are preserved.
     */
    private var listAddLinkSoundOther: ArrayList<SoundActivity.SoundAnimal> = arrayListOf()

    /**
     * Asset image paths copied into every SoundAnimal this screen creates.
     */
    private var animalEnable = "file:///android_asset/animal/animal_add_not.png"
    private var animalDisable = "file:///android_asset/animal/animal_add_not_disable.png"

    /**
     * nameMusic holds the link of the last song that started playing and title its display name;
     * an empty nameMusic means no song has been picked yet.
     */
    private var nameMusic: String = ""
    private var title: String = ""

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun initViews() {
        mediaPlayer = MediaPlayer()
        myMusicModel = SoundActivity.SoundAnimal(
            animalEnable, animalDisable, "", ""
        )

        // The saved list must be loaded before any append, otherwise saving on tick would
        // overwrite the earlier entries with just the new one.
        getListAddLinkSoundOther()
        setRecyclerViewMySong()
        openAlertDialogSelectASong()

    }

    private fun fullScreenCall() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }


    override fun onResume() {
        fullScreenCall()
        super.onResume()
    }

    /**
     * Reads only the file path column and keeps paths ending in lowercase ".mp3", since endsWith
     * is case-sensitive and "SONG.MP3" is skipped. A file that fails to parse is skipped on its
     * own, while any other failure, such as the query throwing, yields an empty list.
     */
    private fun getMp3FilesFromMediaStore(context: Context): List<Mp3File> {
        return try {
            val mp3Files = mutableListOf<Mp3File>()
            val projection = arrayOf(MediaStore.Audio.Media.DATA)
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
            )
            // use closes the cursor even when the loop throws.
            cursor?.use {
                while (it.moveToNext()) {
                    val filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    if (filePath.endsWith(".mp3")) {
                        try {
                            val mp3File = Mp3File(File(filePath))
                            // Files without an ID3v2 title are dropped because the search filter
                            // compares against id3v2Tag.title.
                            if (mp3File.id3v2Tag != null && mp3File.id3v2Tag.title != null) {
                                mp3Files.add(mp3File)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: InvalidDataException) {
                            e.printStackTrace()
                        } catch (e: UnsupportedTagException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            mp3Files
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Clears the list, then replaces it with the parsed preference value. A blank value, or JSON
     * that fails to parse (the exception is swallowed), leaves it empty.
     */
    private fun getListAddLinkSoundOther() {
        if (listAddLinkSoundOther.isNotEmpty()) {
            listAddLinkSoundOther.clear()
        }
        val type = object : TypeToken<ArrayList<SoundActivity.SoundAnimal>>() {}.type
        try {
            val jsonSet = this.getPref(SET_ADD_LINK_SOUND_OTHER, "")
            if (jsonSet != null && jsonSet.length > 0) {
                listAddLinkSoundOther = Gson().fromJson(jsonSet, type)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests hidden navigation with sticky immersive mode on the dialog's window; nothing
     * happens if the dialog has no window.
     */
    private fun hideNavigationBar(dialog: Dialog) {
        val decorView = dialog.window?.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView?.systemUiVisibility = uiOptions
    }


    /**
     * Three gates in order: network plus ad consent, then the remote flag, then whether a native
     * ad is already cached. A cached ad is inflated into the big or big_full layout, chosen by
     * isLoadFullAds; otherwise one is loaded into the container from lifecycleScope. A failed gate
     * hides and empties the container.
     */
    private fun loadNative() {
        if (NetUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this)
                .canRequestAds()
        ) {
            if (RemoteConfig.is_load_native_add_sound) {
                if (AdsNativeConfig.mNativeAdAll != null) {
                    val adsContainer = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(this).inflate(
                            R.layout.native_ads_home_big_full,
                            null
                        ) as NativeAdView
                    } else {
                        LayoutInflater.from(this).inflate(
                            R.layout.native_ads_home_big,
                            null
                        ) as NativeAdView
                    }
                    // Emptying first keeps repeated calls from stacking ad views.
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adsContainer)
                    Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, adsContainer)
                } else {
                    lifecycleScope.launch {
                        AdsNativeConfig.loadAndShowNativeAll(this@AllListMyMusicActivity, binding.nativeAds)
                    }
                }
            } else {
                binding.nativeAds.hide()
                binding.nativeAds.removeAllViews()
            }
        } else {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Only builds the dialog; it is shown from the tick button. It cannot be cancelled, so OK is
     * the only way out. OK reapplies the three-song ad rule because the tick handler hid the ad
     * before showing the dialog.
     */
    private fun openAlertDialogSelectASong() {
        dialog = Dialog(this)
        hideNavigationBar(dialog)
        val dialogBinding = LayoutDialogSelectASongBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowAttributes = window?.attributes
        windowAttributes?.gravity = Gravity.CENTER
        dialog.setCancelable(false)
        dialogBinding.cvOk.setOnClickListener {
            dialog.dismiss()
            if (listMySong.size >= 3) {
                binding.nativeAds.show()
            } else {
                binding.nativeAds.hide()
            }
            hideNavigationBar(dialog)
        }
        hideNavigationBar(dialog)
    }


    // Keeps only the part before the first '-'
    private fun removeAfterDash(str: String): String {
        // For example, "Rain-Live" gives "Rain", and a title without '-' comes back whole. A
        // leading dash gives an empty string, which only an empty query matches.
        val index = str.indexOf('-')
        return if (index != -1) {
            str.substring(0, index)
        } else {
            str
        }
    }

    /**
     * Shows search results through the same adapter instance used for the full list.
     */
    private fun searchRecyclerViewMySong() {
        binding.rvMySong.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        chooseAllMyMusicAdapter.addAll(listSearchMySong)
        binding.rvMySong.adapter = chooseAllMyMusicAdapter
    }

    /**
     * Rescans MediaStore on each call. The list and the loSample empty-state view are toggled by
     * whether anything was found, and the ad needs at least three songs.
     */
    private fun setRecyclerViewMySong() {
        listMySong.clear()
        listMySong.addAll(getMp3FilesFromMediaStore(this))
        binding.rvMySong.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        chooseAllMyMusicAdapter.addAll(listMySong)
        binding.rvMySong.adapter = chooseAllMyMusicAdapter

        if (listMySong.size == 0) {
            binding.rvMySong.hide()
            binding.loSample.show()
        } else {
            binding.rvMySong.show()
            binding.loSample.hide()
        }

        if (listMySong.size >= 3) {
            loadNative()
        } else {
            binding.nativeAds.hide()
        }
    }

    /**
     * release() is called, but mediaPlayer still refers to the released player until the caller
     * assigns a new one.
     */
    private fun stopPlaying() {
        try {
            // Calling stop on a player that was never prepared can throw, which is why that failure
            // is swallowed apart, so the player is still released.
            mediaPlayer?.let {
                runCatching { it.stop() }
                mediaPlayer?.release()
            }
        } catch (e: Exception) {
        }
    }


    override fun setupListeners() {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // When a song was picked, appends a SoundAnimal carrying its link and title, saves the
        // whole list as JSON under SET_ADD_LINK_SOUND_OTHER and goes back; otherwise it hides the
        // ad and shows the reminder dialog.
        binding.ivTick.onClick(duration = 1000L) {
            if (nameMusic.isNotEmpty()) {
                listAddLinkSoundOther.add(
                    SoundActivity.SoundAnimal(
                        animalEnable, animalDisable, nameMusic, title
                    )
                )
                val jsonSet = Gson().toJson(listAddLinkSoundOther)
                this@AllListMyMusicActivity.setPref(SET_ADD_LINK_SOUND_OTHER, jsonSet)
                onBackPressed()
            } else {
                binding.nativeAds.hide()
                dialog.show()
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Both the title, cut at its first dash, and the query are lowercased with
            // Locale.ROOT, trimmed, and stripped of spaces before a substring test. For example,
            // "My Song - Remix" becomes "my song " and then "mysong", and the query "Y S" becomes
            // "ys", which matches. An empty query matches every song.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    listSearchMySong.clear()
                    for (i in listMySong.indices) {

                        if ((removeAfterDash("" + listMySong[i].id3v2Tag.title).lowercase(
                                Locale.ROOT
                            ).trim().replace(" ", ""))
                                .contains(
                                    (s.toString()).lowercase(Locale.ROOT).trim().replace(" ", "")
                                )

                        ) {
                            listSearchMySong.add(listMySong[i])
                        }
                    }
                    searchRecyclerViewMySong()
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        chooseAllMyMusicAdapter.callBackMySound(object : CallBack.CallBackMySound {
            // Hides the keyboard, stops and releases the previous player, then creates one for the
            // tapped link. MediaPlayer.create returns null when the source cannot be prepared, in
            // which case nothing plays and the adapter is not updated.
            override fun callBackMySound(name: String, link: String, pos: Int) {
                try {
                    this@AllListMyMusicActivity.hideKeyboard()
                    stopPlaying()
                    mediaPlayer = MediaPlayer.create(
                        this@AllListMyMusicActivity, Uri.parse(link)
                    )
                    mediaPlayer?.start()
                    mediaPlayer?.let {
                        // The adapter receives both the position and the live player for the
                        // tapped row.
                        chooseAllMyMusicAdapter.checkSelectView(
                            pos, it
                        )
                    }
                    // Stored only after playback starts; if the link cannot be played or an
                    // exception is thrown earlier, the previous choice is kept.
                    if (mediaPlayer != null) {
                        title = name
                        nameMusic = link
                    }

                } catch (e: Exception) {
                }
            }

        })

        binding.root.setOnClickListener {
            this.hideKeyboard()
        }

        binding.loSearch.setOnClickListener {
            this.hideKeyboard()
        }

        binding.loSample.setOnClickListener {
            this.hideKeyboard()
        }
    }


    /**
     * Playback ends whenever the activity leaves the screen. stop is wrapped on its own so that a
     * failing stop still lets release run.
     */
    override fun onStop() {
        try {
            runCatching { mediaPlayer?.stop() }
            mediaPlayer?.release()
        } catch (e: Exception) {
        }
        super.onStop()
    }

    override fun setViewBinding(): ActivityAllListMyMusicBinding {
        return ActivityAllListMyMusicBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

}
