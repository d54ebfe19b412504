package com.miratec.base.const_

/**
 * Senders and listeners match on the string value, not the constant name. For example,
 * changeHomePageActivityBanner carries "showHomeActivityBanner". Each value must stay unique
 * across tags.
 */
object EventTag {
  //JG Token 更新
  const val updateJGToken = "updateJGToken"

  //updateUnreadMessage 更新
  const val updateUnreadMessage = "updateUnreadMessage"

  const val goToHomeTab = "goToHomeTab"

  const val connectInterruptLater = "connectInterruptLater"

  // prime 支付成功
  const val primeSuccess = "primeSuccess"

  // 兑换成功
  const val redeemPPSuccess = "redeemPPSuccess"

  // 切换 focus area
  const val switchFocusArea = "switchFocusArea"

  // 切换 play 时间
  const val playTime = "playTime"

  // 播放完成
  const val playFinish = "playFinish"

  //change HomePageActivity banner
  const val changeHomePageActivityBanner = "showHomeActivityBanner"

  //diary change to today tab
  const val DIARY_CHANGE_TO_TODAY="Diary_Change_To_Today"


  //积分变化
  const val pointsChange="pointsChange"

  //添加新的体验记录
  const val STATUS_ADD_NEW_RECORD = "Status_add_new_record"
}
