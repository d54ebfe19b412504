/*
 * Keeps server-supplied configuration key/value pairs in an in-memory map and persists the whole
 * configuration as JSON in private SharedPreferences. saveAppConfig fills the map and writes the
 * JSON. On first use, getSetting loads the stored JSON back into the map if nothing was saved in
 * this process. One lock guards map writes, that load, and reads made through getSetting.
 */
package com.miratec.common

import android.content.Context
import android.util.Log

import cn.belvatix.be.model.AppConfigurations
import cn.belvatix.be.model.ConfigurationSetting

import com.miratec.base.BaseApplication
import com.miratec.landador.util.GsonUtil
import com.belvatix.android.tool.printStackTrace

import java.util.HashMap

object AppConfigManager {
    private const val APP_CONFIGURATIONS = "APP_CONFIGURATIONS"


    /**
     * Set once the map holds data from a save or a load attempt; volatile so that the unlocked
     * check in getSetting sees it.
     */
    @Volatile
    private var isInitialed = false

    private val lock = Any()

    private val configurationSettingMap = HashMap<String, String>()

    fun saveAppConfig(context: Context, appConfigurations: AppConfigurations) {
        synchronized(lock) {
            setSetting(appConfigurations.getConfigurationSetting())
            val sharedPreferences =
                context.getSharedPreferences(APP_CONFIGURATIONS, Context.MODE_PRIVATE)
            sharedPreferences.edit()
                .putString(APP_CONFIGURATIONS, GsonUtil.gson.toJson(appConfigurations)).apply()
            isInitialed = true
        }
    }

    private fun setSetting(setting: ConfigurationSetting) {
        // Merges rather than replaces: a repeated key overwrites its value, and keys absent from
        // the new setting keep their old values.
        setting.keyValuePairs.forEach {
            configurationSettingMap[it.key] = it.value
        }
    }

    /**
     * Reads the map without the lock or the lazy load, so it returns null until a save or a
     * getSetting call has filled the map.
     */
    fun getAppsflyerKey(): String? =
        configurationSettingMap[ConfigurationSetting.KeyType.APPSFLYER_USER_ID_ENCRYPT_KEY.name]

    fun getRankingSwitch(): Boolean {
        val value = getSetting(ConfigurationSetting.KeyType.RANKING_SWITCH.name)
        Log.e(APP_CONFIGURATIONS, "getRankingSwitch: value:$value")
        return "1" == value
    }

    fun <T> getSpecifyValue(key: String, defaultValue: T, handler: (String) -> T): T {
        val value = getSetting(key)
        // The handler runs only on a stored value; for example, a missing key with default 0
        // returns 0 without calling it.
        return if (value == null) defaultValue else handler(value)
    }

    private fun getSetting(key: String): String? {
        if (key.isEmpty()) return null
        if (!isInitialed)
            synchronized(lock) {
                if (!isInitialed) {
                    val sharedPreferences =
                        BaseApplication.instance
                            .getSharedPreferences(APP_CONFIGURATIONS, Context.MODE_PRIVATE)
                    val string = sharedPreferences.getString(APP_CONFIGURATIONS, null)
                    try {
                        val configurations =
                            GsonUtil.gson.fromJson(string, AppConfigurations::class.java)
                        setSetting(configurations.configurationSetting)
                    } catch (e: Exception) {
                        printStackTrace("AppConfigManager", e = e)
                    }
                    isInitialed = true
                }
            }

        return synchronized(lock) { configurationSettingMap[key] }
    }
}
