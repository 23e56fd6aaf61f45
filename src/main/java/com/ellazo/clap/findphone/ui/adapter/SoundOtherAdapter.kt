/*
 * Feeds a RecyclerView with sound rows, a special first row and native ad rows, and shows which
 * sound is playing. The host screen passes the list and context through addAll, registers a
 * callback, and calls checkSelectMusic after starting a sound. Each bind reads the shared fields
 * currentPosMusic and oldPos to pick the playing, stopped or idle look for a row. Play buttons
 * report back through the callback, so playback itself starts elsewhere. This adapter only stops
 * the player it was last given.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ItemOtherBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setBackGroundDrawable
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.ui.activity.SoundActivity
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

class SoundOtherAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the row shown as playing; -1 means no row is playing.
     */
    var currentPosMusic = -1
    private var mediaPlayer: MediaPlayer? = null
    private var callBackMusicAnimal: CallBack.CallBackMusicAnimal? = null
    /**
     * Both this list and context are lateinit, so addAll must run before the RecyclerView attaches
     * or asks for a count.
     */
    private lateinit var listSoundOther: List<SoundActivity.SoundAnimal>
    var currentPos = 0
    /**
     * Holds the previously playing index between checkSelectMusic and the rebind it triggers.
     */
    var oldPos = -1
    var hideAdsWhenShowPopUp = false
    private lateinit var context: Context

    /**
     * Stores the list without notifying, so it has to be set before the adapter is attached, or
     * the caller refreshes the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mData: List<SoundActivity.SoundAnimal>, currentPos: Int, context: SoundActivity) {
        listSoundOther = mData
        this.currentPos = currentPos
        this.context = context
    }


    fun callBackMusicAnimal(callBackMusicAnimal: CallBack.CallBackMusicAnimal) {
        this.callBackMusicAnimal = callBackMusicAnimal
    }

    fun hideAdsWhenShowPopUp(hideAdsWhenShowPopUp: Boolean) {
        this.hideAdsWhenShowPopUp = hideAdsWhenShowPopUp
    }

    /**
     * Example: a call with 3 when nothing plays leaves oldPos=-1 and currentPosMusic=3, so row 3
     * rebinds as playing. A second call with 3 sets both to 3, so the first branch of bindData
     * resets the row and stops playback. A call with 5 after 3 makes row 5 playing and row 3 idle.
     * The rebind runs on a later layout pass, so mediaPlayer already holds the player passed in
     * here.
     */
    fun checkSelectMusic(currentPosMusic: Int, mediaPlayer: MediaPlayer) {
        oldPos = this.currentPosMusic
        this.currentPosMusic = currentPosMusic
        notifyItemChanged(currentPosMusic)
        notifyItemChanged(oldPos)
        this.mediaPlayer = mediaPlayer
    }

    /**
     * API levels above S_V2, which is Android 13 and later, need both READ_MEDIA_IMAGES and
     * READ_MEDIA_AUDIO. Older levels check only WRITE_EXTERNAL_STORAGE.
     */
    private fun checkPermissionStorage(): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    override fun getItemCount(): Int {
        return listSoundOther.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Caches one view per item, so rows scrolled off screen are kept rather than recycled.
        // This reads the list, so addAll must already have run.
        recyclerView.setItemViewCacheSize(listSoundOther.size)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as ViewHolder).bindData(i)

    }


    /**
     * Binds a row by list index. Row 0 acts as an add/activate entry instead of a playable sound.
     */
    inner class ViewHolder(private val binding: ItemOtherBinding) : RecyclerView.ViewHolder(binding.root) {

        var count = 0

        @SuppressLint("SuspiciousIndentation")
        fun bindData(i: Int) {
            // A row is an ad slot only when both title and animalEnable equal "ads". Such rows
            // hide the sound layout.
            if (listSoundOther[i].title == "ads" && listSoundOther[i].animalEnable == "ads") {
                binding.loAds.show()
                binding.loItem.hide()

                // Ads load only at positions 1, 5 and 9, each with its own loader. An ad row at
                // any other index shows the ad layout but loads nothing.
                when (i) {
                    1 -> loadNative1(binding)
                    5 -> loadNative2(binding)
                    9 -> loadNative3(binding)
                }

            } else {
                binding.loAds.hide()
                binding.loItem.show()
                // animalEnable serves as the image source for the row icon.
                Glide.with(binding.root.context).load(listSoundOther[i].animalEnable).into(binding.ivAnimal)

                binding.tvTitle.text = listSoundOther[i].title
                var animalEnable = ""
                var animalDisable = ""

                // This branch does not check i, so any non-zero row rebinding while oldPos equals
                // currentPosMusic takes it. That happens when the same sound is selected twice. It
                // resets both to -1 and stops the player, so later binds fall through to the idle
                // look.
                if (oldPos == currentPosMusic && adapterPosition != 0) {
                    binding.constraint.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_sound_disable)
                    binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                    binding.tvPlay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    binding.tvPlay.text = binding.root.context.getString(R.string.play)
                    oldPos = -1
                    currentPosMusic = -1
                    stopPlaying()
                    binding.loSoundGifNoRun.show()
                    binding.loSoundGifRun.hide()
                } else if (currentPosMusic == i && adapterPosition != 0) {
                    binding.constraint.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_sound_enable)
                    binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded)
                    binding.tvPlay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FEBB32))
                    binding.tvPlay.text = binding.root.context.getString(R.string.stop)

                    binding.loSoundGifNoRun.hide()
                    binding.loSoundGifRun.show()
                } else {
                    binding.constraint.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_sound_disable)
                    binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                    binding.tvPlay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    // Idle non-zero rows show "play". Row 0 has no animation, and its text depends
                    // on whether storage or media permission is granted.
                    if (adapterPosition != 0) {
                        binding.tvPlay.text = binding.root.context.getString(R.string.play)
                        binding.loSoundGifNoRun.show()
                        binding.loSoundGifRun.hide()
                    } else {
                        if (checkPermissionStorage()) {
                            binding.tvPlay.text = binding.root.context.getString(R.string.add_sound)
                        } else {
                            binding.tvPlay.text = binding.root.context.getString(R.string.active)
                        }
                        binding.loSoundGifNoRun.hide()
                        binding.loSoundGifRun.hide()
                    }
                }

                binding.root.setOnClickListener {

                }

                // Reads list values when clicked, not at bind time. Row 0 asks to add a link, and
                // every other row passes its music name, index and both image values.
                binding.tvPlay.onClick(1000L) {
                    if (adapterPosition != 0) {
                        animalEnable = listSoundOther[i].animalEnable
                        animalDisable = listSoundOther[i].animalDisable
                        callBackMusicAnimal?.callBackMusicAnimal(listSoundOther[i].nameMusic, i, animalEnable, animalDisable)
                    } else {
                        callBackMusicAnimal?.callBackAddLink(i)
                    }
                }
            }
        }
    }

    private fun loadNative1(binding: ItemOtherBinding) {
        // Loading needs network, ad consent and the remote flag. If any of these is missing, the
        // container is hidden and emptied.
        if (NetUtils.isNetworkAvailable(binding.root.context) && ConsentHelper.getInstance(binding.root.context).canRequestAds() && RemoteConfig.is_load_native_sound_item_1) {
            try {
                // Uses a preloaded ad when one exists, otherwise requests one with the slot's unit
                // id. Either way the ad is inflated into the big native layout.
                if (AdsNativeConfig.mNativeAdItem1 != null) {
                    val adView: NativeAdView = LayoutInflater.from(binding.root.context).inflate(R.layout.native_ads_home_big, null) as NativeAdView
                    // Clearing before adding keeps rebinds from stacking several ad views in the
                    // container.
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdItem1, adView)
                } else {
                    Admob.getInstance().loadNativeAd(binding.root.context, binding.root.context.getString(R.string.native_sound_item_1), object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            val adView: NativeAdView = LayoutInflater.from(binding.root.context).inflate(R.layout.native_ads_home_big, null) as NativeAdView
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)

                        }

                        // On a failed load the container is emptied and hidden, so the row shows
                        // no ad space.
                        override fun onAdFailedToLoad() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hide()
                        }
                    })
                }


            } catch (ex: Exception) {
                // Any exception while inflating or requesting falls back to hiding the ad
                // container.
                binding.nativeAds.hide()
                binding.nativeAds.removeAllViews()
            }
        } else {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Same gate and handling as loadNative1, but it has no preloaded ad and always requests a new
     * one with the second unit id.
     */
    private fun loadNative2(binding: ItemOtherBinding) {
        if (NetUtils.isNetworkAvailable(binding.root.context) && ConsentHelper.getInstance(binding.root.context).canRequestAds() && RemoteConfig.is_load_native_sound_item_2) {
            try {
                Admob.getInstance().loadNativeAd(binding.root.context, binding.root.context.getString(R.string.native_sound_item_2), object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        val adView: NativeAdView = LayoutInflater.from(binding.root.context).inflate(R.layout.native_ads_home_big, null) as NativeAdView
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)

                    }

                    override fun onAdFailedToLoad() {
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.hide()
                    }
                })

            } catch (ex: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hide()
            }
        } else {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hide()
        }
    }

    /**
     * Same as loadNative2 but uses the third slot's remote flag and unit id.
     */
    private fun loadNative3(binding: ItemOtherBinding) {
        if (NetUtils.isNetworkAvailable(binding.root.context) && ConsentHelper.getInstance(binding.root.context).canRequestAds() && RemoteConfig.is_load_native_sound_item_3) {
            try {
                Admob.getInstance().loadNativeAd(binding.root.context, binding.root.context.getString(R.string.native_sound_item_3), object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        val adView: NativeAdView = LayoutInflater.from(binding.root.context).inflate(R.layout.native_ads_home_big, null) as NativeAdView
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                    }

                    override fun onAdFailedToLoad() {
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.hide()
                    }
                })
            } catch (ex: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hide()
            }
        } else {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hide()
        }
    }

    /**
     * Stops and releases only a player that is currently playing. A paused or already stopped
     * player is left untouched, and exceptions are ignored.
     */
    private fun stopPlaying() {
        try {
            // The reference is not cleared after release, so a later call still sees the released
            // player until checkSelectMusic replaces it.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {

        // Every view type inflates the same item layout. bindData decides at bind time whether it
        // shows as a sound row or an ad row.
        return ViewHolder(ItemOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


}
