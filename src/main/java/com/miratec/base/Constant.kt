/*
 * Shared string constants. They are keys for stored user, device and host data, keys for Bundle
 * arguments, and event names for play time and the main tabs.
 */
package com.miratec.base

object Constant {
    const val DEVICE_TYPE = "Lilac II"
    const val KEY_USER = "user_info"
    const val KEY_DEVICE_ID = "deviceid"
    const val KEY_USER_LOGOUT_RECORD = "user_logout_record"
    const val JG_PUSH_TOKEN = "jg_push_token"
    const val FREE_TRIAL_CHANCE_USED = "free_trial_chance_used"
    const val KEY_USER_APP_INFO = "user_app_info"
    const val KEY_HOST = "host"
    const val KEY_DEBUG = "debug"
    const val PROVIDER_ROOT_PATH_NAME = "/opensdk_root"

    /**
     * Keys for values passed in Bundles between screens.
     */
    const val BUNDLE_KEY_BOOLEAN = "bundle_key_boolean"
    const val BUNDLE_KEY_SOURCE = "bundle_key_source"
    const val BUNDLE_KEY_DATA = "bundle_key_data"

    /**
     * Event names, one per main tab plus play-time updates.
     */
    const val CHANNEL_EVENT_UPDATE_PLAY_TIME = "updatePlayTime"
    const val CHANNEL_EVENT_MAIN_TAB_EXERCISE = "tab_exercise"
    const val CHANNEL_EVENT_MAIN_TAB_RECORD = "tab_record"
    const val CHANNEL_EVENT_MAIN_TAB_ME = "tab_me"
}
