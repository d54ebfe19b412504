/*
 * Holds reminder string keys and ReminderDataId, whose values jump from 3 to 8. ReminderDataId has
 * no lookup by value, so turning an integer back into a constant needs a search over values().
 */
package com.miratec.base.const_

object ReminderConst {
  //来自reminder页面
  const val FROM_REMINDER = "fromReminder"

  //reminder 的跳过
  const val REMINDER_SKIP = "reminderSkip"

  //reminder 的放弃
  const val REMINDER_GIVE_UP = "reminderGiveUp"

  //reminder 的签到时间
  const val REMINDER_CHECK_IN_TIME = "reminderCheckInTime"

  //reminder 的数据
  const val REMINDER_DATA = "reminderData"

  const val REMINDER_TASK = "reminderTask"


  const val EXTRA_REMINDER_ID = "extraReminderId"


  enum class ReminderDataId(val value: Int) {
    EVERYDAY_REMINDER(1),
    EXERCISE(2),
    CHECK_IN(3),
    CUSTOM(8)
  }


}
