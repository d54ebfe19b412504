/*
 * Stores and reads the bound device and squeeze assessment state as key–value entries in
 * UserBindingRepository, under keys that all begin with ExerciseModulePrefix. The squeeze list is
 * kept as a JSON string and the assessment day as a "yyyy/MM/dd" text, so every read method parses
 * those strings back and turns missing or unparsable data into a default.
 * saveSqueezeAssessementInfo writes the three assessment entries together, and
 * needReSqueezeAssessment depends on the date it stores. unPairDevice clears all five keys, so
 * afterwards no device is bound, the guide counts as unfinished and a new assessment is needed.
 */
package com.miratec.landador.module_exercise.di

import com.google.gson.reflect.TypeToken
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.module_exercise.constant.ExerciseConstant.ExerciseModulePrefix
import com.miratec.landador.module_exercise.constant.ExerciseConstant.SQUEEZE_VALUE_LIST_KEY
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.util.GsonUtil
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class BindDeviceRepoImpl @Inject constructor(
    private val userBindingRepo: UserBindingRepository
) : BindDeviceRepo {

    override fun hasBindDevice(): Boolean {
        // Both a missing entry and an empty string count as no bound device.
        val stringState = userBindingRepo.getStringState(BINDED_BLUETOOTH_DEVICE)
        return !stringState.isNullOrEmpty()
    }

    override fun saveBindDeviceInfo(deviceInfo: String) {
        userBindingRepo.saveState(BINDED_BLUETOOTH_DEVICE, deviceInfo)
        // Sets the analytics user property hasLandadorProduct to 1; unPairDevice sets it back to 0.
        SensorsDataManager.getInstance().traceUserProperty("hasLandadorProduct", 1)
    }

    override fun getBindDeviceInfo(): String? {
        return userBindingRepo.getStringState(BINDED_BLUETOOTH_DEVICE)
    }

    override fun hasCompleteUserGuide(): Boolean {
        return userBindingRepo.getBooleanState(COMPLETE_USE_GUIDE,false)
    }

    override fun setCompleteUserGuide(complete: Boolean) {
        userBindingRepo.saveState(COMPLETE_USE_GUIDE, complete)
    }

    override fun saveSqueezeAssessementInfo(
        maxPress: Int,
        squeezeValueList: List<Int>
    ) {
        userBindingRepo.saveState(SQUEEZE_ASSESSMENT_MAX_PRESSURE, maxPress)
        userBindingRepo.saveState(SQUEEZE_VALUE, GsonUtil.gson.toJson(squeezeValueList))
        // The date is stored in DATE_FORMAT so that getSqueezeAssessmentDate can parse it back;
        // only the day is kept, not the time.
        val format = SimpleDateFormat(DATE_FORMAT)
        userBindingRepo.saveState(SQUEEZE_ASSESSMENT_DATE, format.format(Date()))
    }

    override fun getMaxSqueezeValue(defaultValue: Int): Int {
        return userBindingRepo.getIntState(
            SQUEEZE_ASSESSMENT_MAX_PRESSURE, defaultValue
        )
    }

    override fun getSqueezeValueList(): ArrayList<Int> {
        val json = userBindingRepo.getStringState(SQUEEZE_VALUE)
        val arrayListType = object : TypeToken<ArrayList<Int>>() {}.type
        // Gson gives null for a null or empty JSON string, so an absent list becomes an empty
        // ArrayList rather than null.
        return GsonUtil.gson.fromJson<ArrayList<Int>>(json, arrayListType) ?: ArrayList()
    }

    override fun getPressValue(): List<Int>? {
        val json = userBindingRepo.getStringState(SQUEEZE_VALUE)
        var list: List<Int>? = null
        try {
            // Unlike getSqueezeValueList, this read catches parse failures and returns null, both
            // for a missing entry and for unparsable JSON.
            val type = TypeToken.getParameterized(
                ArrayList::class.java, Int::class.javaObjectType
            ).type
            list = GsonUtil.gson.fromJson<List<Int>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    override fun getSqueezeAssessmentDate(): Date? {
        val dateStr = userBindingRepo.getStringState(SQUEEZE_ASSESSMENT_DATE)
        var date: Date? = null
        try {
            // Date(String) reads a "yyyy/MM/dd" text as local midnight of that day; a missing or
            // unreadable entry is caught and gives null.
            date = Date(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    override fun needReSqueezeAssessment(): Boolean {
        // With no readable assessment date, a new assessment is always required.
        val bindDate = getSqueezeAssessmentDate() ?: return true
        return try {
            // The stored date is midnight of the assessment day, so one saved on the 1st at 18:00
            // counts as due from midnight on the 31st (2592000000 ms = 30 × 86400000 ms).
            val duration = System.currentTimeMillis() - bindDate.time
            // 30 days
            duration >= 2592000000L
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Clearing COMPLETE_USE_GUIDE as well means hasCompleteUserGuide returns false after
     * unpairing.
     */
    override fun unPairDevice() {
        userBindingRepo.clearKey(SQUEEZE_ASSESSMENT_MAX_PRESSURE)
        userBindingRepo.clearKey(SQUEEZE_ASSESSMENT_DATE)
        userBindingRepo.clearKey(SQUEEZE_VALUE)
        userBindingRepo.clearKey(BINDED_BLUETOOTH_DEVICE)
        userBindingRepo.clearKey(COMPLETE_USE_GUIDE)
        SensorsDataManager.getInstance().traceUserProperty("hasLandadorProduct", 0)
    }

    companion object {
        private const val BINDED_BLUETOOTH_DEVICE =
            ExerciseModulePrefix + "binded_device"
        private const val COMPLETE_USE_GUIDE =
            ExerciseModulePrefix + "use_guide"
        private const val SQUEEZE_ASSESSMENT_MAX_PRESSURE =
            ExerciseModulePrefix + "maxPressureKey"
        private const val SQUEEZE_VALUE =
            ExerciseModulePrefix + SQUEEZE_VALUE_LIST_KEY
        private const val SQUEEZE_ASSESSMENT_DATE =
            ExerciseModulePrefix + "assessmentDate"
        /**
         * Used both to write the date and, implicitly, as the text that Date(String) parses back.
         */
        private const val DATE_FORMAT = "yyyy/MM/dd"
    }
}
