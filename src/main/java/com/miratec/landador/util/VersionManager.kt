/*
 * Reads the installed app's version name and code from PackageManager and compares dotted version
 * strings. Lookups return "" or 0 when the package is not found, and the name helpers build on
 * getVersionName to drop a parenthesised suffix or keep only the leading digits and dots. There
 * are three comparisons: a Boolean greater-than check that turns every error into false, a Boolean
 * greater-or-equal check that pads missing parts with 0 and lets parse errors reach the caller,
 * and an Int three-way compare that falls back to a default the caller supplies.
 */
package com.miratec.landador.util

import android.content.Context
import android.content.pm.PackageManager
import com.miratec.base.BaseApplication
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max

object VersionManager {

    /**
     * 获取版本名称
     */
    fun getVersionName(context: Context): String {
        try {
            val packageManager: PackageManager = context.packageManager
            // Flags 0 ask for no extra package data; only the name and code fields are read.
            val pkgInfo = packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, so null becomes "" and callers always get a non-null
            // String.
            return pkgInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only after NameNotFoundException has been caught and printed.
        return ""
    }

    /**
     * 获取版本code
     */
    fun getVersionCode(context: Context): Int {
        try {
            val packageManager: PackageManager = context.packageManager
            val pkgInfo = packageManager.getPackageInfo(context.packageName, 0)
            return pkgInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // 0 is the value reported when the package lookup fails.
        return 0
    }

    /**
     * 比较版本
     */
    fun compareVersion(currentVersion: String, oldVersion: String): Boolean {
        return try {
            /*获取两版本的每一位版本号，并以数组的形式保存*/
            val infoArray = currentVersion.split("\\.".toRegex())
            val listItemArray = oldVersion.split("\\.".toRegex())
            /*比较两版本相应位数大小*/
            val cou = IntArray(infoArray.size)
            for (i in cou.indices) {
                cou[i] = infoArray[i].toInt() - listItemArray[i].toInt()
            }
            // Only the first three differences decide: a greater major wins, otherwise an equal
            // major with a greater minor, otherwise equal major and minor with a greater patch. So
            // [0, 1, -9] is true and [0, 0, 0] is false.
            if (cou[0] > 0) {
                true
            } else if (cou[0] == 0) {
                if (cou[1] > 0) {
                    true
                } else if (cou[1] == 0 && cou[2] > 0) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            //版本号无法转换成数字或位数不足的话 返回false
            false
        }
    }

    /**
     * 比较当前版本号currentVersion大于等于版本号oldVersion
     *
     * @param currentVersion 当前版本号
     * @param oldVersion     目标版本号
     * @return 版本号相等或者currentVersion大于oldVersion返回true；currentVersion小于oldVersion返回false
     */
    fun compareVersionOrEqual(currentVersion: String, oldVersion: String): Boolean {
        // Identical strings return true before any parsing, so "1.2" vs "1.2" is true. A missing
        // part counts as 0, so "1.2" vs "1.2.1" is false. Unlike compareVersion, nothing here is
        // caught, so parse errors reach the caller.
        if (currentVersion == oldVersion) return true
        val infoArray = currentVersion.split("\\.".toRegex())
        val listItemArray = oldVersion.split("\\.".toRegex())
        // At least three slots, so cou[1] and cou[2] below exist even for "2" vs "1", which
        // becomes [1, 0, 0].
        val cou = IntArray(maxOf(infoArray.size, listItemArray.size, 3))

        // getOrNull pads the shorter list with 0, and toInt throws NumberFormatException on a
        // non-numeric part such as "1.a".
        for (i in cou.indices) cou[i] = (infoArray.getOrNull(i)?.toInt() ?: 0) - (listItemArray.getOrNull(i)?.toInt() ?: 0)

        return if (cou[0] > 0) {
            true
        } else if (cou[0] == 0) {
            if (cou[1] > 0) {
                true
            } else cou[1] == 0 && cou[2] > 0
        } else {
            false
        }
    }

    /**
     * 获取版本号（去掉版本号中括号内内容）
     */
    fun getVersionNameAbandonCode(context: Context): String {
        val versionName = getVersionName(context)
        // Splitting "1.1.1(1)" on "(" gives ["1.1.1", "1)"]. A name without "(" comes back whole,
        // and an empty name gives "".
        val versionNameArray = versionName.split("\\(".toRegex())
        return versionNameArray[0]
    }

    /**
     * 版本号1和版本号比较，版本类型：2.3.5.7。
     * 版本号1 > 版本号2返回  "> 0" 的数字；
     * 版本号1 = 版本号2返回  "= 0" 的数字；
     * 版本号1 < 版本号2返回  "< 0" 的数字
     * firstVersion
     * secondVersion
     * defaultInt 默认返回错误数据
     * <p>
     * compareVersion("2.34.3", "2.33.1.0",int)  返回值 > 0 的整数  first 高一小版本
     * compareVersion("2.3", "2.3.3",int)  返回值 < 0 的整数  second 低一小版本
     */
    fun compareVersion(
        firstVersion: String?,
        secondVersion: String?,
        defaultInt: Int
    ): Int {
        // A null on either side skips parsing and returns the caller's default.
        if (firstVersion == null || secondVersion == null) return defaultInt

        // Any part that is not an integer makes toInt throw, so the catch returns defaultInt
        // instead of a comparison.
        return try {
            val verFirstArray = firstVersion.split("\\.".toRegex())
            val verFirstInt = verFirstArray.map {
                it.toInt()
            }
            val verSecondArray = secondVersion.split("\\.".toRegex())
            val verSecondInt = verSecondArray.map {
                it.toInt()
            }
            val verFirstSize = verFirstInt.size
            val verSecondSize =
                verSecondInt.size
            val maxSize = max(verFirstSize, verSecondSize)

            for (i in 0 until maxSize) {
                val firstNumber =
                    if (i >= verFirstSize) 0 else verFirstInt[i]
                val secondNumber =
                    if (i >= verSecondSize) 0 else verSecondInt[i]
                // 只要有一位不相等 就有结果
                if (firstNumber > secondNumber) return 1
                if (firstNumber < secondNumber) return -1
            }
            // Every position was equal after padding, so "1.0" vs "1" returns 0. This method
            // returns only -1, 0, 1 or defaultInt.
            0
        } catch (e: Exception) {
            e.printStackTrace()
            defaultInt
        }
    }

    /**
     * 获取版本号（去掉版本号中括号内内容）
     */
    fun getVersionNameAbandonCode(versionName: String): String {
        // Same split as the Context overload, but on a name the caller supplies.
        return versionName.split("\\(".toRegex())[0]
    }

    /**
     * 获取版本号除去版本描述外的名称，如1.1.1(1)，获取到的结果是1.1.1
     */
    fun getVersionNameExceptDesc(): String? {
        // Reads the version through BaseApplication.instance, so no Context has to be passed in.
        val curVersion: String = getVersionName(BaseApplication.instance)
        val pattern: Pattern =
            Pattern.compile("([0-9\\.]+)")
        val matcher: Matcher = pattern.matcher(curVersion)
        // find() takes the first run of digits and dots, so "1.1.1(1)" yields "1.1.1" and "v2.0"
        // yields "2.0". A name with neither digits nor dots gives null.
        if (matcher.find()) {
            return matcher.group(0)
        }
        return null
    }
}
