/*
 * Dialog result codes; dismiss is 0, separate from OK 1000 and No 1001.
 */
package com.miratec.base.const_

object DialogConst {
  //通用返回值
  const val RESPONSE_CODE_DISMISS = 0
  const val RESPONSE_CODE_OK = 1000
  const val RESPONSE_CODE_NO = 1001
}
