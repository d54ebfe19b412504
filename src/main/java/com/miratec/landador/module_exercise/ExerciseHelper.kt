/*
 * Reads the course plan JSON from the app assets, parses it with Gson, and picks the course whose
 * localized name equals the name stored in LandadorExerciseInfo. The level and session accessors
 * then index into that CourseModelItem. formatLevelTitle builds the two-line level header.
 * sendPlayVideoEvent reports playback to SensorsDataManager, with the two device flags reduced to
 * one exercise type. Each getChooseCourse call reads and parses the asset again.
 */
package com.miratec.landador.module_exercise

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.miratec.base.BaseApplication
import com.miratec.landador.module_exercise.entity.CourseModel
import com.miratec.landador.module_exercise.entity.CourseModelItem
import com.miratec.landador.module_exercise.entity.Level
import com.miratec.landador.module_exercise.entity.Set
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.user.LandadorExerciseInfo
import com.belvatix.android.tool.ToolException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class ExerciseHelper {

  /**
   * 格式化"级别n\n共m节"
   */
  fun formatLevelTitle(level: Int, session: Int): String {
    // Each string resource receives its number as text, and the two results are joined by a
    // newline.
    return "${BaseApplication.instance.getString(R.string.level_title, "$level")}\n${BaseApplication.instance.getString(R.string.level_subtitle, "$session")}"
  }

  /**
   * 获取所有课程
   */
  private fun getAllCourse(): CourseModel? {
    var model: CourseModel? = null
    try {
      // Any parse exception is logged and becomes a null result, which callers cannot tell apart
      // from an empty course list.
      model = Gson().fromJson(parseCourse(), CourseModel::class.java)
    } catch (e: Exception) {
      ToolException.printStackTrace(javaClass, "解析课程错误", e)
    }
    return model
  }

  /**
   * PlayVideoLesson 发送事件
   *  levelId course下session id
   *  levelTitle 课程名
   *  sessionDuration 		单节课程时长，单位s 视频需要显示的时长
   *  sessionId			节课ID
   *  sessionTitle			节课标题
   *  platformType			系统 android
   *  finishExercise		课程是否完成
   *  exerciseType			运动类型 ExerciseWithLilac|NonBlueToothModel|Other
   */
  fun sendPlayVideoEvent(levelId: Int, sessionDuration: Int, sessionId: Int, sessionTitle: String, finishExercise: Boolean, isUseDevice: Boolean, isBond: Boolean) {
    // levelTitle comes from the stored current course name rather than from a parameter, and
    // platformType is fixed to Android.
    SensorsDataManager.getInstance().track("PlayVideoLesson", mapOf("levelId" to levelId,
        "levelTitle" to LandadorExerciseInfo.getCurrentCourseName(),
        "sessionDuration" to sessionDuration,
        "sessionId" to sessionId,
        "sessionTitle" to sessionTitle,
        "platformType" to "Android",
        "finishExercise" to finishExercise,
        "exerciseType" to getExerciseType(isUseDevice, isBond)))
  }

  private fun getExerciseType(isUseDevice: Boolean, isBond: Boolean): String {
    // Bonded with the device in use gives ExerciseWithLilac, and bonded without it gives
    // NonBlueToothModel. Unbonded gives Other, whatever isUseDevice is.
    return if (isBond) {
      if (isUseDevice) "ExerciseWithLilac" else "NonBlueToothModel"
    } else "Other"
  }

  /**
   * [currentSession]当前节课索引
   */
  fun getCurrentSession(item: CourseModelItem, currentLevel: Int, currentSession: Int): Set {
    // Both indices are zero-based and are not range-checked here, so an out-of-range level or
    // session throws.
    return item.levels[currentLevel].sets[currentSession]
  }

  /**
   * 获取当前所选课程的所有节数
   */
  fun getSessions(item: CourseModelItem, currentLevel: Int): List<Set> {
    return item.levels[currentLevel].sets
  }

  fun getLevel(item: CourseModelItem, currentLevel: Int): Level {
    return item.levels[currentLevel]
  }

  /**
   * 获取当前所选课程
   */
  fun getChooseCourse(context: Context): CourseModelItem? {
    getAllCourse()?.forEach {
      try {
        // Only the last character of nameKey picks the resource, so a key ending in 2 resolves
        // course_name_2. An empty key or an unknown resource throws; the exception is logged and
        // the loop moves on to the next course.
        if (context.getString(context.resources?.getIdentifier("course_name_" + it.nameKey.last(), "string", context.packageName) ?: R.string.course_name_1) == LandadorExerciseInfo.getCurrentCourseName()) {
          return it
        }
      } catch (e: Exception) {
        ToolException.printStackTrace(javaClass, "取资源错误", e)
      }
    }
    // Reached when parsing failed or no course name matched.
    return null
  }

  /**
   * 获取课程安排数据
   */
  private fun parseCourse(): String {
    val assetManager: AssetManager = BaseApplication.instance.assets
    var bf: BufferedReader? = null
    var inputStream: InputStream? = null
    val sb = StringBuilder()
    try {
      inputStream = assetManager.open("kegelcourses.json")
      bf = BufferedReader(InputStreamReader(inputStream))
      // 最好在将每个行进行一下处理，比如过滤空格，回车等
      var content = bf.readLine()
      while (content != null) {
        // Lines are joined without separators, which JSON tolerates because line breaks between
        // tokens are only whitespace.
        sb.append(content)
        content = bf.readLine()
      }
    } catch (e: IOException) {
      e.printStackTrace()
    } finally {
      try {
        // Close errors are swallowed, and after a read failure the result holds only the lines
        // read so far.
        inputStream?.close()
        bf?.close()
      } catch (e: Exception) {
      }
    }
    return sb.toString()
  }
}
