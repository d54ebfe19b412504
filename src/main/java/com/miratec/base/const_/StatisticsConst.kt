/*
 * Two statistics string keys, copied into each place that uses them because they are const vals.
 */
package com.miratec.base.const_

object StatisticsConst {
  const val USER_BY_SIGN_UP = "userBySignUp"

  const val KEY_AVATAR_RANDOM = "key_avatar_random"
}
