/*
 * Turns the stored language choice into a Context whose resources use the matching locale.
 * setLocale calls getLanguageCode, which reads the saved language name and maps it to a language
 * code. It then passes that code to updateResources, which builds a Locale, makes it the process
 * default and returns a new Context configured with it. Callers must use the returned Context,
 * because the one passed in keeps its old configuration.
 */
package com.ellazo.clap.findphone.ui.utils

import android.content.Context
import android.content.res.Configuration

import com.ellazo.clap.R
import com.ellazo.clap.findphone.extensions.getPref
import com.ellazo.clap.findphone.ui.utils.Constant.PREFERENCE_SELECTED_LANGUAGE

import java.util.Locale

object LocaleHelper {
    private fun getLanguageCode(context: Context): String {
        // A missing preference yields the English name, and a blank stored value yields "en"
        // directly.
        val languageCode = if (getPref(
                context, PREFERENCE_SELECTED_LANGUAGE, context.getString(R.string.english)
            ).toString() != ""
        ) {
            // Names are compared with string resources resolved in this context, so any name that
            // matches none of them, English included, falls through to "en".
            when (getPref(
                context, PREFERENCE_SELECTED_LANGUAGE, context.getString(R.string.english)
            )
                .toString()) {
                context.getString(R.string.arabic) -> {
                    "ar"
                }
                context.getString(R.string.bengali) -> {
                    "bn"
                }
                context.getString(R.string.french) -> {
                    "fr"
                }
                context.getString(R.string.german) -> {
                    "de"
                }
                context.getString(R.string.hindi) -> {
                    "hi"
                }
                context.getString(R.string.indonesian) -> {
                    "id"
                }
                context.getString(R.string.italian) -> {
                    "it"
                }
                context.getString(R.string.korean) -> {
                    "ko"
                }
                context.getString(R.string.portuguese) -> {
                    "pt"
                }
                context.getString(R.string.russian) -> {
                    "ru"
                }
                context.getString(R.string.spanish) -> {
                    "es"
                }

                else -> {
                    "en"
                }
            }
        } else {
            "en"
        }
        return languageCode
    }

    private fun updateResources(context: Context, language: String): Context {
        // This code is split into a language and a region, since Locale(language) would treat the
        // whole string as the language.
        val locale = if (language == "zh-rTW") {
            Locale("zh", "TW")
        } else {
            Locale(language)
        }

        Locale.setDefault(locale)

        // Copying the configuration leaves the original context's resources untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguageCode(c))
    }
}
