package com.miratec.landador.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Patterns
import com.landador.me.ToolPassword
import java.util.Locale
import kotlin.random.Random

/**
 * Device, channel and input checks shared by the screens.
 */
object CommonUtil {
    private const val CHANNEL_KEY = "CHANNEL"
    private const val GOOGLE_PLAY = "GooglePlay"

    /** The channel named by the manifest's CHANNEL meta-data; Google Play when none is set. */
    fun getAppChannel(context: Context): String {
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(CHANNEL_KEY)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return if (channel.isNullOrEmpty()) GOOGLE_PLAY else channel
    }

    fun isGooglePlayChannel(context: Context?): Boolean =
        context == null || GOOGLE_PLAY.equals(getAppChannel(context), ignoreCase = true)

    /** The mobile network operator's name, or "" without one. */
    fun getProvidersName(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return manager?.networkOperatorName ?: ""
    }

    val phoneType: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val phoneOSVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    /** A random number from 1 to [max]. */
    fun randomInt(max: Int): Int = Random.nextInt(max) + 1

    fun isChinese(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

    fun isPassword(password: String?): Boolean = ToolPassword.isPassword(password)

    fun isEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** 5 to 15 digits. */
    fun isMobilePhoneNum(phoneNo: String?): Boolean =
        !phoneNo.isNullOrEmpty() && phoneNo.length in 5..15 && phoneNo.all { it.isDigit() }
}
