/*
 * Groups string keys and integer codes into nested objects by feature area; as const vals they are
 * copied into each place that uses them.
 */
package com.miratec.base.const_

object ARouterParams {
  object Common {
    const val REMINDER_SOURCE_KEY = "reminderSourceKey"
    const val FOCUS_AREA_SOURCE_KEY = "focusAreaSourceKey"
    const val imageList="imageList"
  }
  object Statistics {
    const val RANKING_RULE_DIALOG = "rankingRuleDialog"
    const val RANKING_LAST_WEEK = "rankingLastWeek"
  }
  object Exercise {
    const val EXTRA_SOURCE = "extraSource"
    const val WELL_DONE_PARAMS = "wellDoneParams"
    const val PREVIOUS_COURSE_FINISH = "previousCourseFinish"
    const val MULTI_LEVEL_COURSE = "multiLevelCourse"
    const val FINISH_COURSE_IDS_KEY = "finishCourseIdsKey"
  }
  object Prime {
    /**
     * normalRequestCode and refreshSuccessCode are both 1, so a check that sees the value 1 cannot
     * tell which of the two was meant without its context.
     */
    const val normalRequestCode = 1
    const val signUpRequestCode = 2
    const val payedId = "payedId"
    const val productId = "productId"
    const val activityId = "activityId"
    const val refreshSuccessCode = 1
    const val source = "source"
  }
  object Diary{
    const val from = "from"
    const val photoKey = "photoKey"

  }
}
