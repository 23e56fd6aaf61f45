/*
 * Binds a list of animal sounds, mixed with ad rows, into a RecyclerView and shows which row is
 * playing. Each row shows either a native ad, picked by its index, or an image with a play button.
 * A tap on that button is passed out through CallBackMusicAnimal with the row's name, index and
 * two image values. The playing row comes back in through checkSelectMusic, which moves
 * currentPosMusic, keeps the previous value in oldPos, rebinds both rows and stores the
 * MediaPlayer so bindData can stop it. addAll must run before the adapter is attached or counted,
 * because the list is lateinit.
 */
package com.ellazo.clap.findphone.ui.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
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
import com.ellazo.clap.databinding.ItemAnimalBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.callback.CallBack
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.onClick
import com.ellazo.clap.findphone.extensions.setBackGroundDrawable
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.ui.activity.SoundActivity
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig

class SoundAnimalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by checkSelectMusic and used only by stopPlaying. The adapter never creates this
     * player, and stopPlaying does not clear the reference.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Read by getItemCount and onAttachedToRecyclerView, so reading it before addAll throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listSoundAnimal: List<SoundActivity.SoundAnimal>
    var currentPos = 0
    /**
     * Index of the row that was playing before the latest checkSelectMusic call; -1 means none.
     */
    var oldPos = -1
    /**
     * Index of the row shown as playing, or -1. Both this and oldPos start at -1, so they are
     * equal until the first selection, which decides the first branch of bindData.
     */
    var currentPosMusic = -1
    private var callBackMusicAnimal: CallBack.CallBackMusicAnimal? = null

    inner class ViewHolder(private val binding: ItemAnimalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SuspiciousIndentation")
        fun bindData(i: Int) {
            with(binding) {
                var animalEnable = ""
                var animalDisable = ""
                // A row is an ad only when both title and animalEnable equal "ads". The item
                // layout holds both the ad container and the sound item, and one of them is always
                // hidden.
                if (listSoundAnimal[i].title == "ads" && listSoundAnimal[i].animalEnable == "ads") {
                    this.loAds.show()
                    this.loItem.hide()
                    // Ad units are chosen by index: 1 uses the first unit, 4 or 5 the second, and
                    // any other index, for example 8, the third.
                    if (i == 1) {
                        loadNative1(binding = binding)
                    } else if (i in 4..5) {
                        loadNative2(binding = binding)
                    } else {
                        loadNative3(binding = binding)
                    }
                } else {
                    this.loAds.hide()
                    this.loItem.show()

                    // Only animalEnable is loaded as the image; animalDisable is used only when it
                    // is passed out on tap.
                    Glide
                        .with(binding.root.context)
                        .load(listSoundAnimal[i].animalEnable)
                        .into(binding.ivAnimal)

                    // True when checkSelectMusic got the index that was already playing: playing
                    // 3, then 3 again, gives oldPos 3 and currentPosMusic 3. The row is drawn
                    // idle, both are reset to -1 and the player is stopped. The test does not use
                    // i, so it fires on whichever row binds first while the two match. It also
                    // holds at start, when both are -1; stopPlaying then finds no player, and the
                    // look equals the idle branch.
                    if (oldPos == currentPosMusic) {
                        binding.constraint.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.background_rounded_sound_disable
                        )
                        binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                        binding.tvPlay.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                        binding.tvPlay.text = binding.root.context.getString(R.string.play)
                        // Resetting here sends the next bind of any row to one of the other two
                        // branches.
                        oldPos = -1
                        currentPosMusic = -1
                        stopPlaying()
                        this.loSoundGifNoRun.show()
                        this.loSoundGifRun.hide()
                    } else if (currentPosMusic == i) {
                        binding.constraint.setBackground(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.background_rounded_sound_enable
                            )
                        )
                        binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded)
                        binding.tvPlay.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_FEBB32
                            )
                        )
                        binding.tvPlay.text = binding.root.context.getString(R.string.stop)
                        this.loSoundGifNoRun.hide()
                        this.loSoundGifRun.show()
                    } else {
                        binding.constraint.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.background_rounded_sound_disable
                        )
                        binding.tvPlay.setBackGroundDrawable(R.drawable.background_rounded_enable)
                        binding.tvPlay.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.white
                            )
                        )
                        binding.tvPlay.text = binding.root.context.getString(R.string.play)
                        this.loSoundGifNoRun.show()
                        this.loSoundGifRun.hide()
                    }

                    binding.root.setOnClickListener {

                    }

                    // The row's data is read when the tap happens, not when the row is bound.
                    binding.tvPlay.onClick(1000) {
                        // The values pass through the outer locals before the callback. The index
                        // i is what checkSelectMusic expects as currentPosMusic to mark this row
                        // as playing.
                        animalEnable = listSoundAnimal[i].animalEnable
                        animalDisable = listSoundAnimal[i].animalDisable
                        callBackMusicAnimal?.callBackMusicAnimal(
                            listSoundAnimal[i].nameMusic,
                            i,
                            animalEnable,
                            animalDisable
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the first ad unit, gated on network, ad consent and a remote flag; if any check fails,
     * the container is emptied and hidden. A preloaded ad in AdsNativeConfig is shown at once.
     * Otherwise a new ad is requested, and it is not stored back, so each later bind without a
     * preloaded ad requests again.
     */
    private fun loadNative1(binding: ItemAnimalBinding) {
        if (!NetUtils.isNetworkAvailable(binding.root.context) || !ConsentHelper.getInstance(
                binding.root.context
            ).canRequestAds() || !RemoteConfig.is_load_native_sound_item_1
        ) {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
        } else {
            if (AdsNativeConfig.mNativeAdItem1 != null) {
                // Inflating with a null parent means the layout root's layout parameters are not
                // applied. The container is cleared first so that rebinding does not stack ad
                // views.
                val adView = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.native_ads_home_big, null) as NativeAdView

                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                Admob.getInstance()
                    .pushAdsToViewCustom(AdsNativeConfig.mNativeAdItem1, adView)
                binding.nativeAds.show()
            } else {
                Admob.getInstance().loadNativeAd(
                    binding.root.context,
                    binding.root.context.getString(R.string.native_sound_item_1),
                    object : NativeCallback() {
                        // The callback writes into the binding it captured, which belongs to
                        // whichever row that holder shows when the ad arrives.
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            val adView = LayoutInflater.from(binding.root.context)
                                .inflate(R.layout.native_ads_home_big, null) as NativeAdView
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hide()
                        }
                    }
                )
            }
        }
    }

    /**
     * Same gating as loadNative1 but with no preloaded ad, so every bind of an ad row at index 4
     * or 5 makes a new request. An exception thrown while starting the request leaves the slot
     * cleared and hidden. Failures reported later go through onAdFailedToLoad.
     */
    private fun loadNative2(binding: ItemAnimalBinding) {
        if (!NetUtils.isNetworkAvailable(binding.root.context) || !ConsentHelper.getInstance(
                binding.root.context
            ).canRequestAds() || !RemoteConfig.is_load_native_sound_item_2
        ) {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hide()
        } else {
            try {
                Admob.getInstance().loadNativeAd(
                    binding.root.context,
                    binding.root.context.getString(R.string.native_sound_item_2),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            val adView = LayoutInflater.from(binding.root.context)
                                .inflate(R.layout.native_ads_home_big, null) as NativeAdView
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hide()
                        }
                    }
                )
            } catch (e: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hide()
            }
        }
    }

    /**
     * Same as loadNative2 but with the third ad unit and remote flag. Ad rows at any index other
     * than 1, 4 and 5 use it.
     */
    private fun loadNative3(binding: ItemAnimalBinding) {
        if (!NetUtils.isNetworkAvailable(binding.root.context) || !ConsentHelper.getInstance(
                binding.root.context
            ).canRequestAds() || !RemoteConfig.is_load_native_sound_item_3
        ) {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hide()
        } else {
            try {
                Admob.getInstance().loadNativeAd(
                    binding.root.context,
                    binding.root.context.getString(R.string.native_sound_item_3),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            val adView = LayoutInflater.from(binding.root.context)
                                .inflate(R.layout.native_ads_home_big, null) as NativeAdView
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hide()
                        }
                    }
                )
            } catch (e: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hide()
            }
        }
    }

    /**
     * Stops and releases the player only while it is playing; a paused or stopped player is left
     * as it is. Any exception from the player is swallowed. The reference is kept after release,
     * and whatever a released player throws on a later call is swallowed too.
     */
    private fun stopPlaying() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Replaces the list reference and stores currentPos without notifying, so rows already shown
     * keep their old data until they are rebound. Call it before the adapter is attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(
        mData: List<SoundActivity.SoundAnimal>,
        currentPos: Int
    ) {
        listSoundAnimal = mData
        this.currentPos = currentPos
    }

    /**
     * Only one listener is kept, and a later call replaces it. Until one is set, taps on the play
     * button do nothing.
     */
    fun callBackMusicAnimal(callBackMusicAnimal: CallBack.CallBackMusicAnimal) {
        this.callBackMusicAnimal = callBackMusicAnimal
    }

    /**
     * Order matters here. oldPos must take the previous currentPosMusic before it is overwritten,
     * so that both rows can be rebound. Passing the playing index again makes oldPos equal
     * currentPosMusic, which bindData treats as stop. The player is stored after the notify calls,
     * but rebinding happens in a later layout pass, so bindData sees the new player.
     */
    fun checkSelectMusic(currentPosMusic: Int, mediaPlayer: MediaPlayer) {
        oldPos = this.currentPosMusic
        this.currentPosMusic = currentPosMusic
        notifyItemChanged(currentPosMusic)
        notifyItemChanged(oldPos)
        this.mediaPlayer = mediaPlayer
    }

    override fun getItemCount(): Int {
        return listSoundAnimal.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps as many off-screen views as there are items, so rows scrolled away can come back
        // without rebinding and without new ad requests. The list must already be set when this
        // runs.
        recyclerView.setItemViewCacheSize(listSoundAnimal.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder always makes this ViewHolder and there is a
        // single view type.
        val viewHolder = holder as ViewHolder
        viewHolder.bindData(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val itemAnimalBinding = ItemAnimalBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemAnimalBinding)
    }
}
