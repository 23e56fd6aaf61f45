/*
 * Shows a language picker that runs in two modes, chosen by the LANGUAGE_FIRST_ADS_NATIVE boolean
 * extra. With the extra true (first run), the tick starts disabled and two native ads are
 * requested; picking a language then shows the preloaded ad and enables the tick, which saves the
 * choice and opens IntroProfileActivity. Otherwise (settings), a shared native ad is shown and
 * picking a language saves it and jumps straight to HomeActivity. initViews builds and reorders
 * listLanguage before initRecyclerview hands it to the adapter, so that order of calls must hold.
 */
package com.ellazo.clap.findphone.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.ellazo.clap.R
import com.ellazo.clap.databinding.ActivityLanguageStartBinding
import com.ellazo.clap.findphone.ads_config.AdsNativeConfig
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.extensions.hide
import com.ellazo.clap.findphone.extensions.setPref
import com.ellazo.clap.findphone.extensions.show
import com.ellazo.clap.findphone.extensions.showActivity
import com.ellazo.clap.findphone.ui.adapter.LanguagesAdapter
import com.ellazo.clap.findphone.ui.utils.Constant.LANGUAGE_FIRST
import com.ellazo.clap.findphone.ui.utils.Constant.LANGUAGE_FIRST_ADS_NATIVE
import com.ellazo.clap.findphone.ui.utils.Constant.LANGUAGE_FIRST_DEFAULT_LOCALE
import com.ellazo.clap.findphone.ui.utils.Constant.PREFERENCE_SELECTED_LANGUAGE
import com.ellazo.clap.findphone.ui.utils.NetUtils
import com.ellazo.clap.findphone.ui.utils.RemoteConfig
import com.ellazo.clap.findphone.utils.CallBackAppntd
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageStartActivity : BaseActivity<ActivityLanguageStartBinding>() {
    /**
     * Preloaded ad for the first-run flow; non-null means one is ready and also stops
     * loadNativeLanguageSelect from requesting another.
     */
    var mNativeAdLanguageSelect: NativeAd? = null

    /**
     * Currently chosen language name; assigned from preferences in initViews before any click
     * listener can read it.
     */
    private lateinit var stringLanguage: String
    /**
     * Entries are matched by languageName, the display string, not by isoLanguage.
     */
    private val listLanguage = mutableListOf<NTDModelLanguageAppntd>()
    private val languagesAdapter by lazy {
        LanguagesAdapter()
    }

    private var languageDefaultDevice: String = ""

    override fun setViewBinding(): ActivityLanguageStartBinding {
        return ActivityLanguageStartBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

    /**
     * The second argument of addAll is -1 in first-run mode and the last index otherwise, which is
     * where initViews moved the saved language.
     */
    private fun initRecyclerview() {
        try {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@LanguageStartActivity,LinearLayoutManager.VERTICAL, false)
                val bundle = intent.extras
                if (bundle != null && bundle.getBoolean(LANGUAGE_FIRST_ADS_NATIVE)) {
                    languagesAdapter.addAll(listLanguage, -1)
                } else {
                    languagesAdapter.addAll(listLanguage, listLanguage.size - 1)
                }
                adapter = languagesAdapter
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Preloads the ad that showNativeLanguageSelect displays after the user picks a language;
     * network, consent and the remote flag must all pass, or the field is left null.
     */
    private fun loadNativeLanguageSelect(context: Context) {
        if (mNativeAdLanguageSelect != null) return
        if (!NetUtils.isNetworkAvailable(context) || !ConsentHelper.getInstance(context)
                .canRequestAds() || !RemoteConfig.is_load_native_language_select
        ) {
            mNativeAdLanguageSelect = null
            return
        }
        Admob.getInstance().loadNativeAd(
            context,
            context.getString(R.string.native_language_select),
            object : NativeCallback() {
                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    mNativeAdLanguageSelect = null
                }

                // Clearing the field after an impression means the early return above no longer
                // blocks a fresh load.
                override fun onAdImpression() {
                    super.onAdImpression()
                    mNativeAdLanguageSelect = null

                }

                override fun onNativeAdLoaded(ad: NativeAd?) {
                    mNativeAdLanguageSelect = ad
                }
            }
        )
    }

    /**
     * Settings-mode ad: a loading placeholder goes in first, then either the shared cached
     * AdsNativeConfig.mNativeAdAll replaces it or a coroutine loads one into the container. The
     * tick and back icon are shown on every branch, so the screen never depends on the ad.
     */
    private fun loadNativeSetting() {
        if (!NetUtils.isNetworkAvailable(this) || !ConsentHelper.getInstance(this)
                .canRequestAds() || !RemoteConfig.is_load_native_language_setting
        ) {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
            binding.ivTick.show()
            binding.icBack.show()
            return
        }

        binding.nativeAds.removeAllViews()
        binding.nativeAds.addView(LayoutInflater.from(this).inflate(R.layout.loading_native_media_right, null))
        if (AdsNativeConfig.mNativeAdAll != null) {
            val nativeAdLayout: NativeAdView = LayoutInflater.from(this)
                .inflate(
                    if (Admob.getInstance().isLoadFullAds()) {
                        R.layout.native_ads_home_big_full
                    } else {
                        R.layout.native_ads_home_big
                    }, null
                ) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(nativeAdLayout)
            Admob.getInstance().pushAdsToViewCustom(AdsNativeConfig.mNativeAdAll, nativeAdLayout)
            binding.ivTick.show()
            binding.icBack.show()
        } else {
            lifecycleScope.launch {
                AdsNativeConfig.loadAndShowNativeAll(this@LanguageStartActivity, binding.nativeAds)
            }
            binding.ivTick.show()
            binding.icBack.show()
        }
    }

    /**
     * First-run ad: the tick is hidden (INVISIBLE keeps its space) while loading and made visible
     * again on every outcome, whether skipped, failed, loaded or threw.
     */
    private fun loadNativeStart() {
        binding.ivTick.visibility = View.INVISIBLE
        if (!NetUtils.isNetworkAvailable(this) || !ConsentHelper.getInstance(this)
                .canRequestAds() || !RemoteConfig.is_load_native_language
        ) {
            binding.nativeAds.removeAllViews()
            binding.ivTick.visibility = View.VISIBLE
            binding.nativeAds.hide()
            return
        }

        try {
            Admob.getInstance().loadNativeAd(
                this,
                getString(R.string.native_language),
                object : NativeCallback() {
                    override fun onAdFailedToLoad() {
                        binding.nativeAds.removeAllViews()
                        binding.ivTick.visibility = View.VISIBLE
                    }

                    override fun onNativeAdLoaded(ad: NativeAd?) {
                        val nativeAdLayout: NativeAdView =
                            LayoutInflater.from(this@LanguageStartActivity).inflate(
                                if (Admob.getInstance()
                                        .isLoadFullAds()
                                ) R.layout.custom_native_ad_full else R.layout.custom_native_ad,
                                null
                            ) as NativeAdView
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.addView(nativeAdLayout)
                        Admob.getInstance().pushAdsToViewCustom(ad, nativeAdLayout)
                        try {
                            // Scrolls so the last entry, the device or saved language moved to the
                            // end, stays in view once the ad takes space.
                            binding.recyclerView.scrollToPosition(listLanguage.size - 1)
                        } catch (e: Exception) {
                        }
                        binding.ivTick.visibility = View.VISIBLE
                    }
                }
            )
        } catch (e: java.lang.Exception) {
            binding.nativeAds.removeAllViews()
            binding.ivTick.visibility = View.VISIBLE
            binding.nativeAds.hide()
        }
    }

    /**
     * Shows the preloaded ad after a pick; with no ad ready it returns without touching the
     * container, leaving whatever loadNativeStart placed there.
     */
    private fun showNativeLanguageSelect() {
        if (!RemoteConfig.is_load_native_language_select) {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
            return
        }
        if (!ConsentHelper.getInstance(this).canRequestAds() || !NetUtils.isNetworkAvailable(this)
        ) {
            binding.nativeAds.hide()
            binding.nativeAds.removeAllViews()
            return
        }
        if (mNativeAdLanguageSelect == null) {
            return
        }

        val nativeAdLayout: NativeAdView = LayoutInflater.from(this).inflate(
            if (Admob.getInstance()
                    .isLoadFullAds()
            ) R.layout.custom_native_ad_full else R.layout.custom_native_ad,
            null
        ) as NativeAdView
        binding.nativeAds.visibility = View.VISIBLE
        binding.nativeAds.removeAllViews()
        binding.nativeAds.addView(nativeAdLayout)
        Admob.getInstance().pushAdsToViewCustom(mNativeAdLanguageSelect, nativeAdLayout)
    }

    /**
     * Sets up the mode, builds the language list, moves the device language and then the saved
     * language to the end, and wires the tick.
     */
    override fun initViews() {
        val bundle = intent.extras
        // First run: the tick stays disabled with a gray icon until setupListeners' callback
        // re-enables it after a pick.
        if (bundle != null && bundle.getBoolean(LANGUAGE_FIRST_ADS_NATIVE)) {
            binding.ivTick.isEnabled = false
            binding.ivTick.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_tick_gray
                )
            )
            loadNativeStart()
            loadNativeLanguageSelect(this)
        } else {
            loadNativeSetting()
        }

        // The back row appears only when extras exist and the flag is false; with no extras at all
        // the title row is shown.
        if (bundle != null && !bundle.getBoolean(LANGUAGE_FIRST_ADS_NATIVE, false)) {
            binding.loBack.show()
            binding.loTitle.hide()
        } else {
            binding.loBack.hide()
            binding.loTitle.show()
        }

        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.english), "en", false, R.drawable.iv_english))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.french), "fr", false,R.drawable.iv_french))
        listLanguage.add(NTDModelLanguageAppntd("Portuguese", "pt", false,R.drawable.iv_portuguese))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.spanish), "es", false,R.drawable.iv_spanish))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.hindi), "hi", false,R.drawable.iv_hindi))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.german), "de", false,R.drawable.iv_german))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.indonesian), "in", false,R.drawable.iv_indo))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.arabic), "ar", false,R.drawable.iv_arabic))
        listLanguage.add(NTDModelLanguageAppntd(getString(R.string.italian), "it", false,R.drawable.iv_italian))


        // Reads the system locale (not the app's) as a string like "fr_FR" and maps it to the
        // matching display name; the in_ check comes first, the rest use contains, and anything
        // unmatched or below API 24 falls back to English.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                languageDefaultDevice =
                    Resources.getSystem().configuration.locales[0].toString()

                // Example: "pt_BR" lowercases to "pt_br", fails the in_, en_, es_ and fr_ checks,
                // matches "pt_", and becomes the Portuguese string.
                when {
                    languageDefaultDevice.lowercase(Locale.ROOT).startsWith("in_") -> {
                        languageDefaultDevice = getString(R.string.indonesian)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("en_") -> {
                        languageDefaultDevice = getString(R.string.english)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("es_") -> {
                        languageDefaultDevice = getString(R.string.spanish)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("fr_") -> {
                        languageDefaultDevice = getString(R.string.french)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("pt_") -> {
                        languageDefaultDevice = getString(R.string.portuguese)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("hi_") -> {
                        languageDefaultDevice = getString(R.string.hindi)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("de_") -> {
                        languageDefaultDevice = getString(R.string.german)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).startsWith("in_") -> {
                        languageDefaultDevice = getString(R.string.indonesian)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("ar_") -> {
                        languageDefaultDevice = getString(R.string.arabic)
                    }

                    languageDefaultDevice.lowercase(Locale.ROOT).contains("it_") -> {
                        languageDefaultDevice = getString(R.string.italian)
                    }

                    else -> {
                        languageDefaultDevice = getString(R.string.english)
                    }
                }
            }else{
                languageDefaultDevice = getString(R.string.english)
            }
            // The flag is set true here and may be cleared below when the saved language equals
            // the device default.
            setPref(this, LANGUAGE_FIRST_DEFAULT_LOCALE, true)
        } catch (_: Exception) {
            languageDefaultDevice = getString(R.string.english)
            setPref(this, LANGUAGE_FIRST_DEFAULT_LOCALE, true)
        }
        // Moves every entry whose name equals the device default to the end: it is appended first
        // and the original at i removed second, so the size stays the same and the range computed
        // once at the start stays valid. Example: with French detected, the order becomes English,
        // Portuguese, ..., Italian, French.
        for (i in 0 until listLanguage.size) {
            if (listLanguage[i].languageName == languageDefaultDevice) {
                listLanguage.add(listLanguage.size, listLanguage[i])
                listLanguage.removeAt(i)
            }
        }

        // Defaults to English when nothing has been saved yet.
        stringLanguage = getPref(
            this, PREFERENCE_SELECTED_LANGUAGE, getString(R.string.english)
        ).toString()

        // When the saved choice differs from the device default, the saved entry is moved after it
        // so it ends up last, the index initRecyclerview passes in settings mode.
        if (stringLanguage == languageDefaultDevice) {
            setPref(this, LANGUAGE_FIRST_DEFAULT_LOCALE, false)
        } else {
            for (j in 0 until listLanguage.size) {
                if (listLanguage[j].languageName == stringLanguage) {
                    listLanguage.add(listLanguage.size, listLanguage[j])
                    listLanguage.removeAt(j)
                }
            }
        }


        initRecyclerview()

        // Saves the choice and marks the default-locale flag before leaving. The first time
        // (LANGUAGE_FIRST unset) only this screen is finished; later, finishAffinity clears the
        // task so IntroProfileActivity is alone. LANGUAGE_FIRST is written after the branch so the
        // check sees the old value.
        binding.ivTick.setOnClickListener { v: View? ->
            setPref(this, PREFERENCE_SELECTED_LANGUAGE, stringLanguage)
            setPref(this, LANGUAGE_FIRST_DEFAULT_LOCALE, true)
            if (!getPref(this, LANGUAGE_FIRST, false)) {
                startActivity(Intent(this, IntroProfileActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, IntroProfileActivity::class.java))
                finishAffinity()
            }
            setPref(this, LANGUAGE_FIRST, true)
        }

        binding.loBack.setOnClickListener { finish() }
    }

    override fun setupListeners() {
        binding.icBack.setOnClickListener { onBackPressed() }
        // Each pick saves the language at once and updates the adapter's checked row at index i.
        languagesAdapter.callBackLanguage(object : CallBackAppntd.CallBackLanguage {
            override fun callBackLanguage(language: String, i: Int) {
                stringLanguage = language
                setPref(this@LanguageStartActivity, PREFERENCE_SELECTED_LANGUAGE, stringLanguage)
                languagesAdapter.checkSelectView(i)
                val bundle = intent.extras
                // Settings mode restarts at HomeActivity and clears the task so the new language
                // takes effect; first-run mode stays here to show the ad and unlock the tick.
                if (bundle != null && !bundle.getBoolean(
                        LANGUAGE_FIRST_ADS_NATIVE, false
                    )
                ) {
                    this@LanguageStartActivity.showActivity(
                        this@LanguageStartActivity,
                        HomeActivity::class.java
                    )
                    finishAffinity()
                } else {
                    showNativeLanguageSelect()
                    binding.ivTick.isEnabled = true
                    binding.ivTick.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@LanguageStartActivity, R.drawable.ic_tick
                        )
                    )
                }
            }
        })
    }

    /**
     * One row of the picker. Besides the display name, code and flag image, isCheck is a per-row
     * boolean, and every entry built in initViews starts with it false.
     */
    data class NTDModelLanguageAppntd(
        var languageName: String,
        var isoLanguage: String,
        var isCheck: Boolean,
        var image: Int? = null
    ) {
        /**
         * A no-argument constructor giving empty strings, false and image 0, which differs from
         * the primary constructor's null default for image.
         */
        constructor() : this("", "", false, 0)
    }
}
