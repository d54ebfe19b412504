/*
 * Maps the device's first configured locale to the app's Language value. It tests the rules in
 * order, the first match wins, and English is the fallback.
 */
package com.miratec.landador.util

import android.content.Context
import cn.belvatix.be.model.Language
import java.util.Locale

object LanguageManager {
    fun getLanguage(context: Context): Language {
        // Only the top entry of the locale list is considered, so later preferred languages are
        // ignored.
        val locale: Locale = context.resources.configuration.locales.get(0)

        return when {
            // The CN country check runs before any language check, so zh-CN maps to simplified
            // Chinese. A zh locale with another country, such as zh-TW, falls through to the next
            // rule and maps to traditional Chinese.
            locale.country == Locale.SIMPLIFIED_CHINESE.country -> {
                Language.CHINESE
            }

            locale.language == Locale.CHINA.language -> {
                Language.TRADITIONAL_CHINESE
            }

            // These contains checks ignore case and match anywhere in the language code, so their
            // order decides which rule wins.
            locale.language.contains("tr", true) -> {
                Language.TURKISH
            }

            locale.language == Locale.GERMAN.language -> {
                Language.GERMAN
            }

            locale.language.contains("es", true) -> {
                Language.SPANISH
            }

            locale.language == Locale.FRANCE.language -> {
                Language.FRENCH
            }

            locale.language == Locale.ITALY.language -> {
                Language.ITALIAN
            }

            locale.language.contains("in", true) -> {
                Language.INDONESIAN
            }

            locale.language == Locale.JAPAN.language -> {
                Language.JAPANESE
            }

            locale.language.contains("pt", true) -> {
                Language.PORTUGUESE
            }

            locale.language.contains("ru", true) -> {
                Language.RUSSIAN
            }

            locale.language.contains("nl", true) -> {
                Language.NEDERLANDS
            }

            locale.country == Locale.UK.country -> {
                Language.ENGLISH
            }

            else -> Language.ENGLISH
        }
    }
}
