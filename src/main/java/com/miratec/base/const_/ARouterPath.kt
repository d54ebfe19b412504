/*
 * Holds route path strings for the app's pages and providers, and decides which paths require a
 * signed-in user. isPathNeedLogin checks a path against a private set of exempt paths, and every
 * non-empty path outside that set needs login. The set holds these same constants, so changing a
 * constant's string keeps it exempt. A new page that should open without login must have its
 * constant added to that set.
 */
package com.miratec.base.const_

object ARouterPath {

  //启动初始页面
  const val MainActivity = "/main/MainActivity"



  //登录注册
  const val SignInSignUp = "/signin/Signin_Signup"
  /**
   * This path and Signin_Link_Account are not in the exempt set, so isPathNeedLogin returns true
   * for them even though they sit under /signin.
   */
  const val SIGNIN_REGISTER_INPUT_INFO = "/signin/signin_register_input_info"
  const val Signin_Link_Account = "/signin/link_account"

  const val ScanFaceActivity = "/signin/ScanFaceActivity"
  const val ScanFaceFragment = "/signin/ScanFaceFragment"
  const val ScanFaceTakePhotoActivity = "/signin/scanface/take_photo"
  const val StartJourneyActivity = "/signin/StartJourneyActivity"
  const val ApplyNotifyActivity = "/signin/ApplyNotificationActivity"



  //扫码配置
  const val ZxingScanCodeActivity = "/zxing/ScanCodeActivity"


  //蓝牙
  const val ExerciseBluetoothDeviceConnectGuide =
    "/exercise/bluetooth/DeviceConnectGuide"
  const val ExerciseBluetoothDeviceInfo = "/exercise/bluetooth/DeviceInfo"
  const val ExerciseBluetoothDeviceScan = "/exercise/bluetooth/DeviceScan"
  const val ExerciseBluetoothSqueezeAssessment =
    "/exercise/bluetooth/SqueezeAssessment"

  const val ExerciseBluetoothUseGuide =
    "/exercise/bluetooth/DeviceUseGuide"

  const val ExerciseFragment = "/exercise/ExerciseFragment"
  const val ProgramDetailActivity = "/exercise/ProgramDetailActivity"
  const val GeneralProgramDetailActivity = "/exercise/GeneralProgramDetailActivity"
  const val GuaShaDetailActivity = "/exercise/GuaShaDetailActivity"
  const val ExerciseBluetoothConnectInterrupt =
    "/exercise/bluetooth/ConnectInterrupt"
  const val ExerciseScanBarcode = "/exercise/bluetooth/ScanBarcode"
  const val ExercisePauseActivity = "/exercise/ExercisePauseActivity"
  const val ExerciseSessionActivity = "/exercise/ExerciseSessionActivity"

  const val TargetDetailActivity = "/exercise/TargetDetailActivity"
  //预约训练时间
  const val ReminderDetailActivity = "/reminder/ReminderDetailActivity"


  //完结页
  const val WellDoneActivity = "/exercise/WellDoneActivity"

  const val ChangePasswordActivity = "/me/ChangePasswordActivity"

  const val AboutActivity = "/me/AboutActivity"

  const val RecordFragment = "/record/RecordFragment"
  //个人中心
  const val MeFragment = "/me/MeFragment"
  //每日目标
  const val DailyGoalActivity = "/me/DailyGoalActivity"
  const val MessageCenterActivity = "/me/MessageCenterActivity"

  //排行榜
  const val TrainingRankingProvider = "/statistics/provider/TrainingRanking"
  //prime center
  const val PrimeProviderPrimeCenter = "/prime/provider/PrimeCenter"


  //prime sign up
  const val PrimeSignUpActivity = "/prime/PrimeSignUpActivity"

  const val PrimeStatusActivity = "/prime/PrimeStatusActivity"
  //网页详情
  const val MiratecWebViewActivity = "/common/MiratecWebViewActivity"
  const val FocusAreaActivity = "/other/FocusAreaActivity"
  //训练目标
  const val TrainingGoalActivity = "/other/TrainingGoalActivity"

  //无网络页面
  const val NoInternetActivity = "/other/NoInternetActivity"
  //图片查看器
  const val ImageViewActivity = "/other/ImageViewActivity"

  //极光通知配置
  const val NotificationHandleActivity = "/jpush/NotificationHandleActivity"

  //不需要拦截的路由请放在下面集合内
  private val NoneLoginPathSet = hashSetOf(
    MiratecWebViewActivity,
    SignInSignUp,
    StartJourneyActivity
  )

  /**
   * Null and empty input returns false, so a missing path is treated as not needing login. Any
   * other path is matched exactly and case-sensitively, so "/main/MainActivity/" with a trailing
   * slash would count as a different path.
   */
  fun isPathNeedLogin(path: String?): Boolean {
    if (path.isNullOrEmpty()) return false
    // For example, "/signin/Signin_Signup" gives false, while "/me/MeFragment" is not in the set
    // and gives true.
    return !NoneLoginPathSet.contains(path)
  }
}
