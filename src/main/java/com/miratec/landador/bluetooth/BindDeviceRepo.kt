/*
 * Declares storage for device binding and user-guide completion, plus squeeze-assessment results:
 * the maximum press, the list of squeeze readings and the date they were saved. Whether
 * reassessment is due is left to implementations.
 */
package com.miratec.landador.bluetooth

import java.util.ArrayList
import java.util.Date

interface BindDeviceRepo {
    fun hasCompleteUserGuide() : Boolean

    fun setCompleteUserGuide(complete : Boolean)

    fun getBindDeviceInfo(): String?
    fun saveBindDeviceInfo(deviceInfo: String)

    fun hasBindDevice(): Boolean
    fun unPairDevice()

    fun saveSqueezeAssessementInfo(maxPress: Int, squeezeValueList: List<Int>)
    fun getSqueezeAssessmentDate(): Date?
    fun getSqueezeValueList(): ArrayList<Int>

    fun getPressValue(): List<Int>?
    fun getMaxSqueezeValue(defaultValue: Int = 200): Int
    fun needReSqueezeAssessment() : Boolean
}
